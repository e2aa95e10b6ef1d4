/*
 * Exposes three located views of the dialog_grab_magic_gift_failed layout: an ImageView, a
 * TextView and a RoundTextView. No bindable variable is declared, so the binding only hands out
 * these views. The static inflate and bind overloads all name the same layout, and those without a
 * component use DataBindingUtil's default one.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.R;
import com.obtara.widget.layout.RoundTextView;

public abstract class DialogGrabMagicGiftFailedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView viewRecord;

  protected DialogGrabMagicGiftFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView title, RoundTextView viewRecord) {
    // Views arrive already located and are stored in final fields, so they stay fixed for the life
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.title = title;
    this.viewRecord = viewRecord;
  }

  @NonNull
  public static DialogGrabMagicGiftFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGrabMagicGiftFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only takes its layout
    // parameters.
    return ViewDataBinding.<DialogGrabMagicGiftFailedBinding>inflateInternal(inflater, R.layout.dialog_grab_magic_gift_failed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGrabMagicGiftFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGrabMagicGiftFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the tree detached for the caller to place, for example as
    // dialog content.
    return ViewDataBinding.<DialogGrabMagicGiftFailedBinding>inflateInternal(inflater, R.layout.dialog_grab_magic_gift_failed, null, false, component);
  }

  public static DialogGrabMagicGiftFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGrabMagicGiftFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated dialog_grab_magic_gift_failed layout for the cast
    // to this type to hold.
    return (DialogGrabMagicGiftFailedBinding)bind(component, view, R.layout.dialog_grab_magic_gift_failed);
  }
}
