/*
 * Declares the two views of the moment detail header, which a subclass passes in, and offers the
 * ways to obtain them. inflate creates the layout with or without a parent, and bind wraps a view
 * already inflated from it. The overloads without a component use the default one, and all of them
 * end in ViewDataBinding with item_moment_detail_header.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.obtara.picapica.moment.view.MomentItemView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;

/**
 * Typed holder for item_moment_detail_header: the moment on the detail page and the title of its comment list.
 */
public abstract class ItemMomentDetailHeaderBinding extends ViewDataBinding {

  public final MomentItemView momentItemView;

  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the two views come
   * from its slot array in this order.
   */
  protected ItemMomentDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MomentItemView momentItemView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentItemView = momentItemView;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. With attachToRoot true, the returned root is already a child of
   * root.
   */
  public static ItemMomentDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the
    // returned root.
    return ViewDataBinding.<ItemMomentDetailHeaderBinding>inflateInternal(inflater, R.layout.item_moment_detail_header, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout params are not applied until it is attached.
   */
  public static ItemMomentDetailHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentDetailHeaderBinding inflate(LayoutInflater inflater, Object component) {
    // The caller must add the returned root to a view group to show it.
    return ViewDataBinding.<ItemMomentDetailHeaderBinding>inflateInternal(inflater, R.layout.item_moment_detail_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_moment_detail_header, since the result is cast to
   * this type.
   */
  public static ItemMomentDetailHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentDetailHeaderBinding bind(View view, Object component) {
    return (ItemMomentDetailHeaderBinding)bind(component, view, R.layout.item_moment_detail_header);
  }
}
