/*
 * Gives typed access to the controls of one broadcaster seat: the avatar with a Lottie decoration,
 * a speaking animation, a gender icon, role text, an empty-seat hint, the join-mic button and the
 * gift button. Static inflate and bind overloads create the binding for R.layout.view_broadcaster.
 * The overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call ViewDataBinding. The protected constructor assigns each final field
 * once from views found by a subclass.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.chatroom.R;

public abstract class ViewBroadcasterBinding extends ViewDataBinding {
  /**
   * add-on
   * 上麦按钮
   */
  @NonNull
  public final CommonButton addOn;

  /**
   * avatar
   * 头像
   */
  @NonNull
  public final ImageView avatar;

  /**
   * avatar-decor
   * 头像装饰
   */
  @NonNull
  public final LottieAnimationView avatarDecor;

  /**
   * empty-hint
   */
  @NonNull
  public final TextView emptyHint;

  /**
   * gender
   */
  @NonNull
  public final ImageView gender;

  /**
   * lottie-speak
   */
  @NonNull
  public final LottieAnimationView lottieSpeak;

  /**
   * role
   */
  @NonNull
  public final TextView role;

  /**
   * send-gift
   * 礼物按钮
   */
  @NonNull
  public final ImageView sendGift;

  /**
   * The three ImageView parameters share a type, and so do the two LottieAnimationView ones, so
   * only argument order tells avatar from gender from sendGift; a subclass must keep that order.
   */
  protected ViewBroadcasterBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CommonButton addOn, @NonNull ImageView avatar,
      @NonNull LottieAnimationView avatarDecor, @NonNull TextView emptyHint,
      @NonNull ImageView gender, @NonNull LottieAnimationView lottieSpeak, @NonNull TextView role,
      @NonNull ImageView sendGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOn = addOn;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.emptyHint = emptyHint;
    this.gender = gender;
    this.lottieSpeak = lottieSpeak;
    this.role = role;
    this.sendGift = sendGift;
  }

  @NonNull
  public static ViewBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; otherwise root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBroadcasterBinding>inflateInternal(inflater, R.layout.view_broadcaster, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBroadcasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBroadcasterBinding>inflateInternal(inflater, R.layout.view_broadcaster, null, false, component);
  }

  @NonNull
  public static ViewBroadcasterBinding bind(@NonNull View view) {
    // Use on a view that was already inflated from view_broadcaster.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewBroadcasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup builds the binding for this layout id, and the cast returns it as this type.
    return (ViewBroadcasterBinding)bind(component, view, R.layout.view_broadcaster);
  }
}
