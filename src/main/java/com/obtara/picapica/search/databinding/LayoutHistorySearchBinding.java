/*
 * Turns the search-history block into a typed object with three views: a title, the clear-history
 * icon and a FlowLayout for past keywords. It holds no model and no bindable variable, so callers
 * fill and wire these views directly. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_history_search. The bind overloads pass
 * that id to the inherited bind, which ties a view tree to this type.
 */
package com.obtara.picapica.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtara.picapica.search.R;
import com.obtara.widget.FlowLayout;

/**
 * Binding for the search history block: a title, the clear icon and the flow of past keywords.
 */
public abstract class LayoutHistorySearchBinding extends ViewDataBinding {

  /**
   * Callers place the keyword views into this container, since no expression in this type fills
   * it.
   */
  @NonNull
  public final FlowLayout flowLayout;

  /**
   * No click handling is set here, so callers must attach the clearing action themselves.
   */
  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are taken in alphabetical field order, so a subclass passing them must follow
   * that order.
   */
  protected LayoutHistorySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout flowLayout, ImageView ivClearHistory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.ivClearHistory = ivClearHistory;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged. The three-argument overload is this call with the
    // default component.
    return ViewDataBinding.<LayoutHistorySearchBinding>inflateInternal(inflater, R.layout.layout_history_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the block has no parent and no applied layout
    // params until it is added somewhere.
    return ViewDataBinding.<LayoutHistorySearchBinding>inflateInternal(inflater, R.layout.layout_history_search, null, false, component);
  }

  public static LayoutHistorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHistorySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes before the view in the inherited bind. The cast assumes the view was
    // inflated from layout_history_search.
    return (LayoutHistorySearchBinding)bind(component, view, R.layout.layout_history_search);
  }
}
