/*
 * Holds a final reference to the message TextView of the room-notice chat item and offers static
 * ways to obtain the binding. Overloads without a component resolve the default component and
 * forward to the deprecated overloads. Those overloads call inflateInternal with
 * item_chat_msg_room_notice, or bind with that layout id for a view that already exists. A
 * subclass passes the view through the protected constructor, and the field is fixed from then on.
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

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.item_chat_msg_room_notice: the room announcement line.
 */
public abstract class ItemChatMsgRoomNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  protected ItemChatMsgRoomNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once and final, so the reference is always the view supplied at construction.
    this.message = message;
  }

  @NonNull
  public static ItemChatMsgRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here so that this overload and the four-argument one share
    // a single inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_msg_room_notice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemChatMsgRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only lends layout params,
    // which suits an item a list adapter will attach later.
    return ViewDataBinding.<ItemChatMsgRoomNoticeBinding>inflateInternal(inflater, R.layout.item_chat_msg_room_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMsgRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned view has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_msg_room_notice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChatMsgRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatMsgRoomNoticeBinding>inflateInternal(inflater, R.layout.item_chat_msg_room_notice, null, false, component);
  }

  public static ItemChatMsgRoomNoticeBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view that is already inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChatMsgRoomNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding produced for this view and layout id is an
    // ItemChatMsgRoomNoticeBinding.
    return (ItemChatMsgRoomNoticeBinding)bind(component, view, R.layout.item_chat_msg_room_notice);
  }
}
