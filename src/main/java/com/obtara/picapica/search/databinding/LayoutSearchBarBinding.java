/*
 * Declares the search bar's five views that have ids as final fields, plus the static ways to get
 * a binding for layout_search_bar. inflate creates the views and binds them; bind wraps a view
 * that is already inflated. Every overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component, and that twin hands the layout id to
 * ViewDataBinding so the matching concrete binding is built. The fields are filled once in the
 * constructor and never reassigned, so a binding keeps pointing at the same views.
 */
package com.obtara.picapica.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtara.picapica.search.R;
import com.obtara.widget.layout.RoundConstraintLayout;

/**
 * Binding for the search bar: the input box with its search icon and clear icon, and the cancel text.
 */
public abstract class LayoutSearchBarBinding extends ViewDataBinding {

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RoundConstraintLayout searchLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount is the number of observable fields the binding may listen to; the search
   * bar's concrete class passes 0.
   */
  protected LayoutSearchBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editSearch, ImageView ivClearInput, ImageView ivSearch, RoundConstraintLayout searchLayout, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.ivClearInput = ivClearInput;
    this.ivSearch = ivSearch;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; either way the binding for it is
    // returned.
    return ViewDataBinding.<LayoutSearchBarBinding>inflateInternal(inflater, R.layout.layout_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params on the layout's root are not applied until the caller
    // adds the view somewhere.
    return ViewDataBinding.<LayoutSearchBarBinding>inflateInternal(inflater, R.layout.layout_search_bar, null, false, component);
  }

  public static LayoutSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a layout_search_bar
    // inflation.
    return (LayoutSearchBarBinding)bind(component, view, R.layout.layout_search_bar);
  }
}
