/*
 * Holds the three views of the activity_black_list layout: a PageRefreshLayout named page, a
 * RecyclerView and a CustomTitleView. The static inflate and bind methods give access to them,
 * either by inflating R.layout.activity_black_list or by wrapping an existing tree. Each route
 * reaches a ViewDataBinding helper, with the shorter overloads supplying the default component.
 * The protected constructor stores the views passed by a subclass in final fields.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.obtara.picapica.me.R;
import com.obtara.widget.CustomTitleView;

public abstract class ActivityBlackListBinding extends ViewDataBinding {

  public final PageRefreshLayout page;

  public final RecyclerView recyclerView;

  public final CustomTitleView titleBar;

  /**
   * Arguments follow alphabetical field order (page, recyclerView, titleBar), which differs from
   * the layout's slot order.
   */
  protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page, RecyclerView recyclerView, CustomTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public static ActivityBlackListBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackListBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // If attachToRoot is true the tree joins root; otherwise root lends only layout parameters.
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, component);
  }

  public static ActivityBlackListBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackListBinding inflate(final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with a null parent, leaving attachment to the caller.
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, null, false, component);
  }

  public static ActivityBlackListBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackListBinding bind(final View view, @Nullable final Object component) {
    // Calls the inherited protected bind; the cast expects the layout id to resolve to this
    // binding type.
    return (ActivityBlackListBinding)bind(component, view, R.layout.activity_black_list);
  }
}
