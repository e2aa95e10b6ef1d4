/*
 * Typed access to the delete-comment dialog layout: a rounded action container, the main
 * constraint container and two buttons, one for cancel and one for delete. The layout can be
 * inflated fresh with the static inflate methods, or an existing view can be wrapped with bind. In
 * both cases ViewDataBinding resolves the binding for R.layout.dialog_delete_comment. The
 * overloads without a component argument supply DataBindingUtil's default and forward to the
 * deprecated ones. The constructor only stores the four views it is given.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;
import com.obtara.widget.XButton;
import com.obtara.widget.layout.RoundLinearLayout;

public abstract class DialogDeleteCommentBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout actionLayout;

  @NonNull
  public final ConstraintLayout itemMain;

  @NonNull
  public final XButton tvCancel;

  @NonNull
  public final XButton tvDelete;

  /**
   * Field order differs from slot order in the subclass, so each parameter must be matched by type
   * and name, not by position in the layout.
   */
  protected DialogDeleteCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundLinearLayout actionLayout, ConstraintLayout itemMain,
      XButton tvCancel, XButton tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.itemMain = itemMain;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is pinned to dialog_delete_comment regardless of which overload the caller used.
    return ViewDataBinding.<DialogDeleteCommentBinding>inflateInternal(inflater, R.layout.dialog_delete_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is a standalone view tree, as a dialog content view
    // would need.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attach false, the returned root is not attached anywhere yet.
    return ViewDataBinding.<DialogDeleteCommentBinding>inflateInternal(inflater, R.layout.dialog_delete_comment, null, false, component);
  }

  public static DialogDeleteCommentBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the dialog_delete_comment root for the cast to hold.
    return (DialogDeleteCommentBinding)bind(component, view, R.layout.dialog_delete_comment);
  }
}
