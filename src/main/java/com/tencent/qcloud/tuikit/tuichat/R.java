package com.tencent.qcloud.tuikit.tuichat;

/**
 * The chat module's resources (the IM UI kit's chat module, whose R the first commit lacks): names
 * that other R.java files give keep their ids; the others have ids of their own, from 0x0b00 of
 * their type.
 */
public final class R {
  private R() {
  }

  public static final class color {
    public static int white = 0x7f060402;

    private color() {
    }
  }

  public static final class id {
    public static int actionBtn = 0x7f090064;

    public static int actionRv = 0x7f09006a;

    public static int actionTv = 0x7f090b00;

    public static int addBtn = 0x7f090b01;

    public static int addLayout = 0x7f090b02;

    public static int content = 0x7f090171;

    public static int contentTv = 0x7f090174;

    public static int deleteIv = 0x7f090b03;

    public static int descTv = 0x7f090b04;

    public static int empty_view = 0x7f090b05;

    public static int giftIv = 0x7f090b06;

    public static int iconIv = 0x7f090b07;

    public static int ivGiftIcon = 0x7f0902c8;

    public static int linkTitle = 0x7f090b08;

    public static int linkTv = 0x7f090b09;

    public static int live_state_bg = 0x7f090b0a;

    public static int messageEt = 0x7f090b0b;

    public static int messageRv = 0x7f090b0c;

    public static int messageTv = 0x7f090b0d;

    public static int msgTv = 0x7f090b0e;

    public static int noticeTv = 0x7f090b0f;

    public static int numTv = 0x7f090b10;

    public static int root = 0x7f0904d6;

    public static int rootView = 0x7f0904d7;

    public static int tipsTv = 0x7f090b11;

    public static int titleBar = 0x7f0905ce;

    public static int titleTv = 0x7f0905d0;

    public static int tvGiftName = 0x7f0905fb;

    public static int tvGiftState = 0x7f090b12;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_add_common_message = 0x7f0c0b00;

    public static int chat_common_msg_fragment = 0x7f0c0b01;

    public static int chat_item_common_msg_horizontal = 0x7f0c0b02;

    public static int chat_item_common_msg_vertical = 0x7f0c0b03;

    public static int custom_message_club_action = 0x7f0c0b04;

    public static int custom_message_gift = 0x7f0c0b05;

    public static int custom_message_magic_gift = 0x7f0c0b06;

    public static int custom_message_notice = 0x7f0c0b07;

    public static int custom_message_redirect = 0x7f0c0b08;

    public static int custom_message_room_share = 0x7f0c0b09;

    public static int custom_message_tips_action = 0x7f0c0b0a;

    public static int item_club_action = 0x7f0c0b0b;

    private layout() {
    }
  }

  public static final class string {
    public static int add_common_message = 0x7f120b00;

    public static int chat_magic_gift_status_expired = 0x7f120b01;

    public static int chat_magic_gift_status_grab_all = 0x7f120b02;

    public static int chat_magic_gift_status_received = 0x7f120b03;

    public static int chat_magic_gift_status_waiting = 0x7f120b04;

    public static int common_message_add = 0x7f120b05;

    public static int common_message_empty = 0x7f120b06;

    public static int no_support_msg = 0x7f120b07;

    private string() {
    }
  }
}
