/*
 * Holds typed references to the four views of the dialog_simple layout (title, desc, cancel, ok)
 * and offers static factories that inflate that layout or bind an existing view of it. All factory
 * paths go through the data binding library using R.layout.dialog_simple. DialogSimpleBindingImpl
 * passes the looked-up views to the protected constructor, which stores each one in a final field.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.chatroom.R;
import com.obtara.widget.XButton;

/**
 * Shares its field names with the two join-mic dialog bindings but extends none of them, so
 * callers can't treat one binding type as another.
 */
public abstract class DialogSimpleBinding extends ViewDataBinding {
  @NonNull
  public final XButton cancel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final CommonButton ok;

  @NonNull
  public final TextView title;

  /**
   * The order is alphabetical by field name; the Impl maps this to lookup slots 3, 2, 4 and 1.
   */
  protected DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XButton cancel, TextView desc, CommonButton ok, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.desc = desc;
    this.ok = ok;
    this.title = title;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller adds the
   * returned root view.
   */
  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_simple, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the returned root view is detached.
   */
  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_simple, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, null, false, component);
  }

  /**
   * The library builds the binding for R.layout.dialog_simple, and the result is cast to this
   * class, so the view must come from that layout.
   */
  public static DialogSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSimpleBinding)bind(component, view, R.layout.dialog_simple);
  }
}
