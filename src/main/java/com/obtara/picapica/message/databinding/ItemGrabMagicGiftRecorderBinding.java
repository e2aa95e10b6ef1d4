/*
 * Declares the view holder for the item_grab_magic_gift_recorder row: five views that a subclass
 * passes in through the constructor, and a nullable GrabUserRecord model whose setter the subclass
 * implements. Callers get an instance from inflate, which creates the layout, or from bind, which
 * wraps a view already inflated from it. Every overload reaches ViewDataBinding with this layout
 * id, and those without a component use the default one. getModel returns whatever setModel last
 * stored.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.R;

public abstract class ItemGrabMagicGiftRecorderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivGiftIcon;

  @NonNull
  public final android.widget.TextView tvGiftName;

  @NonNull
  public final android.widget.TextView tvNickname;

  @Bindable
  protected com.obtara.picapica.message.bean.GrabUserRecord mModel;

  /**
   * _localFieldCount is how many observable fields the subclass registers; the five views arrive
   * from the subclass's slot array in this parameter order.
   */
  protected ItemGrabMagicGiftRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dateTv,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivGiftIcon,
      android.widget.TextView tvGiftName,
      android.widget.TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.ivAvatar = ivAvatar;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvNickname = tvNickname;
  }

  /**
   * Implementations store the model in mModel so that getModel returns it, and they schedule the
   * rebind that shows it.
   */
  public abstract void setModel(@Nullable com.obtara.picapica.message.bean.GrabUserRecord model);

  @Nullable
  public com.obtara.picapica.message.bean.GrabUserRecord getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGrabMagicGiftRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrabMagicGiftRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new root is not added to root, which then only supplies its
    // layout params.
    return ViewDataBinding.<ItemGrabMagicGiftRecorderBinding>inflateInternal(inflater, R.layout.item_grab_magic_gift_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrabMagicGiftRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrabMagicGiftRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a view group to show
    // it.
    return ViewDataBinding.<ItemGrabMagicGiftRecorderBinding>inflateInternal(inflater, R.layout.item_grab_magic_gift_recorder, null, false, component);
  }

  public static ItemGrabMagicGiftRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrabMagicGiftRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from item_grab_magic_gift_recorder.
    return (ItemGrabMagicGiftRecorderBinding)bind(component, view, R.layout.item_grab_magic_gift_recorder);
  }
}
