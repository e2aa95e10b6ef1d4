package com.obtara.picapica.chatroom;

public final class R {
  private R() {}

  public static final class array {
    public static int create_room_title = 2130903040;

    public static int kick_off_time = 2130903045;

    private array() {}
  }

  public static final class attr {
    public static int border_center_position = 2130968720;

    public static int border_color = 2130968721;

    public static int border_color_center = 2130968722;

    public static int border_color_end = 2130968723;

    public static int border_color_orientation = 2130968724;

    public static int border_color_start = 2130968725;

    public static int border_width = 2130968726;

    public static int fill_after_scroll = 2130969260;

    public static int fill_center_position = 2130969261;

    public static int fill_color = 2130969262;

    public static int fill_color_center = 2130969263;

    public static int fill_color_end = 2130969264;

    public static int fill_color_orientation = 2130969265;

    public static int fill_color_start = 2130969266;

    public static int scroll_first_delay = 2130969900;

    public static int scroll_interval = 2130969901;

    public static int scroll_mode = 2130969902;

    private attr() {}
  }

  public static final class color {
    public static int blue_100 = 2131099697;

    public static int blue_300 = 2131099698;

    public static int blue_500 = 2131099699;

    public static int blue_700 = 2131099700;

    public static int green_100 = 2131099882;

    public static int green_300 = 2131099883;

    public static int green_500 = 2131099884;

    public static int green_700 = 2131099885;

    public static int grey_100 = 2131099886;

    public static int grey_300 = 2131099887;

    public static int magnolia_100 = 2131100309;

    public static int magnolia_50 = 2131100310;

    public static int purple_500 = 2131100588;

    public static int red_100 = 2131100591;

    public static int red_300 = 2131100592;

    public static int red_500 = 2131100593;

    public static int red_700 = 2131100594;

    public static int teal_200 = 2131100625;

    public static int teal_300 = 2131100626;

    public static int yellow_100 = 2131100689;

    public static int yellow_300 = 2131100690;

    public static int yellow_500 = 2131100691;

    public static int yellow_700 = 2131100692;

    private color() {}
  }

  public static final class drawable {
    public static int bg_bottom_dialog = 2131230863;

    public static int bg_btn_create_room = 2131230864;

    public static int bg_btn_friend_add_on = 2131230865;

    public static int bg_btn_together_broadcast = 2131230867;

    public static int bg_choose_room_background_item_mask = 2131230870;

    public static int bg_cursor = 2131230873;

    public static int bg_edit_decor = 2131230874;

    public static int bg_edit_room_name = 2131230875;

    public static int bg_marquee_default = 2131230879;

    public static int bg_off_mic_zone = 2131230880;

    public static int bg_room_minimization = 2131230881;

    public static int bg_topic = 2131230885;

    public static int bg_user_info_couple = 2131230886;

    public static int bg_user_info_no_couple = 2131230887;

    public static int bg_view_on_mic = 2131230889;

    public static int bg_view_on_mic_couple = 2131230890;

    public static int ic_checked = 2131231051;

    public static int ic_close_banner = 2131231055;

    public static int ic_close_bottom_sheet_off_mic_users = 2131231056;

    public static int ic_close_room = 2131231058;

    public static int ic_copy = 2131231065;

    public static int ic_cp_list = 2131231072;

    public static int ic_edit = 2131231085;

    public static int ic_female = 2131231088;

    public static int ic_female_no_bg = 2131231089;

    public static int ic_gift = 2131231092;

    public static int ic_gift_multi = 2131231093;

    public static int ic_male = 2131231134;

    public static int ic_male_no_bg = 2131231135;

    public static int ic_message = 2131231143;

    public static int ic_message_unread_badge = 2131231146;

    public static int ic_mic = 2131231147;

    public static int ic_mic_empty = 2131231148;

    public static int ic_more = 2131231151;

    public static int ic_more_dot = 2131231153;

    public static int ic_plus = 2131231177;

    public static int ic_public_notice = 2131231181;

    public static int ic_room_close = 2131231185;

    public static int ic_room_minimize = 2131231186;

    public static int ic_room_notice = 2131231187;

    public static int ic_room_setting = 2131231188;

    public static int ic_selected_white = 2131231197;

    public static int ic_unchecked = 2131231221;

    public static int ic_user_info_no_couple = 2131231225;

    public static int selector_checkbox = 2131231414;

    private drawable() {}
  }

  public static final class id {
    public static int BL_TR = 2131296258;

    public static int BOTTOM_TOP = 2131296261;

    public static int BR_TL = 2131296262;

    public static int LEFT_RIGHT = 2131296271;

    public static int RIGHT_LEFT = 2131296282;

    public static int TL_BR = 2131296300;

    public static int TR_BL = 2131296305;

    public static int add_on = 2131296391;

    public static int arrow_background = 2131296414;

    public static int at = 2131296418;

    public static int audience_desc = 2131296419;

    public static int audience_info = 2131296420;

    public static int audience_number = 2131296421;

    public static int audience_zone = 2131296422;

    public static int avatar = 2131296451;

