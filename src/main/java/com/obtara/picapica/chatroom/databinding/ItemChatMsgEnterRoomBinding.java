/*
 * Exposes the three views of the room-entry chat message row, an avatar, a sender view and a
 * message text, as final fields, with static factories that inflate
 * R.layout.item_chat_msg_enter_room or attach to a view already inflated from it. No variables are
 * declared, so adapters set content through these fields. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;
import com.obtara.picapica.chatroom.widget.GroupMsgSenderView;

public abstract class ItemChatMsgEnterRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView message;

  @NonNull
  public final GroupMsgSenderView sender;

  /**
   * The subclass passes views from fixed slots of its mapped array, so this parameter order must
   * not change.
   */
  protected ItemChatMsgEnterRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView message, GroupMsgSenderView sender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.message = message;
    this.sender = sender;
  }

  @NonNull
  public static ItemChatMsgEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMsgEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false when inflating rows for a RecyclerView, which attaches item views
    // itself.
    return ViewDataBinding.<ItemChatMsgEnterRoomBinding>inflateInternal(inflater, R.layout.item_chat_msg_enter_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMsgEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMsgEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so parent-dependent layout parameters are not resolved.
    return ViewDataBinding.<ItemChatMsgEnterRoomBinding>inflateInternal(inflater, R.layout.item_chat_msg_enter_room, null, false, component);
  }

  public static ItemChatMsgEnterRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMsgEnterRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_chat_msg_enter_room layout for the cast to hold.
    return (ItemChatMsgEnterRoomBinding)bind(component, view, R.layout.item_chat_msg_enter_room);
  }
}
