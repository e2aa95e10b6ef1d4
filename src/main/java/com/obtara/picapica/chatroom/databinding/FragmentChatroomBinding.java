/*
 * Holds typed references to the views of the chat room screen layout and one bindable
 * click-handler variable, and offers static factories that inflate that layout or attach to a view
 * already inflated from it. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_chatroom, and bind ends in the base class bind for the same layout. The
 * concrete subclass maps the inflated views into the final fields through the protected
 * constructor and implements setClick. Callers set the Click handler on the returned binding;
 * until then getClick returns null and the message view's click does nothing.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.base.widget.CommonButton;
import com.obtara.base.widget.SendGiftView;
import com.obtara.picapica.chatroom.ChatroomFragment;
import com.obtara.picapica.chatroom.R;
import com.obtara.picapica.chatroom.widget.AudienceZone;
import com.obtara.picapica.chatroom.widget.BroadcasterZone;
import com.obtara.picapica.chatroom.widget.RoomMarqueeView;
import com.youth.banner.Banner;

public abstract class FragmentChatroomBinding extends ViewDataBinding {
  @NonNull
  public final AudienceZone audienceZone;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final BroadcasterZone broadcasterZone;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView cpList;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final ImageView giftMulti;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView ivTogetherBroadcast;

  @NonNull
  public final ConstraintLayout layoutRoomInfo;

  @NonNull
  public final RoomMarqueeView marqueeView;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView more;

  @NonNull
  public final Banner partyBanner;

  @NonNull
  public final ImageView publicNotice;

  @NonNull
  public final ImageView roomAvatar;

  @NonNull
  public final ImageView roomClose;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final CommonButton sendMessage;

  @NonNull
  public final ConstraintLayout togetherBroadcast;

  @NonNull
  public final TextView tvTogetherBroadcast;

  @NonNull
  public final SendGiftView viewSendGift;

  @Bindable
  protected ChatroomFragment.Click mClick;

  /**
   * The subclass passes views taken from its mapped array, so every view parameter must sit in the
   * same order as in this signature; _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected FragmentChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudienceZone audienceZone, ImageView badge, ConstraintLayout bottomLayout,
      BroadcasterZone broadcasterZone, ImageView btnCopy, RecyclerView chatRecyclerView,
      ConstraintLayout clAction, ConstraintLayout container, ImageView cpList, EditText editMessage,
      ImageView giftMulti, Guideline guideline, ImageView imageBg, ImageView ivTogetherBroadcast,
      ConstraintLayout layoutRoomInfo, RoomMarqueeView marqueeView, ImageView message,
      ImageView more, Banner partyBanner, ImageView publicNotice, ImageView roomAvatar,
      ImageView roomClose, TextView roomId, TextView roomName, CommonButton sendMessage,
      ConstraintLayout togetherBroadcast, TextView tvTogetherBroadcast,
      SendGiftView viewSendGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audienceZone = audienceZone;
    this.badge = badge;
    this.bottomLayout = bottomLayout;
    this.broadcasterZone = broadcasterZone;
    this.btnCopy = btnCopy;
    this.chatRecyclerView = chatRecyclerView;
    this.clAction = clAction;
    this.container = container;
    this.cpList = cpList;
    this.editMessage = editMessage;
    this.giftMulti = giftMulti;
    this.guideline = guideline;
    this.imageBg = imageBg;
    this.ivTogetherBroadcast = ivTogetherBroadcast;
    this.layoutRoomInfo = layoutRoomInfo;
    this.marqueeView = marqueeView;
    this.message = message;
    this.more = more;
    this.partyBanner = partyBanner;
    this.publicNotice = publicNotice;
    this.roomAvatar = roomAvatar;
    this.roomClose = roomClose;
    this.roomId = roomId;
    this.roomName = roomName;
    this.sendMessage = sendMessage;
    this.togetherBroadcast = togetherBroadcast;
    this.tvTogetherBroadcast = tvTogetherBroadcast;
    this.viewSendGift = viewSendGift;
  }

  /**
   * Stores the handler, marks it dirty and schedules a rebind in the subclass; passing null makes
   * later clicks on the message view do nothing.
   */
  public abstract void setClick(@Nullable ChatroomFragment.Click click);

  /**
   * Returns whatever setClick last stored, or null if it was never called.
   */
  @Nullable
  public ChatroomFragment.Click getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom binding adapters registered there
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentChatroomBinding>inflateInternal(inflater, R.layout.fragment_chatroom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout_width and layout_height from a parent are not
    // resolved at inflation time.
    return ViewDataBinding.<FragmentChatroomBinding>inflateInternal(inflater, R.layout.fragment_chatroom, null, false, component);
  }

  public static FragmentChatroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_chatroom layout; the cast relies on the
    // base class returning the binding for that layout.
    return (FragmentChatroomBinding)bind(component, view, R.layout.fragment_chatroom);
  }
}
