/*
 * Gives typed access to the twenty-one views of layout_personal_header. They include a Banner and
 * a default image, an album RecyclerView inside a FrameLayout, an avatar with a Lottie frame,
 * several text views, a FlowLayout, a CoupleLayout, and a RoundConstraintLayout holding a second
 * Lottie view and room texts. The ConstraintLayout at the root has no field of its own. A caller
 * obtains a binding either by inflating the layout through an inflate overload or by wrapping an
 * inflated view with bind. In both cases the data binding library builds the concrete subclass,
 * which assigns every final field once in its constructor.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obtara.base.widget.AvatarView;
import com.obtara.picapica.me.R;
import com.obtara.picapica.me.view.CoupleLayout;
import com.obtara.picapica.me.view.InterceptTouchFrameLayout;
import com.obtara.widget.FlowLayout;
import com.obtara.widget.layout.RoundConstraintLayout;
import com.obtara.widget.layout.RoundTextView;
import com.youth.banner.Banner;

public abstract class LayoutPersonalHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerHeaderBg;

  @NonNull
  public final View dividerAddress;

  @NonNull
  public final View dividerId;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final LottieAnimationView ivAvatarFrame;

  @NonNull
  public final ImageView ivDefaultBg;

  @NonNull
  public final FrameLayout layoutAlbum;

  @NonNull
  public final CoupleLayout layoutCp;

  @NonNull
  public final InterceptTouchFrameLayout layoutHeaderBg;

  @NonNull
  public final RoundConstraintLayout layoutRoomInfo;

  @NonNull
  public final LottieAnimationView lottieLive;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final FlowLayout tagFlow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundTextView tvGoRoom;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvSignature;

  /**
   * Only a subclass calls this, passing all twenty-one views already found in the tree. Because
   * each field is final, the set of views stays fixed for the life of the binding. dividerAddress
   * and dividerId are typed as plain View, so callers get no more specific API for them.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected LayoutPersonalHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHeaderBg, View dividerAddress, View dividerId, AvatarView ivAvatar,
      LottieAnimationView ivAvatarFrame, ImageView ivDefaultBg, FrameLayout layoutAlbum,
      CoupleLayout layoutCp, InterceptTouchFrameLayout layoutHeaderBg,
      RoundConstraintLayout layoutRoomInfo, LottieAnimationView lottieLive, RecyclerView rvAlbum,
      FlowLayout tagFlow, TextView tvAddress, RoundTextView tvGoRoom, TextView tvId, TextView tvIp,
      TextView tvNickname, TextView tvRoomName, TextView tvRoomTitle, TextView tvSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHeaderBg = bannerHeaderBg;
    this.dividerAddress = dividerAddress;
    this.dividerId = dividerId;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivDefaultBg = ivDefaultBg;
    this.layoutAlbum = layoutAlbum;
    this.layoutCp = layoutCp;
    this.layoutHeaderBg = layoutHeaderBg;
    this.layoutRoomInfo = layoutRoomInfo;
    this.lottieLive = lottieLive;
    this.rvAlbum = rvAlbum;
    this.tagFlow = tagFlow;
    this.tvAddress = tvAddress;
    this.tvGoRoom = tvGoRoom;
    this.tvId = tvId;
    this.tvIp = tvIp;
    this.tvNickname = tvNickname;
    this.tvRoomName = tvRoomName;
    this.tvRoomTitle = tvRoomTitle;
    this.tvSignature = tvSignature;
  }

  /**
   * root provides layout params for the inflated view. With attachToRoot true, the view is also
   * added to root.
   */
  @NonNull
  public static LayoutPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands layout_personal_header's id to inflateInternal. That method inflates the layout and
   * returns the binding created for the resulting view, with component passed through.
   */
  @NonNull
  @Deprecated
  public static LayoutPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalHeaderBinding>inflateInternal(inflater, R.layout.layout_personal_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The root view is therefore left unattached and gets no layout
   * params from a container.
   */
  @NonNull
  public static LayoutPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalHeaderBinding>inflateInternal(inflater, R.layout.layout_personal_header, null, false, component);
  }

  /**
   * The view must be one inflated from layout_personal_header, since the binding class is chosen
   * by that layout id.
   */
  public static LayoutPersonalHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersonalHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout.
    return (LayoutPersonalHeaderBinding)bind(component, view, R.layout.layout_personal_header);
  }
}
