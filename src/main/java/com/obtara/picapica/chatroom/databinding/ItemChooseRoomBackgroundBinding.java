/*
 * Holds final references to the thumbnail image, the mask overlay and the check-mark image of one
 * background choice, and provides static ways to obtain the binding. Overloads without a component
 * fetch the default DataBindingComponent and forward to the deprecated overloads. Those overloads
 * inflate item_choose_room_background via inflateInternal or bind an existing view with that id.
 * Subclasses pass the views through the protected constructor in the order checkbox, image, mask.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.item_choose_room_background: the thumbnail, its selection mask and check mark.
 */
public abstract class ItemChooseRoomBackgroundBinding extends ViewDataBinding {
  /**
   * An ImageView rather than a checkable widget, so any checked look comes from what the caller
   * sets on it.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView image;

  /**
   * Typed only as View, so any view class under this id in the layout satisfies the cast.
   */
  @NonNull
  public final View mask;

  protected ItemChooseRoomBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkbox, ImageView image, View mask) {
    // ItemChooseRoomBackgroundBindingImpl passes 0 here, because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.image = image;
    this.mask = mask;
  }

  @NonNull
  public static ItemChooseRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved here so both inflate forms share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choose_room_background, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemChooseRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the item stays detached.
    return ViewDataBinding.<ItemChooseRoomBackgroundBinding>inflateInternal(inflater, R.layout.item_choose_room_background, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choose_room_background, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChooseRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseRoomBackgroundBinding>inflateInternal(inflater, R.layout.item_choose_room_background, null, false, component);
  }

  public static ItemChooseRoomBackgroundBinding bind(@NonNull View view) {
    // Binds an already-inflated item view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChooseRoomBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding for this view and layout id is of this type.
    return (ItemChooseRoomBackgroundBinding)bind(component, view, R.layout.item_choose_room_background);
  }
}
