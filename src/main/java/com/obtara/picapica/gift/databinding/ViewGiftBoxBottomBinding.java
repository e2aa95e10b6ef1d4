/*
 * Gives typed access to seven views of the view_gift_box_bottom layout. They are image views for
 * coin, first recharge gift and recharge arrow, text views for recharge and rent, a RoundTextView
 * combo count and a CommonButton send. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and those without a component first use
 * DataBindingUtil.getDefaultComponent(). bind wraps views already inflated. A concrete subclass
 * supplies the views through the protected constructor, in alphabetical field order.
 */
package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.gift.R;
import com.obtara.widget.layout.RoundTextView;

public abstract class ViewGiftBoxBottomBinding extends ViewDataBinding {
  /**
   * Each field is non-null and final, assigned once by the constructor.
   */
  @NonNull
  public final AppCompatImageView coinIv;

  @NonNull
  public final RoundTextView comboCount;

  @NonNull
  public final AppCompatImageView firstRechargeGift;

  @NonNull
  public final AppCompatTextView recharge;

  @NonNull
  public final AppCompatImageView rechargeArrow;

  @NonNull
  public final AppCompatTextView rentTv;

  @NonNull
  public final CommonButton send;

  /**
   * coinIv, firstRechargeGift and rechargeArrow share one type, as do recharge and rentTv, so
   * swapping same-typed arguments compiles but fills the wrong fields.
   */
  protected ViewGiftBoxBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coinIv, RoundTextView comboCount, AppCompatImageView firstRechargeGift,
      AppCompatTextView recharge, AppCompatImageView rechargeArrow, AppCompatTextView rentTv,
      CommonButton send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinIv = coinIv;
    this.comboCount = comboCount;
    this.firstRechargeGift = firstRechargeGift;
    this.recharge = recharge;
    this.rechargeArrow = rechargeArrow;
    this.rentTv = rentTv;
    this.send = send;
  }

  @NonNull
  public static ViewGiftBoxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGiftBoxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form with a component argument does the inflating; the three-argument form
    // only adds the default component.
    return ViewDataBinding.<ViewGiftBoxBottomBinding>inflateInternal(inflater, R.layout.view_gift_box_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGiftBoxBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGiftBoxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxBottomBinding>inflateInternal(inflater, R.layout.view_gift_box_bottom, null, false, component);
  }

  public static ViewGiftBoxBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftBoxBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose which binding type to build before the cast.
    return (ViewGiftBoxBottomBinding)bind(component, view, R.layout.view_gift_box_bottom);
  }
}
