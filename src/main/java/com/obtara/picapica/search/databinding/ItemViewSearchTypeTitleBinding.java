/*
 * Gives typed access to the two text views of a search-result section header, tvTitle and tvMore,
 * and to its bindable SearchShowTypeTitle model. The static inflate overloads create the header
 * view, and the bind overloads wrap one that already exists. Each overload without a component
 * uses DataBindingUtil's default component and passes the item_view_search_type_title layout id on
 * to ViewDataBinding. setModel is left to the subclass, while getModel returns the stored field
 * without causing any rebind.
 */
package com.obtara.picapica.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.search.R;
import com.obtara.picapica.search.bean.SearchShowTypeTitle;

public abstract class ItemViewSearchTypeTitleBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the bound header model; it is protected so a subclass can assign it inside setModel, and
   * it may be null.
   */
  @Bindable
  protected SearchShowTypeTitle mModel;

  /**
   * Subclasses pass the two located text views in the order tvMore, tvTitle.
   */
  protected ItemViewSearchTypeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable SearchShowTypeTitle model);

  @Nullable
  public SearchShowTypeTitle getModel() {
    return mModel;
  }

  @NonNull
  public static ItemViewSearchTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewSearchTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the header comes back unattached, and root only shapes its layout
    // parameters.
    return ViewDataBinding.<ItemViewSearchTypeTitleBinding>inflateInternal(inflater, R.layout.item_view_search_type_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewSearchTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewSearchTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header's root gets no parent-derived layout parameters.
    return ViewDataBinding.<ItemViewSearchTypeTitleBinding>inflateInternal(inflater, R.layout.item_view_search_type_title, null, false, component);
  }

  public static ItemViewSearchTypeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSearchTypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the item_view_search_type_title layout id and casts it to this type.
    return (ItemViewSearchTypeTitleBinding)bind(component, view, R.layout.item_view_search_type_title);
  }
}
