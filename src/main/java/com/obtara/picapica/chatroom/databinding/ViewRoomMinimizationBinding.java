/*
 * Holds the minimised room's three views: two images and a Lottie animation, assigned once by the
 * subclass constructor. Both inflate overloads end in inflateInternal with
 * R.layout.view_room_minimization, and the shorter one passes DataBindingUtil's default component.
 * No overload without a parent exists, so a caller always says where the views go and whether to
 * attach them.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.view_room_minimization (a merge): the room owner's avatar, the sound animation and close.
 */
public abstract class ViewRoomMinimizationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Views come in alphabetical order of field name (avatar, close, lottie), which the subclass
   * must match when it picks array slots.
   */
  protected ViewRoomMinimizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView close, LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.close = close;
    this.lottie = lottie;
  }

  @NonNull
  public static ViewRoomMinimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_room_minimization, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewRoomMinimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRoomMinimizationBinding>inflateInternal(inflater, R.layout.view_room_minimization, root, attachToRoot, component);
  }

}
