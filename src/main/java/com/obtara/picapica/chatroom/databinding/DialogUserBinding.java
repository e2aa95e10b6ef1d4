/*
 * Holds typed references to the thirty views of the dialog_user layout, plus static factories that
 * inflate that layout or attach to a view already inflated from it. Besides plain text and image
 * views, the fields include the app's own widgets (GenderLabelView, UserTagFlowView, CoupleView,
 * RoundConstraintLayout), a LottieAnimationView named avatarDecor, nested ConstraintLayout groups
 * and three plain View dividers. DialogUserBindingImpl finds every view and passes all thirty to
 * the protected constructor in alphabetical order. Each field is final and set only there, and
 * every factory passes R.layout.dialog_user to the data binding library.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obtara.picapica.chatroom.R;
import com.obtara.picapica.chatroom.widget.CoupleView;
import com.obtara.picapica.chatroom.widget.UserTagFlowView;
import com.obtara.widget.GenderLabelView;
import com.obtara.widget.layout.RoundConstraintLayout;

public abstract class DialogUserBinding extends ViewDataBinding {
  /**
   * Holds the group the Impl reads from slot 19; its children ivAddOn (slot 20) and tvAddOn (slot
   * 21) get fields of their own.
   */
  @NonNull
  public final ConstraintLayout addOn;

  @NonNull
  public final TextView at;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Comes from slot 30, the last of the thirty views the Impl looks up, one after avatar at slot
   * 29.
   */
  @NonNull
  public final LottieAnimationView avatarDecor;

  /**
   * containerCouple (slot 12) and containerNoCouple (slot 17) are separate groups inside couple
   * (slot 11); this binding shows or hides neither, so any switching between them is up to the
   * caller.
   */
  @NonNull
  public final ConstraintLayout containerCouple;

  @NonNull
  public final ConstraintLayout containerNoCouple;

  @NonNull
  public final ConstraintLayout couple;

  @NonNull
  public final TextView cpLevel;

  @NonNull
  public final TextView cpName;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final GenderLabelView genderAgeLabel;

  @NonNull
  public final ImageView ivAddOn;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCpHouse;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivNoCouple;

  /**
   * Comes from slot 7, the same RoundConstraintLayout type used as the root of the three dialog
   * bindings; here it is a child, and ivLevel and tvLevel from slots 8 and 9 have their own
   * fields.
   */
  @NonNull
  public final RoundConstraintLayout level;

  /**
   * A LinearLayout from slot 3; name, genderAgeLabel and userTag follow it in slots 4 to 6.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pickBroadcaster;

  @NonNull
  public final TextView prof;

  @NonNull
  public final TextView tvAddOn;

  @NonNull
  public final TextView tvLevel;

  /**
   * Holds the view with id user_id, which has slot 1, the first id slot, so it comes right after
   * the root.
   */
  @NonNull
  public final TextView userId;

  /**
   * Typed as the chatroom module's UserTagFlowView, so the layout's view at user_tag must be that
   * class or a subclass, or the cast in the Impl fails.
   */
  @NonNull
  public final UserTagFlowView userTag;

  @NonNull
  public final CoupleView viewCouple;

  /**
   * Thirty views in alphabetical field order, which differs from the layout's slot order; for
   * example addOn comes first from slot 19 and viewCouple last from slot 13. _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected DialogUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addOn, TextView at, ShapeableImageView avatar,
      LottieAnimationView avatarDecor, ConstraintLayout containerCouple,
      ConstraintLayout containerNoCouple, ConstraintLayout couple, TextView cpLevel,
      TextView cpName, View divider0, View divider1, View divider2,
      GenderLabelView genderAgeLabel, ImageView ivAddOn, ImageView ivArrow, ImageView ivCpHouse,
      ImageView ivLevel, ImageView ivNoCouple, RoundConstraintLayout level, LinearLayout llInfo,
      TextView message, ImageView more, TextView name, TextView pickBroadcaster, TextView prof,
      TextView tvAddOn, TextView tvLevel, TextView userId, UserTagFlowView userTag,
      CoupleView viewCouple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOn = addOn;
    this.at = at;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.containerCouple = containerCouple;
    this.containerNoCouple = containerNoCouple;
    this.couple = couple;
    this.cpLevel = cpLevel;
    this.cpName = cpName;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.genderAgeLabel = genderAgeLabel;
    this.ivAddOn = ivAddOn;
    this.ivArrow = ivArrow;
    this.ivCpHouse = ivCpHouse;
    this.ivLevel = ivLevel;
    this.ivNoCouple = ivNoCouple;
    this.level = level;
    this.llInfo = llInfo;
    this.message = message;
    this.more = more;
    this.name = name;
    this.pickBroadcaster = pickBroadcaster;
    this.prof = prof;
    this.tvAddOn = tvAddOn;
    this.tvLevel = tvLevel;
    this.userId = userId;
    this.userTag = userTag;
    this.viewCouple = viewCouple;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * returned root view.
   */
  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_user, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserBinding>inflateInternal(inflater, R.layout.dialog_user, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached until the caller places it.
   */
  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_user, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserBinding>inflateInternal(inflater, R.layout.dialog_user, null, false, component);
  }

  /**
   * The library builds the binding for dialog_user, and the result is cast here, so the view must
   * come from that layout.
   */
  public static DialogUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserBinding)bind(component, view, R.layout.dialog_user);
  }
}
