/*
 * Gives typed access to the three named views of the fragment_gift_box_list layout: a FrameLayout,
 * an IndicatorView and a GiftBoxListView. All inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the ones lacking a component first take
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that was inflated elsewhere. The
 * concrete subclass passes the views into the protected constructor in the order empty,
 * indicatorView, recyclerview.
 */
package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.R;
import com.obtara.picapica.gift.view.GiftBoxListView;
import com.zhpan.indicator.IndicatorView;

public abstract class FragmentGiftBoxListBinding extends ViewDataBinding {
  /**
   * All three view fields are marked nullable, so callers should check them before use.
   */
  @Nullable
  public final FrameLayout empty;

  @Nullable
  public final IndicatorView indicatorView;

  @Nullable
  public final GiftBoxListView recyclerview;

  protected FragmentGiftBoxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout empty, IndicatorView indicatorView, GiftBoxListView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.indicatorView = indicatorView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentGiftBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftBoxListBinding>inflateInternal(inflater, R.layout.fragment_gift_box_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is in no view hierarchy
    // until the caller adds it.
    return ViewDataBinding.<FragmentGiftBoxListBinding>inflateInternal(inflater, R.layout.fragment_gift_box_list, null, false, component);
  }

  public static FragmentGiftBoxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftBoxListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for the view before the cast.
    return (FragmentGiftBoxListBinding)bind(component, view, R.layout.fragment_gift_box_list);
  }
}
