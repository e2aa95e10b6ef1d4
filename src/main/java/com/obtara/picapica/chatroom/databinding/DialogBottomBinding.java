/*
 * Exposes the bottom dialog's cancel text and row container as typed fields and creates the
 * binding from this layout by inflating it or by binding an existing view; short overloads add
 * DataBindingUtil's default component, and all paths go through ViewDataBinding with
 * R.layout.dialog_bottom.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.dialog_bottom: the rows the dialog adds to container, and cancel.
 */
public abstract class DialogBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  /**
   * container is a LinearLayout, so rows added to it stack in its orientation.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Both views are stored once; neither field changes afterwards.
   */
  protected DialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_bottom, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root at once; with false root only shapes layout
    // params.
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the default component, no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_bottom, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view is unattached; the caller adds it.
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, null, false, component);
  }

  public static DialogBottomBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the base binding for this layout id, cast to this type.
    return (DialogBottomBinding)bind(component, view, R.layout.dialog_bottom);
  }
}
