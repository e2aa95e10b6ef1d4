/*
 * Exposes the three views of the normal chat message row, an avatar, a sender view and a message
 * text, as final fields, with static factories that inflate R.layout.item_chat_msg_normal or
 * attach to a view already inflated from it. It has the same shape as the room-entry row binding
 * but refers to a different layout. No variables are declared, so content is set directly through
 * the fields.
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

public abstract class ItemChatMsgNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView message;

  @NonNull
  public final GroupMsgSenderView sender;

  /**
   * The subclass supplies views from fixed array slots in this exact parameter order.
   */
  protected ItemChatMsgNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView message, GroupMsgSenderView sender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.message = message;
    this.sender = sender;
  }

  @NonNull
  public static ItemChatMsgNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMsgNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false for RecyclerView rows, since the list attaches item views itself.
    return ViewDataBinding.<ItemChatMsgNormalBinding>inflateInternal(inflater, R.layout.item_chat_msg_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMsgNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMsgNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so parent-dependent layout parameters are not resolved.
    return ViewDataBinding.<ItemChatMsgNormalBinding>inflateInternal(inflater, R.layout.item_chat_msg_normal, null, false, component);
  }

  public static ItemChatMsgNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMsgNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_chat_msg_normal layout; the returned binding is cast to
    // this type.
    return (ItemChatMsgNormalBinding)bind(component, view, R.layout.item_chat_msg_normal);
  }
}
