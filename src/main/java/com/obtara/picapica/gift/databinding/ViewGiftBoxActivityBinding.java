/*
 * Gives typed access to four views of the view_gift_box_activity layout: two image views named
 * arrow and image, and two text views named title and desc. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the ones without a component first use
 * DataBindingUtil.getDefaultComponent(). bind wraps views already inflated. A concrete subclass
 * supplies the four views through the protected constructor.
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

import com.obtara.picapica.gift.R;

public abstract class ViewGiftBoxActivityBinding extends ViewDataBinding {
  /**
   * All four fields are marked non-null and final, and are set once by the constructor.
   */
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * arrow and image are both AppCompatImageView, and desc and title are both AppCompatTextView, so
   * a caller that swaps two same-typed arguments compiles but fills the wrong fields.
   */
  protected ViewGiftBoxActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, AppCompatTextView desc, AppCompatImageView image,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.desc = desc;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ViewGiftBoxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGiftBoxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxActivityBinding>inflateInternal(inflater, R.layout.view_gift_box_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGiftBoxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGiftBoxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ViewGiftBoxActivityBinding>inflateInternal(inflater, R.layout.view_gift_box_activity, null, false, component);
  }

  public static ViewGiftBoxActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftBoxActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGiftBoxActivityBinding)bind(component, view, R.layout.view_gift_box_activity);
  }
}
