package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.obtara.picapica.gift.R;
import com.obtara.widget.tablayout.XTabLayout;

/**
 * Binding for view_gift_box_gift_pager. The root StateLayout is exposed as state, alongside the
 * tab layout and the ViewPager2. It has no variables.
 */
public abstract class ViewGiftBoxGiftPagerBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout state;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters follow field-name order. The subclass passes slots 0, 1, 2 in that order.
   */
  protected ViewGiftBoxGiftPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout state, XTabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * When root is not null, it supplies layout params. The result is attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static ViewGiftBoxGiftPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxGiftPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxGiftPagerBinding>inflateInternal(inflater, R.layout.view_gift_box_gift_pager, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ViewGiftBoxGiftPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxGiftPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxGiftPagerBinding>inflateInternal(inflater, R.layout.view_gift_box_gift_pager, null, false, component);
  }

  /**
   * Expects view to be the root of view_gift_box_gift_pager.
   */
  public static ViewGiftBoxGiftPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static ViewGiftBoxGiftPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGiftBoxGiftPagerBinding)bind(component, view, R.layout.view_gift_box_gift_pager);
  }
}
