/*
 * Holds typed references to the views of the room_card_view layout and to the RoomRecommendBean
 * model they display, plus static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.room_card_view, so the data binding runtime supplies the concrete subclass. The model
 * enters through setModel, whose subclass implementation schedules the view updates; getModel only
 * returns the last value stored.
 */
package com.obtara.picapica.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtara.picapica.home.R;
import com.obtara.picapica.home.bean.RoomRecommendBean;
import com.obtara.widget.GenderLabelView;
import com.obtara.widget.PathCropImageView;
import com.obtara.widget.layout.RoundTextView;

/**
 * Abstract because writing model values into the views is left to the subclass; callers work only
 * with the view fields and the model accessors.
 */
public abstract class RoomCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PathCropImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBottom;

  @NonNull
  public final LottieAnimationView ivLive;

  @NonNull
  public final PathCropImageView ivUserLiveBg;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final GenderLabelView layoutGender;

  @NonNull
  public final ConstraintLayout layoutHomeRoot;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final TextView tvBottomName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvType;

  @Bindable
  protected RoomRecommendBean mModel;

  /**
   * Each view arrives already resolved from the inflated hierarchy and is kept in a final field;
   * the first three arguments go unchanged to ViewDataBinding.
   */
  protected RoomCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, PathCropImageView ivAvatar, ImageView ivAvatarBottom,
      LottieAnimationView ivLive, PathCropImageView ivUserLiveBg, LinearLayout layoutBottom,
      GenderLabelView layoutGender, ConstraintLayout layoutHomeRoot, LinearLayout layoutUserInfo,
      TextView tvBottomName, TextView tvLocation, TextView tvName, TextView tvTitle,
      RoundTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBottom = ivAvatarBottom;
    this.ivLive = ivLive;
    this.ivUserLiveBg = ivUserLiveBg;
    this.layoutBottom = layoutBottom;
    this.layoutGender = layoutGender;
    this.layoutHomeRoot = layoutHomeRoot;
    this.layoutUserInfo = layoutUserInfo;
    this.tvBottomName = tvBottomName;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Null is accepted; the binding pass then resets the card to empty texts, age and gender 0 and a
   * hidden live animation.
   */
  public abstract void setModel(@Nullable RoomRecommendBean model);

  @Nullable
  public RoomRecommendBean getModel() {
    return mModel;
  }

  /**
   * Same as the four-argument overload but with the process-wide default binding component.
   */
  @NonNull
  public static RoomCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component explicitly; attachToRoot decides whether the inflated card is added to
   * root or only uses it for layout parameters.
   */
  @NonNull
  @Deprecated
  public static RoomCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomCardViewBinding>inflateInternal(inflater, R.layout.room_card_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the card root.
   */
  @NonNull
  public static RoomCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomCardViewBinding>inflateInternal(inflater, R.layout.room_card_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated room_card_view layout, because binding looks it up by
   * that layout id.
   */
  public static RoomCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (RoomCardViewBinding)bind(component, view, R.layout.room_card_view);
  }
}
