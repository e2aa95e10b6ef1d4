package com.obtara.picapica.message;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int bg_magic_gift_condition_selector = 2131230878;

    public static int ic_amazing_gift_list_bg = 2131231023;

    public static int ic_amazing_magic_gift_bg = 2131231025;

    public static int ic_amazing_magic_gift_tips = 2131231026;

    public static int ic_bg_grab_magic_gift = 2131231038;

    public static int ic_grab_magic_gift_record_bg = 2131231094;

    public static int ic_magic_condition_selected = 2131231121;

    public static int ic_magic_condition_unselect = 2131231122;

    public static int ic_magic_gift_bg = 2131231123;

    public static int ic_magic_gift_help = 2131231124;

    public static int ic_magic_gift_recharge_arrow = 2131231125;

    public static int ic_magic_gift_record_arrow = 2131231126;

    public static int ic_magic_gift_refresh = 2131231127;

    public static int ic_magic_gift_rule_title = 2131231128;

    public static int ic_magic_gift_send_btn_bg = 2131231129;

    public static int ic_magic_gift_title = 2131231130;

    public static int ic_super_gift_list_bg = 2131231207;

    public static int ic_super_magic_gift_bg = 2131231209;

    public static int ic_super_magic_gift_tips = 2131231210;

    private drawable() {
    }
  }

  public static final class id {
    public static int actionBtn = 2131296356;

    public static int actionLayout = 2131296360;

    public static int amazingGiftLayout = 2131296401;

    public static int amazingGiftTips = 2131296402;

    public static int amazingMagicGiftCoin = 2131296403;

    public static int avatarIcon = 2131296452;

    public static int avatar_view = 2131296457;

    public static int backIv = 2131296459;

    public static int close = 2131296591;

    public static int conditionContentRv = 2131296608;

    public static int conditionRg = 0x7f090b40;

    public static int conditionRv = 2131296609;

    public static int container = 2131296622;

    public static int contentTv = 2131296628;

    public static int contentTypeTv = 2131296629;

    public static int date = 2131296669;

    public static int dateTv = 2131296670;

    public static int fragmentContainer = 2131296817;

    public static int genderLabel = 2131296837;

    public static int giftCoin = 2131296844;

    public static int giftCoinTotal = 2131296845;

    public static int giftIcon = 2131296846;

    public static int giftListLayout = 2131296848;

    public static int giftName = 2131296849;

    public static int giftRv = 2131296850;

    public static int grabRecordRv = 2131296862;

    public static int greet_btn = 2131296865;

    public static int headerLayout = 2131296890;

    public static int invite_btn = 2131296946;

    public static int itemView = 2131296952;

    public static int item_view = 2131296960;

    public static int ivAmazingGift = 2131296962;

    public static int ivAvatar = 2131296963;

    public static int ivCoin = 2131296965;

    public static int ivGiftIcon = 2131296968;

    public static int ivGiftTitle = 2131296969;

    public static int ivMagicGiftType = 2131296972;

    public static int ivSelect = 2131296978;

    public static int ivSuperGift = 2131296979;

    public static int label_gender = 2131297053;

    public static int layout = 2131297060;

    public static int level_icon = 2131297109;

    public static int messageViewPager = 2131297196;

    public static int message_tab_layout = 2131297203;

    public static int nickname = 2131297293;

    public static int page = 2131297322;

    public static int recyclerView = 2131297441;

    public static int refreshLayout = 2131297445;

    public static int searchEt = 2131297519;

    public static int selectNum = 2131297547;

    public static int sendGift = 2131297567;

    public static int superGiftLayout = 2131297666;

    public static int superGiftTips = 2131297667;

    public static int superMagicGiftCoin = 2131297668;

    public static int tags_flow = 2131297695;

    public static int tips1 = 2131297736;

    public static int tips2 = 2131297737;

    public static int title = 2131297740;

    public static int titleBar = 2131297742;

    public static int titleTv = 2131297744;

    public static int tvCoin = 2131297783;

    public static int tvConditionType = 2131297784;

    public static int tvGiftName = 2131297787;

    public static int tvGiftNum = 2131297788;

    public static int tvMagicGiftType = 2131297792;

    public static int tvName = 2131297796;

    public static int tvNickname = 2131297797;

    public static int tvRecharge = 2131297799;

    public static int tv_user_name = 2131297907;

    public static int viewRecord = 2131297954;

    public static int viewRecordLayout = 2131297955;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_conversation_half = 2131492902;

    public static int activity_grab_magical_gift_record = 2131492907;

    public static int activity_interact_notity = 2131492908;

    public static int activity_magical_gift = 2131492912;

    public static int activity_magical_gift_rule = 2131492913;

    public static int activity_user_select = 2131492932;

    public static int dialog_grab_magic_gift_failed = 2131493030;

    public static int dialog_grab_magic_gift_succeed = 2131493031;

    public static int fragment_message = 2131493070;

    public static int fragment_new_friends = 2131493073;

    public static int item_grab_magic_gift_recorder = 2131493100;

    public static int item_group_member = 2131493101;

    public static int item_interact_notify = 2131493105;

    public static int item_magic_gift = 2131493106;

    public static int item_magic_git_condition = 2131493107;

    public static int item_magic_git_condition_content = 2131493108;

    public static int item_new_friend = 2131493114;

    public static int item_radio_button = 0x7f0c0b40;

    private layout() {
    }
  }

  public static final class string {
    public static int chat = 2131886502;

    public static int chat_new_friends = 2131886539;

    public static int gift_record = 2131886739;

    public static int interact_notify = 2131886802;

    public static int inviting = 2131886810;

    public static int like = 2131886838;

    public static int magic_gift_count = 2131886881;

    public static int message = 2131886914;

    public static int neting = 2131887012;

    public static int not_login = 2131887031;

    public static int pica_coin_count = 2131887058;

    public static int price_total = 2131887073;

    public static int sending = 2131887249;

    public static int share_right_now = 2131887362;

    public static int view_gift_record = 2131887466;

    private string() {
    }
  }
}