    public static int avatar_decor = 2131296453;

    public static int badge = 2131296461;

    public static int bg_blur = 2131296472;

    public static int bottom_layout = 2131296497;

    public static int broadcaster_zone = 2131296508;

    public static int btn_cancel = 2131296515;

    public static int btn_copy = 2131296518;

    public static int btn_create = 2131296519;

    public static int btn_edit = 2131296521;

    public static int btn_jump = 2131296523;

    public static int btn_save = 2131296528;

    public static int cancel = 2131296536;

    public static int chat_recycler_view = 2131296569;

    public static int checkbox = 2131296575;

    public static int cl_action = 2131296582;

    public static int cl_topic = 2131296585;

    public static int close = 2131296591;

    public static int confirm = 2131296610;

    public static int container = 2131296622;

    public static int container_couple = 2131296623;

    public static int container_no_couple = 2131296624;

    public static int couple = 2131296655;

    public static int cp_level = 2131296656;

    public static int cp_list = 2131296657;

    public static int cp_name = 2131296658;

    public static int desc = 2131296683;

    public static int divider_0 = 2131296705;

    public static int divider_1 = 2131296706;

    public static int divider_2 = 2131296707;

    public static int do_not_notify = 2131296711;

    public static int edit_message = 2131296729;

    public static int edit_text = 2131296734;

    public static int empty_hint = 2131296740;

    public static int et_room_name = 2131296752;

    public static int gender = 2131296836;

    public static int gender_age_label = 2131296839;

    public static int gift_multi = 2131296855;

    public static int guideline = 2131296887;

    public static int hint_empty_notice = 2131296896;

    public static int image = 2131296916;

    public static int image_bg = 2131296918;

    public static int invite = 2131296945;

    public static int iv_add_on = 2131296982;

    public static int iv_arrow = 2131296986;

    public static int iv_bg = 2131297000;

    public static int iv_cp_house = 2131297012;

    public static int iv_level = 2131297028;

    public static int iv_no_couple = 2131297033;

    public static int iv_together_broadcast = 2131297047;

    public static int label_room_type = 2131297055;

    public static int label_topic = 2131297056;

    public static int layout_room_info = 2131297090;

    public static int level = 2131297108;

    public static int ll_info = 2131297129;

    public static int ll_room_type = 2131297132;

    public static int ll_title = 2131297133;

    public static int lottie = 2131297141;

    public static int lottie_speak = 2131297144;

    public static int marquee_view = 2131297155;

    public static int mask = 2131297156;

    public static int message = 2131297192;

    public static int mic_host = 2131297206;

    public static int mic_row_one_left = 2131297207;

    public static int mic_row_one_right = 2131297208;

    public static int middle = 2131297209;

    public static int mode_forever = 2131297211;

    public static int mode_once = 2131297212;

    public static int more = 2131297224;

    public static int name = 2131297273;

    public static int name_background = 2131297274;

    public static int ok = 2131297310;

    public static int page = 2131297322;

    public static int party_banner = 2131297336;

    public static int pick_broadcaster = 2131297355;

    public static int prof = 2131297387;

    public static int public_notice = 2131297414;

    public static int recycler_view = 2131297443;

    public static int rl_background = 2131297483;

    public static int rl_title = 2131297485;

    public static int role = 2131297487;

    public static int room_avatar = 2131297488;

    public static int room_close = 2131297489;

    public static int room_id = 2131297490;

    public static int room_name = 2131297493;

    public static int send_gift = 2131297569;

    public static int send_message = 2131297570;

    public static int sender = 2131297572;

    public static int tags = 2131297694;

    public static int tip = 2131297734;

    public static int title = 2131297740;

    public static int together_broadcast = 2131297749;

    public static int top_bottom = 2131297759;

    public static int topic_couple = 2131297762;

    public static int topic_gang_up = 2131297763;

    public static int tv_add_on = 2131297811;

    public static int tv_content = 2131297830;

    public static int tv_level = 2131297858;

    public static int tv_together_broadcast = 2131297903;

    public static int type_person_3 = 2131297910;

    public static int type_person_5 = 2131297911;

    public static int user_id = 2131297929;

    public static int user_tag = 2131297939;

    public static int view_couple = 2131297962;

    public static int view_pager = 2131297969;

    public static int view_send_gift = 2131297972;

    private id() {}
  }

  public static final class layout {
    public static int activity_chatroom = 2131492898;

    public static int activity_create_room = 2131492903;

    public static int dialog_audience = 2131493020;

    public static int dialog_bottom = 2131493023;

    public static int dialog_choose_room_background = 2131493025;

    public static int dialog_join_mic_by_invite = 2131493033;

    public static int dialog_join_mic_by_self = 2131493034;

    public static int dialog_simple = 2131493043;

    public static int dialog_user = 2131493044;

    public static int fragment_chatroom = 2131493061;

    public static int item_audience = 2131493084;

    public static int item_chat_msg_enter_room = 2131493086;

    public static int item_chat_msg_normal = 2131493087;

    public static int item_chat_msg_room_notice = 2131493088;

