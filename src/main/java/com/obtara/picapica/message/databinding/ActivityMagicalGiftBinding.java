/*
 * Gives typed access to the twenty views of the activity_magical_gift layout: gift and condition
 * recycler views, the amazing and super gift panels with their images, tips and coin texts, and
 * the coin, gift count, recharge and send controls. Besides the views it holds one bindable
 * variable, a MagicGiftActivity.Click, read through getClick and set through the abstract setClick
 * that a subclass implements. Static factories create the binding by inflating the layout or
 * binding an inflated view; the non-deprecated ones pass DataBindingUtil's default component to
 * deprecated overloads that call inflateInternal or ViewDataBinding.bind with the layout id. Views
 * are set once in the protected constructor.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.message.R;
import com.obtara.picapica.message.gift.MagicGiftActivity;

public abstract class ActivityMagicalGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout amazingGiftLayout;

  @NonNull
  public final ImageView amazingGiftTips;

  @NonNull
  public final TextView amazingMagicGiftCoin;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final ConstraintLayout giftListLayout;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final ImageView ivAmazingGift;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivGiftTitle;

  @NonNull
  public final ImageView ivSuperGift;

  /**
   * Named for refreshing but typed as a plain LinearLayout, so only LinearLayout methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final TextView sendGift;

  @NonNull
  public final ConstraintLayout superGiftLayout;

  @NonNull
  public final ImageView superGiftTips;

  @NonNull
  public final TextView superMagicGiftCoin;

  @NonNull
  public final ImageView tips1;

  @NonNull
  public final ImageView tips2;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvRecharge;

  @Bindable
  protected MagicGiftActivity.Click mClick;

  /**
   * All twenty views arrive in alphabetical field order; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityMagicalGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout amazingGiftLayout, ImageView amazingGiftTips, TextView amazingMagicGiftCoin,
      RecyclerView conditionRv, ConstraintLayout giftListLayout, RecyclerView giftRv,
      ImageView ivAmazingGift, ImageView ivCoin, ImageView ivGiftTitle, ImageView ivSuperGift,
      LinearLayout refreshLayout, TextView sendGift, ConstraintLayout superGiftLayout,
      ImageView superGiftTips, TextView superMagicGiftCoin, ImageView tips1, ImageView tips2,
      TextView tvCoin, TextView tvGiftNum, TextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amazingGiftLayout = amazingGiftLayout;
    this.amazingGiftTips = amazingGiftTips;
    this.amazingMagicGiftCoin = amazingMagicGiftCoin;
    this.conditionRv = conditionRv;
    this.giftListLayout = giftListLayout;
    this.giftRv = giftRv;
    this.ivAmazingGift = ivAmazingGift;
    this.ivCoin = ivCoin;
    this.ivGiftTitle = ivGiftTitle;
    this.ivSuperGift = ivSuperGift;
    this.refreshLayout = refreshLayout;
    this.sendGift = sendGift;
    this.superGiftLayout = superGiftLayout;
    this.superGiftTips = superGiftTips;
    this.superMagicGiftCoin = superMagicGiftCoin;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvCoin = tvCoin;
    this.tvGiftNum = tvGiftNum;
    this.tvRecharge = tvRecharge;
  }

  /**
   * Left abstract so the subclass can store the handler and schedule its own rebind.
   */
  public abstract void setClick(@Nullable MagicGiftActivity.Click click);

  @Nullable
  public MagicGiftActivity.Click getClick() {
    // Returns whatever mClick holds, which is null until something assigns it.
    return mClick;
  }

  @NonNull
  public static ActivityMagicalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root and attachToRoot behave as in LayoutInflater, so true
    // adds the inflated views to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityMagicalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the matching binding under this type.
    return ViewDataBinding.<ActivityMagicalGiftBinding>inflateInternal(inflater, R.layout.activity_magical_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMagicalGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMagicalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller has to attach the returned root and no parent
    // layout params apply.
    return ViewDataBinding.<ActivityMagicalGiftBinding>inflateInternal(inflater, R.layout.activity_magical_gift, null, false, component);
  }

  public static ActivityMagicalGiftBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMagicalGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding bind creates, so the cast holds only for views inflated
    // from activity_magical_gift.
    return (ActivityMagicalGiftBinding)bind(component, view, R.layout.activity_magical_gift);
  }
}
