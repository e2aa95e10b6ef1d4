/*
 * Gives typed access to the title bar, paged refresh container and list of the "more results"
 * search layout. Instances come from the static inflate overloads or from bind on a view that
 * already exists. Each overload without a component fills in DataBindingUtil's default component
 * and calls the deprecated overload, which passes the activity_search_more layout id to
 * ViewDataBinding. The three view fields are final and set once in the constructor.
 */
package com.obtara.picapica.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.obtara.picapica.search.R;
import com.obtara.widget.CustomTitleView;

public abstract class ActivitySearchMoreBinding extends ViewDataBinding {

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleBar;

  /**
   * Subclasses supply the located views in the order page, recyclerView, titleBar.
   */
  protected ActivitySearchMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page, RecyclerView recyclerView, CustomTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view comes back unattached, and root only shapes its layout
    // parameters.
    return ViewDataBinding.<ActivitySearchMoreBinding>inflateInternal(inflater, R.layout.activity_search_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no parent-derived layout parameters.
    return ViewDataBinding.<ActivitySearchMoreBinding>inflateInternal(inflater, R.layout.activity_search_more, null, false, component);
  }

  public static ActivitySearchMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the activity_search_more layout id and casts it to this type.
    return (ActivitySearchMoreBinding)bind(component, view, R.layout.activity_search_more);
  }
}