    public static int item_chat_msg_send_gift = 2131493089;

    public static int item_chat_msg_sys_notice = 2131493090;

    public static int item_choose_room_background = 2131493091;

    public static int item_party_banner = 2131493116;

    public static int layout_audience_zone = 2131493133;

    public static int layout_broadcaster_zone = 2131493138;

    public static int popup_public_notice = 2131493249;

    public static int view_audience = 2131493308;

    public static int view_broadcaster = 2131493310;

    public static int view_room_marquee = 2131493326;

    public static int view_room_minimization = 2131493327;

    private layout() {}
  }

  public static final class raw {
    public static int lottie_speaking = 2131820546;

    private raw() {}
  }

  public static final class string {
    public static int add_on = 2131886409;

    public static int at = 2131886421;

    public static int audiences_count = 2131886423;

    public static int cancel = 2131886490;

    public static int close_room = 2131886588;

    public static int confirm = 2131886592;

    public static int cp_level = 2131886650;

    public static int create_room = 2131886656;

    public static int desc_audience = 2131886678;

    public static int desc_permission_reject = 2131886679;

    public static int do_not_notify_forever = 2131886685;

    public static int empty_mic_guest = 2131886693;

    public static int empty_mic_owner = 2131886694;

    public static int hint_copy_room_id = 2131886783;

    public static int hint_miss_room_title = 2131886784;

    public static int hint_miss_room_topic = 2131886785;

    public static int hint_public_notice = 2131886786;

    public static int invite_join_mic = 2131886806;

    public static int invited = 2131886808;

    public static int invited_by_owner = 2131886809;

    public static int join_mic_self = 2131886819;

    public static int kick_off = 2131886827;

    public static int leave_mic = 2131886836;

    public static int make_couple = 2131886884;

    public static int my_friend = 2131886991;

    public static int no_cp_line_1 = 2131887018;

    public static int no_cp_line_2 = 2131887019;

    public static int no_interest = 2131887026;

    public static int number_audience = 2131887033;

    public static int pick_broadcaster = 2131887060;

    public static int pick_off_mic = 2131887061;

    public static int pick_on_mic = 2131887062;

    public static int play_now = 2131887069;

    public static int private_message = 2131887079;

    public static int prof = 2131887080;

    public static int room_background = 2131887214;

    public static int room_id = 2131887215;

    public static int room_name_edit_hint = 2131887216;

    public static int room_notice = 2131887217;

    public static int room_person_five = 2131887218;

    public static int room_person_three = 2131887219;

    public static int room_role_guest = 2131887220;

    public static int room_role_host = 2131887221;

    public static int room_setting = 2131887222;

    public static int room_title_topic = 2131887223;

    public static int room_type = 2131887224;

    public static int save = 2131887226;

    public static int send_message = 2131887244;

    public static int talk_a_while = 2131887403;

    public static int tip_been_kick_off_room = 2131887414;

    public static int tip_confirm_quit_room = 2131887415;

    public static int tip_kick_off_mic = 2131887416;

    public static int tip_kick_off_room = 2131887417;

    public static int tip_leave_room = 2131887418;

    public static int tip_off = 2131887419;

    public static int tip_owner_leave = 2131887420;

    public static int tip_owner_recover_room = 2131887421;

    public static int tip_room_closed = 2131887422;

    public static int title_choose_room_background = 2131887426;

    public static int title_create_room = 2131887427;

    public static int title_permission_reject = 2131887428;

    public static int title_public_notice = 2131887429;

    public static int together_broadcast = 2131887436;

    public static int update_room = 2131887458;

    public static int user_id = 2131887462;

    public static int user_level = 2131887463;

    public static int wechat = 2131887471;

    public static int wechat_moment = 2131887478;

    private string() {}
  }

  public static final class styleable {
    public static int[] MarqueeTextView = {2130969260, 2130969900, 2130969901, 2130969902};

    public static int MarqueeTextView_fill_after_scroll = 0;

    public static int MarqueeTextView_scroll_first_delay = 1;

    public static int MarqueeTextView_scroll_interval = 2;

    public static int MarqueeTextView_scroll_mode = 3;

    public static int[] RoundCornerGradientButton = {2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
        2130968725, 2130968726, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266};

    public static int RoundCornerGradientButton_border_center_position = 0;

    public static int RoundCornerGradientButton_border_color = 1;

    public static int RoundCornerGradientButton_border_color_center = 2;

    public static int RoundCornerGradientButton_border_color_end = 3;

    public static int RoundCornerGradientButton_border_color_orientation = 4;

    public static int RoundCornerGradientButton_border_color_start = 5;

    public static int RoundCornerGradientButton_border_width = 6;

    public static int RoundCornerGradientButton_fill_center_position = 7;

    public static int RoundCornerGradientButton_fill_color = 8;

    public static int RoundCornerGradientButton_fill_color_center = 9;

    public static int RoundCornerGradientButton_fill_color_end = 10;

    public static int RoundCornerGradientButton_fill_color_orientation = 11;

    public static int RoundCornerGradientButton_fill_color_start = 12;

    private styleable() {}
  }
}
