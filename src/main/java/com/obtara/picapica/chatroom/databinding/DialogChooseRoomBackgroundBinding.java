/*
 * Holds typed, final references to the close image, confirm button and recycler of the
 * choose-room-background dialog, plus static entry points that create or find such a binding. The
 * inflate overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. Those overloads call inflateInternal with
 * this layout id. The two bind overloads follow the same pattern for a view that is already
 * inflated. Subclasses supply the three views through the protected constructor, and the fields
 * never change after that.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.obtara.base.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.dialog_choose_room_background: close, the background grid and confirm.
 */
public abstract class DialogChooseRoomBackgroundBinding extends ViewDataBinding {
  /**
   * Like the other two fields, this is assigned once in the constructor and is never reassigned,
   * so a reference stays valid for the binding's whole life.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final CommonButton confirm;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. DialogChooseRoomBackgroundBindingImpl
   * passes 0 because it observes nothing.
   */
  protected DialogChooseRoomBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, CommonButton confirm, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogChooseRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so that callers without one reach the same
    // inflateInternal path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_choose_room_background, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogChooseRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it; with true, it is added as a child.
    return ViewDataBinding.<DialogChooseRoomBackgroundBinding>inflateInternal(inflater, R.layout.dialog_choose_room_background, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached and has no
    // parent layout params until someone adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_choose_room_background, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogChooseRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseRoomBackgroundBinding>inflateInternal(inflater, R.layout.dialog_choose_room_background, null, false, component);
  }

  public static DialogChooseRoomBackgroundBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogChooseRoomBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found or created for this view and layout id is of this
    // type; a view from a different layout would make it fail.
    return (DialogChooseRoomBackgroundBinding)bind(component, view, R.layout.dialog_choose_room_background);
  }
}
