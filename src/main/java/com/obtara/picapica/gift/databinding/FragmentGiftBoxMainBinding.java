/*
 * Gives typed access to the eight named views of the fragment_gift_box_main layout: six views from
 * the gift view package plus two plain View instances, bottomSpacer and rentView. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with that layout id, and the ones without a
 * component first supply DataBindingUtil.getDefaultComponent(). bind wraps a view already
 * inflated. A concrete subclass hands all eight views to the protected constructor, which stores
 * each in a final field.
 */
package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.R;
import com.obtara.picapica.gift.view.GiftBoxActivityView;
import com.obtara.picapica.gift.view.GiftBoxBottomView;
import com.obtara.picapica.gift.view.GiftBoxExperienceView;
import com.obtara.picapica.gift.view.GiftBoxGiftPagerView;
import com.obtara.picapica.gift.view.GiftBoxSelectorView;
import com.obtara.picapica.gift.view.GiftBoxSendToView;

public abstract class FragmentGiftBoxMainBinding extends ViewDataBinding {
  /**
   * Each field here is marked non-null, so callers may use them without a check, unlike the
   * nullable fields of the dialog and list bindings.
   */
  @NonNull
  public final GiftBoxActivityView activityView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final GiftBoxBottomView bottomView;

  @NonNull
  public final GiftBoxExperienceView experienceView;

  @NonNull
  public final GiftBoxGiftPagerView giftPager;

  @NonNull
  public final View rentView;

  @NonNull
  public final GiftBoxSelectorView selectorVeiw;

  @NonNull
  public final GiftBoxSendToView sendView;

  /**
   * Arguments arrive in alphabetical field order, which the subclass must match. bottomSpacer and
   * rentView share the type View, so swapping them in a caller would compile and silently swap the
   * two fields.
   */
  protected FragmentGiftBoxMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GiftBoxActivityView activityView, View bottomSpacer, GiftBoxBottomView bottomView,
      GiftBoxExperienceView experienceView, GiftBoxGiftPagerView giftPager, View rentView,
      GiftBoxSelectorView selectorVeiw, GiftBoxSendToView sendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityView = activityView;
    this.bottomSpacer = bottomSpacer;
    this.bottomView = bottomView;
    this.experienceView = experienceView;
    this.giftPager = giftPager;
    this.rentView = rentView;
    this.selectorVeiw = selectorVeiw;
    this.sendView = sendView;
  }

  @NonNull
  public static FragmentGiftBoxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBoxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form with an explicit component is where inflation happens; the
    // three-argument form only adds the default component.
    return ViewDataBinding.<FragmentGiftBoxMainBinding>inflateInternal(inflater, R.layout.fragment_gift_box_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftBoxMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBoxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftBoxMainBinding>inflateInternal(inflater, R.layout.fragment_gift_box_main, null, false, component);
  }

  public static FragmentGiftBoxMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftBoxMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGiftBoxMainBinding)bind(component, view, R.layout.fragment_gift_box_main);
  }
}
