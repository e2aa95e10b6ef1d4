package com.obtara.picapica.me;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int settingsIcon = 0x7f04053c;

    public static int settingsTitle = 0x7f04053d;

    public static int showRightArrow = 0x7f040558;

    public static int showSwitch = 0x7f040559;
  }

  public static final class drawable {
    private drawable() {}

    public static int album_round_corner_white = 0x7f08007d;

    public static int bg_cp_couple = 0x7f080098;

    public static int ic_about_us = 0x7f08012b;

    public static int ic_account_safe = 0x7f08012c;

    public static int ic_arrow_gray = 0x7f080134;

    public static int ic_arrow_red = 0x7f080135;

    public static int ic_arrow_white_60 = 0x7f080137;

    public static int ic_black_list = 0x7f08013f;

    public static int ic_clear_cache = 0x7f08014d;

    public static int ic_copy_id = 0x7f08015a;

    public static int ic_cp_avatar_outer = 0x7f08015b;

    public static int ic_cp_heart = 0x7f08015d;

    public static int ic_cp_heart_small = 0x7f08015e;

    public static int ic_cp_house = 0x7f08015f;

    public static int ic_default_picture = 0x7f080163;

    public static int ic_delete_game = 0x7f080164;

    public static int ic_individuation = 0x7f08017e;

    public static int ic_logout = 0x7f08018d;

    public static int ic_me_club = 0x7f0801a0;

    public static int ic_me_customer = 0x7f0801a1;

    public static int ic_me_room = 0x7f0801a2;

    public static int ic_me_safety = 0x7f0801a3;

    public static int ic_me_setting = 0x7f0801a4;

    public static int ic_personal_title_back_dark = 0x7f0801c2;

    public static int ic_personal_title_back_white = 0x7f0801c3;

    public static int ic_personal_title_edit = 0x7f0801c4;

    public static int ic_personal_title_edit_dark = 0x7f0801c5;

    public static int ic_personal_title_more = 0x7f0801c6;

    public static int ic_personal_title_more_dark = 0x7f0801c7;

    public static int ic_private_chat = 0x7f0801ca;

    public static int ic_private_chat_btn = 0x7f0801cb;

    public static int ic_profile_game_edit = 0x7f0801cc;

    public static int ic_switch_off = 0x7f0801eb;

    public static int ic_switch_on = 0x7f0801ec;

    public static int ic_tag_delete = 0x7f0801ee;

    public static int ic_teenager = 0x7f0801ef;

    public static int ic_teenager_intro = 0x7f0801f0;

    public static int ic_title_right_edit = 0x7f0801f4;

    public static int ic_use_list = 0x7f0801f7;

    public static int ic_user_level = 0x7f0801fa;

    public static int ic_user_wallet = 0x7f0801fb;

    public static int ic_video_stop = 0x7f0801fc;

    public static int selector_switch = 0x7f0802b9;
  }

  public static final class id {
    private id() {}

    public static int about_us = 0x7f09003d;

    public static int account_cancel = 0x7f090061;

    public static int account_safe = 0x7f090062;

    public static int appbarLayout = 0x7f090099;

    public static int auth_user = 0x7f0900ab;

    public static int banner = 0x7f0900ce;

    public static int banner_header_bg = 0x7f0900d0;

    public static int bind_phone = 0x7f0900da;

    public static int bind_qq = 0x7f0900db;

    public static int bind_wechat = 0x7f0900dc;

    public static int black_list = 0x7f0900e1;

    public static int bottom_btn = 0x7f0900eb;

    public static int bottom_btn_layout = 0x7f0900ec;

    public static int button_layout = 0x7f090113;

    public static int clear_cache = 0x7f09014a;

    public static int collapsingToolbarLayout = 0x7f090159;

    public static int coordinatorLayout = 0x7f09018c;

    public static int divider_address = 0x7f0901c4;

    public static int divider_id = 0x7f0901c5;

    public static int edit_signature = 0x7f0901dd;

    public static int edit_text_view = 0x7f0901df;

    public static int et_nickname = 0x7f0901ee;

    public static int et_password = 0x7f0901ef;

    public static int flow_layout = 0x7f09021c;

    public static int gender_view = 0x7f090249;

    public static int headerView = 0x7f09027b;

    public static int individuation = 0x7f0902ac;

    public static int iv = 0x7f0902c1;

    public static int ivTeenagerIntro = 0x7f0902d4;

    public static int iv_add = 0x7f0902d5;

    public static int iv_album = 0x7f0902d8;

    public static int iv_album_selected = 0x7f0902d9;

    public static int iv_arrow = 0x7f0902da;

    public static int iv_arrow_avatar = 0x7f0902db;

    public static int iv_arrow_birth = 0x7f0902dc;

    public static int iv_arrow_live = 0x7f0902dd;

    public static int iv_arrow_nickname = 0x7f0902de;

    public static int iv_arrow_signature = 0x7f0902df;

    public static int iv_avatar = 0x7f0902e0;

    public static int iv_avatar_frame = 0x7f0902e2;

    public static int iv_back = 0x7f0902e7;

    public static int iv_chat = 0x7f0902ea;

    public static int iv_chat_btn = 0x7f0902eb;

    public static int iv_clear = 0x7f0902ec;

    public static int iv_cover = 0x7f0902f0;

    public static int iv_cp_heart = 0x7f0902f2;

    public static int iv_cp_heart_small = 0x7f0902f3;

    public static int iv_cp_house = 0x7f0902f4;

    public static int iv_cp_left = 0x7f0902f5;

    public static int iv_cp_left_outer = 0x7f0902f6;

    public static int iv_cp_right = 0x7f0902f8;

    public static int iv_cp_right_outer = 0x7f0902f9;

    public static int iv_default_bg = 0x7f0902fa;

    public static int iv_delete = 0x7f0902fb;

    public static int iv_game_delete = 0x7f0902fe;

    public static int iv_game_icon = 0x7f0902ff;

    public static int iv_header_bg = 0x7f090302;

    public static int iv_icon = 0x7f090303;

    public static int iv_pic = 0x7f09030c;

    public static int iv_play = 0x7f09030e;

    public static int iv_right = 0x7f090313;

    public static int iv_right_arrow = 0x7f090314;

    public static int layout_album = 0x7f090325;

    public static int layout_area = 0x7f090326;

    public static int layout_avatar = 0x7f090328;

    public static int layout_birthday = 0x7f090329;

    public static int layout_bottom = 0x7f09032a;

    public static int layout_cp = 0x7f09032d;

    public static int layout_cp_house = 0x7f09032e;

    public static int layout_division = 0x7f090330;

    public static int layout_game_nickname = 0x7f090331;

    public static int layout_header = 0x7f090333;

    public static int layout_header_bg = 0x7f090334;

    public static int layout_header_root = 0x7f090335;

    public static int layout_like_game = 0x7f090339;

    public static int layout_live = 0x7f09033a;

    public static int layout_modify_nickname = 0x7f09033b;

    public static int layout_my_room = 0x7f09033c;

    public static int layout_nickname = 0x7f09033d;

    public static int layout_other_empty_game = 0x7f09033e;

    public static int layout_other_empty_tag = 0x7f09033f;

    public static int layout_platform = 0x7f090340;

    public static int layout_profile = 0x7f090341;

    public static int layout_room_info = 0x7f090342;

    public static int layout_self_empty_game = 0x7f090346;

    public static int layout_self_empty_tag = 0x7f090347;

    public static int layout_signature = 0x7f090348;

    public static int layout_tag = 0x7f090349;

    public static int layout_wallet_level_root = 0x7f09034b;

    public static int level_layout = 0x7f090357;

    public static int logout = 0x7f090374;

    public static int lottie_live = 0x7f090377;

    public static int menu_item_layout = 0x7f0903a1;

    public static int page = 0x7f09042a;

    public static int privacy_policy = 0x7f090469;

    public static int recyclerView = 0x7f0904a1;

    public static int rootView = 0x7f0904d7;

    public static int rv_album = 0x7f0904e0;

    public static int rv_like_game = 0x7f0904e1;

    public static int space = 0x7f09055e;

    public static int switch_compat = 0x7f090587;

    public static int system_permission_use_list = 0x7f090588;

    public static int tabLayout = 0x7f090589;

    public static int tagLayout = 0x7f09058f;

    public static int tag_flow = 0x7f090594;

    public static int teenager_mode = 0x7f0905a0;

    public static int third_party_use_list = 0x7f0905c1;

    public static int titleBar = 0x7f0905ce;

    public static int toolbar = 0x7f0905d7;

    public static int tv = 0x7f0905f0;

    public static int tvPublishMoment = 0x7f090606;

    public static int tvTeenagerIntro = 0x7f09060a;

    public static int tvTeenagerSubIntro = 0x7f09060b;

    public static int tv_0 = 0x7f09060d;

    public static int tv_1 = 0x7f09060e;

    public static int tv_2 = 0x7f09060f;

    public static int tv_3 = 0x7f090610;

    public static int tv_account_cancel_subtitle = 0x7f090611;

    public static int tv_account_cancel_title = 0x7f090612;

    public static int tv_address = 0x7f090614;

    public static int tv_album_title = 0x7f090616;

    public static int tv_app_name = 0x7f090617;

    public static int tv_area = 0x7f090618;

    public static int tv_area_title = 0x7f090619;

    public static int tv_birthday = 0x7f09061b;

    public static int tv_birthday_title = 0x7f09061c;

    public static int tv_cancel = 0x7f09061e;

    public static int tv_city = 0x7f090620;

    public static int tv_city_title = 0x7f090621;

    public static int tv_constellation = 0x7f090624;

    public static int tv_constellation_title = 0x7f090625;

    public static int tv_content = 0x7f090626;

    public static int tv_cp_house_level = 0x7f090628;

    public static int tv_cp_intimacy = 0x7f090629;

    public static int tv_cp_title = 0x7f09062a;

    public static int tv_create_card = 0x7f09062b;

    public static int tv_create_game = 0x7f09062c;

    public static int tv_create_tag = 0x7f09062d;

    public static int tv_division = 0x7f090633;

    public static int tv_division_title = 0x7f090634;

    public static int tv_edit_tag = 0x7f090636;

    public static int tv_empty_game = 0x7f090637;

    public static int tv_empty_tag = 0x7f090638;

    public static int tv_game_name = 0x7f09063b;

    public static int tv_game_nickname = 0x7f09063c;

    public static int tv_go_room = 0x7f09063d;

    public static int tv_habit_title = 0x7f09063f;

    public static int tv_id = 0x7f090640;

    public static int tv_ip = 0x7f090641;

    public static int tv_like_game_title = 0x7f090644;

    public static int tv_limit = 0x7f090645;

    public static int tv_live = 0x7f090646;

    public static int tv_live_title = 0x7f090647;

    public static int tv_money_unit = 0x7f09064a;

    public static int tv_money_value = 0x7f09064b;

    public static int tv_my_level = 0x7f09064d;

    public static int tv_my_level_num = 0x7f09064e;

    public static int tv_my_level_title = 0x7f09064f;

    public static int tv_my_wallet = 0x7f090650;

    public static int tv_name = 0x7f090651;

    public static int tv_nickname = 0x7f090652;

    public static int tv_platform = 0x7f090655;

    public static int tv_platform_title = 0x7f090656;

    public static int tv_profile_title = 0x7f090657;

    public static int tv_remove = 0x7f09065a;

    public static int tv_right_text = 0x7f09065e;

    public static int tv_room_name = 0x7f090661;

    public static int tv_room_title = 0x7f090662;

    public static int tv_save = 0x7f090663;

    public static int tv_signature = 0x7f090667;

    public static int tv_signature_title = 0x7f090668;

    public static int tv_tag_count = 0x7f09066b;

    public static int tv_tip = 0x7f09066d;

    public static int tv_title = 0x7f09066e;

    public static int tv_version = 0x7f090675;

    public static int use_list = 0x7f090685;

    public static int user_like_game_item = 0x7f09068c;

    public static int user_protocol = 0x7f09068e;

    public static int user_specification = 0x7f090691;

    public static int videoView = 0x7f090698;

    public static int viewPager = 0x7f0906a1;

    public static int view_0 = 0x7f0906a4;

    public static int view_1 = 0x7f0906a5;

    public static int view_2 = 0x7f0906a6;

    public static int view_3 = 0x7f0906a7;

    public static int wallet_layout = 0x7f0906c0;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 0x7f0c001c;

    public static int activity_account_safe = 0x7f0c001d;

    public static int activity_add_hobby = 0x7f0c001f;

    public static int activity_black_list = 0x7f0c0021;

    public static int activity_choose_game = 0x7f0c0023;

    public static int activity_close_teenager_mode = 0x7f0c0024;

    public static int activity_edit_profile = 0x7f0c0028;

    public static int activity_game_edit = 0x7f0c002a;

    public static int activity_modify_profile = 0x7f0c0034;

    public static int activity_open_teenager_mode = 0x7f0c0036;

    public static int activity_personal = 0x7f0c0037;

    public static int activity_safe_auth = 0x7f0c003a;

    public static int activity_settings = 0x7f0c003d;

    public static int activity_teenager_mode = 0x7f0c003f;

    public static int activity_teenager_mode_opened = 0x7f0c0040;

    public static int activity_use_list = 0x7f0c0043;

    public static int activity_video_play = 0x7f0c0045;

    public static int fragment_add_hobby = 0x7f0c00c4;

    public static int fragment_me = 0x7f0c00cd;

    public static int fragment_profile = 0x7f0c00d2;

    public static int item_black_user = 0x7f0c00dd;

    public static int item_edit_album = 0x7f0c00e8;

    public static int item_edit_album_add = 0x7f0c00e9;

    public static int item_game_choose = 0x7f0c00eb;

    public static int item_me_banner = 0x7f0c00f5;

    public static int item_person_tag = 0x7f0c00fe;

    public static int item_person_tag_edit = 0x7f0c00ff;

    public static int item_personal_album_banner = 0x7f0c0100;

    public static int item_personal_album_small = 0x7f0c0101;

    public static int item_teenager_video = 0x7f0c0108;

    public static int item_user_like_game = 0x7f0c0109;

    public static int layout_cp = 0x7f0c0115;

    public static int layout_me_header = 0x7f0c0122;

    public static int layout_personal_bottom = 0x7f0c0124;

    public static int layout_personal_header = 0x7f0c0125;

    public static int layout_personal_title_bar = 0x7f0c0128;

    public static int layout_settings_item = 0x7f0c012a;

    public static int layout_wallet_level = 0x7f0c012d;

    public static int verification_code_input = 0x7f0c01bb;

    public static int view_verify_code = 0x7f0c01d1;
  }

  public static final class string {
    private string() {}

    public static int account_bind = 0x7f12013d;

    public static int account_unbind = 0x7f12013e;
  }

  public static final class style {
    private style() {}

    public static int textview_style = 0x7f1304a7;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] SettingsItemLayout = { 0x7f04053c, 0x7f04053d, 0x7f040558, 0x7f040559 };

    public static int SettingsItemLayout_settingsIcon = 0;

    public static int SettingsItemLayout_settingsTitle = 1;

    public static int SettingsItemLayout_showRightArrow = 2;

    public static int SettingsItemLayout_showSwitch = 3;
  }
}
