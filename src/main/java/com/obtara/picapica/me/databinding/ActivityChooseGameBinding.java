/*
 * Exposes the two views of the activity_choose_game layout, a RecyclerView and a CustomTitleView,
 * through final fields set once by the protected constructor. Callers get an instance either by
 * inflating R.layout.activity_choose_game, with or without a parent, or by wrapping an
 * already-inflated tree with bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component versions. Those versions
 * call ViewDataBinding helpers.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.me.R;
import com.obtara.widget.CustomTitleView;

public abstract class ActivityChooseGameBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final CustomTitleView titleBar;

  /**
   * The subclass must pass recyclerView before titleBar, the alphabetical field order.
   */
  protected ActivityChooseGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public static ActivityChooseGameBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseGameBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityChooseGameBinding>inflateInternal(inflater, R.layout.activity_choose_game, root, attachToRoot, component);
  }

  public static ActivityChooseGameBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseGameBinding inflate(final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent and no attachment.
    return ViewDataBinding.<ActivityChooseGameBinding>inflateInternal(inflater, R.layout.activity_choose_game, null, false, component);
  }

  public static ActivityChooseGameBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseGameBinding bind(final View view,
      @Nullable final Object component) {
    // Relies on the inherited protected bind; the cast succeeds only when the layout id resolves
    // to this binding type.
    return (ActivityChooseGameBinding)bind(component, view, R.layout.activity_choose_game);
  }
}
