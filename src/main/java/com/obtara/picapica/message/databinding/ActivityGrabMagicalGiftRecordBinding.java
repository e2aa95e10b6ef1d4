/*
 * Gives typed access to the ten views of the activity_grab_magical_gift_record layout: a title
 * bar, a header with avatar, nickname and gift-type image and text, a coin-total text and two
 * recycler views. Static factories build the binding either by inflating the layout or by binding
 * a view already inflated from it. Each non-deprecated factory takes DataBindingUtil's default
 * component and forwards to the deprecated overload with the same view arguments, which passes the
 * layout id to inflateInternal or ViewDataBinding.bind. The subclass resolves each view from its
 * slot and hands it to the protected constructor, where all fields are set once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.message.R;
import com.obtara.widget.CustomTitleView;

public abstract class ActivityGrabMagicalGiftRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView giftCoinTotal;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final RecyclerView grabRecordRv;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivMagicGiftType;

  /**
   * The subclass fills this from the view mapped under R.id.layout, slot 5.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final CustomTitleView titleBar;

  @NonNull
  public final TextView tvMagicGiftType;

  @NonNull
  public final TextView tvNickname;

  /**
   * Parameters arrive in alphabetical field order, not in slot order; _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  protected ActivityGrabMagicalGiftRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarIcon, TextView giftCoinTotal, RecyclerView giftRv,
      RecyclerView grabRecordRv, ConstraintLayout headerLayout, ImageView ivMagicGiftType,
      LinearLayout layout_2, CustomTitleView titleBar, TextView tvMagicGiftType,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.giftCoinTotal = giftCoinTotal;
    this.giftRv = giftRv;
    this.grabRecordRv = grabRecordRv;
    this.headerLayout = headerLayout;
    this.ivMagicGiftType = ivMagicGiftType;
    this.layout_2 = layout_2;
    this.titleBar = titleBar;
    this.tvMagicGiftType = tvMagicGiftType;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ActivityGrabMagicalGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same LayoutInflater semantics for root and attachToRoot: with attachToRoot true the inflated
    // views are added to root.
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
  public static ActivityGrabMagicalGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the matching binding, cast to this
    // type.
    return ViewDataBinding.<ActivityGrabMagicalGiftRecordBinding>inflateInternal(inflater, R.layout.activity_grab_magical_gift_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrabMagicalGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityGrabMagicalGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityGrabMagicalGiftRecordBinding>inflateInternal(inflater, R.layout.activity_grab_magical_gift_record, null, false, component);
  }

  public static ActivityGrabMagicalGiftRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityGrabMagicalGiftRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from this layout, since the layout id decides which
    // binding bind builds.
    return (ActivityGrabMagicalGiftRecordBinding)bind(component, view, R.layout.activity_grab_magical_gift_record);
  }
}
