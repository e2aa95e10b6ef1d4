/*
 * Holds final references to the avatar, sender view and message text of the gift chat item, and
 * offers static ways to obtain the binding. The overloads without a component fetch the default
 * DataBindingComponent and forward to the deprecated overloads. Those overloads either inflate
 * item_chat_msg_send_gift through inflateInternal or bind an existing view with that layout id.
 * Subclasses pass the three views through the protected constructor in the order avatar, message,
 * sender.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import com.obtara.picapica.chatroom.widget.GroupMsgSenderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.item_chat_msg_send_gift: the giver's avatar and name, and the gift line.
 */
public abstract class ItemChatMsgSendGiftBinding extends ViewDataBinding {
  /**
   * Like message and sender, this is set once in the constructor and final afterwards.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView message;

  /**
   * Typed as GroupMsgSenderView, so the view under this id in the layout must be of that class for
   * the binding cast to succeed.
   */
  @NonNull
  public final GroupMsgSenderView sender;

  protected ItemChatMsgSendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView message, GroupMsgSenderView sender) {
    // ItemChatMsgSendGiftBindingImpl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.message = message;
    this.sender = sender;
  }

  @NonNull
  public static ItemChatMsgSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved here so that both inflate paths end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_msg_send_gift, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemChatMsgSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the item is left detached
    // for the caller to add.
    return ViewDataBinding.<ItemChatMsgSendGiftBinding>inflateInternal(inflater, R.layout.item_chat_msg_send_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMsgSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_msg_send_gift, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChatMsgSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatMsgSendGiftBinding>inflateInternal(inflater, R.layout.item_chat_msg_send_gift, null, false, component);
  }

  public static ItemChatMsgSendGiftBinding bind(@NonNull View view) {
    // Binds an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChatMsgSendGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding for this view and layout id is of this type.
    return (ItemChatMsgSendGiftBinding)bind(component, view, R.layout.item_chat_msg_send_gift);
  }
}
