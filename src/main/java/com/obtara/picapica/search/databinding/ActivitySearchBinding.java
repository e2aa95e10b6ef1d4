/*
 * Gives typed access to the four views of the search screen layout: a history panel, a paged
 * refresh container, a list and a search bar. An instance comes either from inflating the layout
 * through one of the static inflate overloads or from wrapping an already inflated view with bind.
 * The overloads without a component fetch the default binding component from DataBindingUtil and
 * delegate to the deprecated overloads, which pass the activity_search layout id to
 * ViewDataBinding. The view fields are final and set once in the constructor, so they never change
 * for the life of the binding.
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
import com.obtara.picapica.search.view.HistorySearchLayout;
import com.obtara.picapica.search.view.SearchBar;

public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final HistorySearchLayout historyLayout;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * Subclasses pass in views they have already located in the inflated tree, in the order
   * historyLayout, page, recyclerView, searchBar.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HistorySearchLayout historyLayout, PageRefreshLayout page, RecyclerView recyclerView,
      SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyLayout = historyLayout;
    this.page = page;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater returns the new view unattached and uses root only
    // to build its layout parameters.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the new root gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_search layout id and casts the result to this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
