/*
 * Holds typed references to the six views of the dialog_join_mic_by_self layout: title and
 * description text, a checkbox inside a LinearLayout named doNotNotify, and cancel and ok buttons.
 * It also has static factories that inflate the layout or attach to an existing view of it. Each
 * factory ends in the data binding library, and DialogJoinMicBySelfBindingImpl supplies the
 * looked-up views to the protected constructor. The fields are final and set only there.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.chatroom.R;
import com.obtara.widget.XButton;

public abstract class DialogJoinMicBySelfBinding extends ViewDataBinding {
  @NonNull
  public final XButton cancel;

  /**
   * Keeps its checked state only in the widget itself; this binding mirrors nothing from it.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView desc;

  /**
   * Typed as a plain LinearLayout, so its child checkbox is reached through the separate checkbox
   * field, not through this one.
   */
  @NonNull
  public final LinearLayout doNotNotify;

  @NonNull
  public final CommonButton ok;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow alphabetical field order, not layout order. For example, cancel is first
   * here but sits in lookup slot 5 of the Impl.
   */
  protected DialogJoinMicBySelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XButton cancel, CheckBox checkbox, TextView desc, LinearLayout doNotNotify, CommonButton ok,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.desc = desc;
    this.doNotNotify = doNotNotify;
    this.ok = ok;
    this.title = title;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view to the hierarchy.
   */
  @NonNull
  public static DialogJoinMicBySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_join_mic_by_self, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogJoinMicBySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogJoinMicBySelfBinding>inflateInternal(inflater, R.layout.dialog_join_mic_by_self, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view.
   */
  @NonNull
  public static DialogJoinMicBySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_join_mic_by_self, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogJoinMicBySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogJoinMicBySelfBinding>inflateInternal(inflater, R.layout.dialog_join_mic_by_self, null, false, component);
  }

  /**
   * The view must already be inflated from dialog_join_mic_by_self. The library builds the binding
   * for that layout id, and the result is cast to this class.
   */
  public static DialogJoinMicBySelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogJoinMicBySelfBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogJoinMicBySelfBinding)bind(component, view, R.layout.dialog_join_mic_by_self);
  }
}
