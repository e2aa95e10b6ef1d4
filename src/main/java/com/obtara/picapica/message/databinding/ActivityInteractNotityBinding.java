/*
 * Gives typed access to the three views of the activity_interact_notity layout, a title bar, a
 * PageRefreshLayout and a RecyclerView, and provides static factories. Inflate and bind overloads
 * without a component look up DataBindingUtil's default component and forward to deprecated
 * overloads, which pass the layout id to inflateInternal or ViewDataBinding.bind. A subclass
 * resolves the views and passes them to the protected constructor, the only place the fields are
 * assigned.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.obtara.picapica.message.R;
import com.obtara.widget.CustomTitleView;

public abstract class ActivityInteractNotityBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleBar;

  /**
   * Receives views from a subclass in alphabetical order; _localFieldCount is handed to
   * ViewDataBinding as is.
   */
  protected ActivityInteractNotityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageRefreshLayout page, RecyclerView recyclerView,
      CustomTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityInteractNotityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityInteractNotityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for it under this type.
    return ViewDataBinding.<ActivityInteractNotityBinding>inflateInternal(inflater, R.layout.activity_interact_notity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInteractNotityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityInteractNotityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityInteractNotityBinding>inflateInternal(inflater, R.layout.activity_interact_notity, null, false, component);
  }

  public static ActivityInteractNotityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityInteractNotityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Building the binding depends on the layout id; the cast works only if view was inflated from
    // activity_interact_notity.
    return (ActivityInteractNotityBinding)bind(component, view, R.layout.activity_interact_notity);
  }
}
