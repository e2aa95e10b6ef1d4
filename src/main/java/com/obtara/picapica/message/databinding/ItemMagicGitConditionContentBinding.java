/*
 * Binds the item_magic_git_condition_content layout, exposing its FrameLayout root and TextView as
 * fields and holding the ConditionOption model for the row. Every static inflate and bind factory
 * passes this layout id to ViewDataBinding, and the shorter overloads supply the default binding
 * component. Storing the model is left abstract; the concrete binding keeps it and later writes
 * its label into tvName.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.R;
import com.obtara.picapica.message.bean.ConditionOption;

public abstract class ItemMagicGitConditionContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last model given to setModel; getModel returns it as is, so it is null until a model
   * is set.
   */
  @Bindable
  protected ConditionOption mModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * listeners; the views arrive already cast by the subclass.
   */
  protected ItemMagicGitConditionContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout itemView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable ConditionOption model);

  @Nullable
  public ConditionOption getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMagicGitConditionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMagicGitConditionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemMagicGitConditionContentBinding>inflateInternal(inflater, R.layout.item_magic_git_condition_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMagicGitConditionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMagicGitConditionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMagicGitConditionContentBinding>inflateInternal(inflater, R.layout.item_magic_git_condition_content, null, false, component);
  }

  public static ItemMagicGitConditionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMagicGitConditionContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout, and the result is cast to this type.
    return (ItemMagicGitConditionContentBinding)bind(component, view, R.layout.item_magic_git_condition_content);
  }
}
