/*
 * Holds the six views of the gift-success dialog that have ids, plus one bindable String, data,
 * which getData reads back. setData is left to the subclass, which stores mData, flags the change
 * and schedules a rebind. The inflate and bind overloads all lead into ViewDataBinding with
 * R.layout.dialog_grab_magic_gift_succeed, which picks the concrete subclass. Overloads that take
 * no component use DataBindingUtil's default.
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

public abstract class DialogGrabMagicGiftSucceedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView giftCoin;

  @NonNull
  public final android.widget.ImageView giftIcon;

  @NonNull
  public final android.widget.TextView giftName;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.LinearLayout viewRecordLayout;

  @Bindable
  protected java.lang.String mData;

  /**
   * The view fields are final, so the subclass must supply every view in this order when it is
   * constructed.
   */
  protected DialogGrabMagicGiftSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView close,
      android.widget.TextView giftCoin,
      android.widget.ImageView giftIcon,
      android.widget.TextView giftName,
      android.widget.TextView title,
      android.widget.LinearLayout viewRecordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.giftCoin = giftCoin;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.title = title;
    this.viewRecordLayout = viewRecordLayout;
  }

  /**
   * Abstract so the subclass can also set a dirty bit and request a rebind; writing mData directly
   * would skip both steps.
   */
  public abstract void setData(@Nullable java.lang.String data);

  @Nullable
  public java.lang.String getData() {
    return mData;
  }

  @NonNull
  public static DialogGrabMagicGiftSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGrabMagicGiftSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<DialogGrabMagicGiftSucceedBinding>inflateInternal(inflater, R.layout.dialog_grab_magic_gift_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGrabMagicGiftSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGrabMagicGiftSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<DialogGrabMagicGiftSucceedBinding>inflateInternal(inflater, R.layout.dialog_grab_magic_gift_succeed, null, false, component);
  }

  public static DialogGrabMagicGiftSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGrabMagicGiftSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this dialog's layout, because the base bind checks it against
    // that layout id.
    return (DialogGrabMagicGiftSucceedBinding)bind(component, view, R.layout.dialog_grab_magic_gift_succeed);
  }
}
