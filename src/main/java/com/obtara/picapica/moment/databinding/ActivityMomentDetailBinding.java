/*
 * Typed access to the moment detail screen's layout: the bottom input bar, the paging refresh
 * container, its list and the title bar, each held as a non-null final field. Callers either
 * inflate the layout with one of the static inflate methods or wrap an already inflated view with
 * bind. Both routes end in ViewDataBinding helpers keyed by R.layout.activity_moment_detail. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads that take one.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.view.BottomInputLayout;
import com.obtara.widget.CustomTitleView;

public abstract class ActivityMomentDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomInputLayout bottomInputLayout;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleBar;

  /**
   * The subclass finds the views and passes them in. _localFieldCount goes unchanged to
   * ViewDataBinding; the concrete subclass passes 0.
   */
  protected ActivityMomentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomInputLayout bottomInputLayout, PageRefreshLayout page, RecyclerView recyclerView,
      CustomTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInputLayout = bottomInputLayout;
    this.page = page;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, LayoutInflater adds the
    // inflated view to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_moment_detail and returns the binding for it,
    // typed as this class.
    return ViewDataBinding.<ActivityMomentDetailBinding>inflateInternal(inflater, R.layout.activity_moment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root view is detached and has no
    // parent-derived layout params until it is added somewhere.
    return ViewDataBinding.<ActivityMomentDetailBinding>inflateInternal(inflater, R.layout.activity_moment_detail, null, false, component);
  }

  public static ActivityMomentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved against activity_moment_detail, so view should be the root of that
    // layout for the cast to hold.
    return (ActivityMomentDetailBinding)bind(component, view, R.layout.activity_moment_detail);
  }
}
