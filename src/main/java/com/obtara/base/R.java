package com.obtara.base;

public final class R {
    private R() {
    }

    /**
     * Attribute declarations.
     */
    public static final class attr {
        public static int avatar_height = 2130968650;
        public static int avatar_width = 2130968651;
        private attr() {
        }
    }

    /**
     * Color declarations.
     */
    public static final class color {
        public static int black = 2131099684;
        public static int black_10 = 2131099685;
        public static int black_20 = 2131099686;
        public static int black_30 = 2131099687;
        public static int black_40 = 2131099688;
        public static int black_5 = 2131099689;
        public static int black_50 = 2131099690;
        public static int black_60 = 2131099691;
        public static int black_70 = 2131099692;
        public static int black_8 = 2131099693;
        public static int black_80 = 2131099694;
        public static int black_90 = 2131099695;
        public static int color_242424 = 2131099753;
        public static int color_261C27 = 2131099754;
        public static int color_292929 = 2131099755;
        public static int color_2d2d2d = 2131099756;
        public static int color_312732 = 2131099757;
        public static int color_313131 = 2131099758;
        public static int color_333333 = 2131099759;
        public static int color_3A3A3A = 2131099760;
        public static int color_3C333D = 2131099761;
        public static int color_4B374D = 2131099762;
        public static int color_662730ff = 2131099763;
        public static int color_66ff27d0 = 2131099764;
        public static int color_737373 = 2131099765;
        public static int color_999999 = 2131099766;
        public static int color_9D9D9D = 2131099767;
        public static int color_A037F0 = 2131099768;
        public static int color_A2A2A2 = 2131099769;
        public static int color_A83FFF = 2131099770;
        public static int color_AAAAAA = 2131099771;
        public static int color_ADADAD = 2131099772;
        public static int color_C76DFF = 2131099773;
        public static int color_F64F77 = 2131099774;
        public static int color_FF3348 = 2131099775;
        public static int color_FF3D50 = 2131099776;
        public static int color_FFD233 = 2131099777;
        public static int color_FFE279 = 2131099778;
        public static int color_FFEC88 = 2131099779;
        public static int color_FFF966 = 2131099780;
        public static int color_d3d3d5 = 2131099782;
        public static int gray = 2131099878;
        public static int transparent = 2131100640;
        public static int white = 2131100674;
        public static int white_10 = 2131100675;
        public static int white_20 = 2131100676;
        public static int white_25 = 2131100677;
        public static int white_30 = 2131100678;
        public static int white_4 = 2131100679;
        public static int white_40 = 2131100680;
        public static int white_5 = 2131100681;
        public static int white_50 = 2131100682;
        public static int white_60 = 2131100683;
        public static int white_70 = 2131100684;
        public static int white_8 = 2131100685;
        public static int white_80 = 2131100686;
        public static int white_90 = 2131100687;
        private color() {
        }
    }

    /**
     * Dimension declarations.
     */
    public static final class dimen {
        public static int dp0p1 = 2131165423;
        public static int dp0p2 = 2131165424;
        public static int dp0p3 = 2131165425;
        public static int dp0p5 = 2131165426;
        public static int dp1 = 2131165427;
        public static int dp10 = 2131165428;
        public static int dp104 = 2131165429;
        public static int dp11 = 2131165430;
        public static int dp118 = 2131165431;
        public static int dp12 = 2131165432;
        public static int dp120 = 2131165433;
        public static int dp13 = 2131165434;
        public static int dp14 = 2131165435;
        public static int dp15 = 2131165436;
        public static int dp16 = 2131165437;
        public static int dp17 = 2131165438;
        public static int dp18 = 2131165439;
        public static int dp19 = 2131165440;
        public static int dp2 = 2131165441;
        public static int dp20 = 2131165442;
        public static int dp21 = 2131165443;
        public static int dp22 = 2131165444;
        public static int dp23 = 2131165445;
        public static int dp24 = 2131165446;
        public static int dp25 = 2131165447;
        public static int dp258 = 2131165448;
        public static int dp26 = 2131165449;
        public static int dp261 = 2131165450;
        public static int dp27 = 2131165451;
        public static int dp28 = 2131165452;
        public static int dp29 = 2131165453;
        public static int dp3 = 2131165454;
        public static int dp30 = 2131165455;
        public static int dp31 = 2131165456;
        public static int dp32 = 2131165457;
        public static int dp33 = 2131165458;
        public static int dp33p5 = 2131165459;
        public static int dp34 = 2131165460;
        public static int dp35 = 2131165461;
        public static int dp36 = 2131165462;
        public static int dp37 = 2131165463;
        public static int dp4 = 2131165464;
        public static int dp40 = 2131165465;
        public static int dp41 = 2131165466;
        public static int dp42 = 2131165467;
        public static int dp43 = 2131165468;
        public static int dp44 = 2131165469;
        public static int dp45 = 2131165470;
        public static int dp48 = 2131165471;
        public static int dp5 = 2131165472;
        public static int dp50 = 2131165473;
        public static int dp51 = 2131165474;
        public static int dp52 = 2131165475;
        public static int dp53 = 2131165476;
        public static int dp54 = 2131165477;
        public static int dp55 = 2131165478;
        public static int dp56 = 2131165479;
        public static int dp58 = 2131165480;
        public static int dp59 = 2131165481;
        public static int dp6 = 2131165482;
        public static int dp60 = 2131165483;
        public static int dp61 = 2131165484;
        public static int dp62 = 2131165485;
        public static int dp64 = 2131165486;
        public static int dp68 = 2131165487;
        public static int dp7 = 2131165488;
        public static int dp70 = 2131165489;
        public static int dp72 = 2131165490;
        public static int dp74 = 2131165491;
        public static int dp77 = 2131165492;
        public static int dp78 = 2131165493;
        public static int dp8 = 2131165494;
        public static int dp80 = 2131165495;
        public static int dp82 = 2131165496;
        public static int dp84 = 2131165497;
        public static int dp85 = 2131165498;
        public static int dp86 = 2131165499;
        public static int dp87 = 2131165500;
        public static int dp9 = 2131165501;
        public static int dp90 = 2131165502;
        public static int dp92 = 2131165503;
        public static int dp96 = 2131165504;
        public static int sp10 = 2131166153;
        public static int sp11 = 2131166154;
        public static int sp12 = 2131166155;
        public static int sp13 = 2131166156;
        public static int sp14 = 2131166157;
        public static int sp15 = 2131166158;
        public static int sp16 = 2131166159;
        public static int sp18 = 2131166160;
        public static int sp2 = 2131166161;
        public static int sp20 = 2131166162;
        public static int sp22 = 2131166163;
        public static int sp24 = 2131166164;
        public static int sp26 = 2131166165;
        public static int sp3 = 2131166166;
        public static int sp4 = 2131166167;
        public static int sp5 = 2131166168;
        public static int sp7 = 2131166169;
        public static int sp8 = 2131166170;
        public static int sp9 = 2131166171;
        private dimen() {
        }
    }

    /**
     * Drawable declarations.
     */
    public static final class drawable {
        public static int bg_circle_border_0d5 = 2131230871;
        public static int bg_round_border_8 = 2131230882;
        public static int bg_send_gift_dialog = 2131230883;
        public static int bg_user_live_status = 2131230888;
        public static int bg_view_send_gift = 2131230891;
        public static int check_selector = 2131230971;
        public static int ic_add_pic = 2131231021;
        public static int ic_add_small = 2131231022;
        public static int ic_amazing_magic_gift = 2131231024;
        public static int ic_arrow_white = 2131231030;
        public static int ic_back_black = 2131231034;
        public static int ic_back_white = 2131231035;
        public static int ic_bg_empty = 2131231036;
        public static int ic_bg_error = 2131231037;
        public static int ic_border_send_gift_avatar = 2131231040;
        public static int ic_close_white = 2131231059;
        public static int ic_coin = 2131231060;
        public static int ic_default_avatar = 2131231073;
        public static int ic_default_avatar_circle = 2131231074;
        public static int ic_delete_small = 2131231078;
        public static int ic_dialog_close_white = 2131231079;
        public static int ic_dialog_permission_header_tag = 2131231080;
        public static int ic_edittext_close = 2131231086;
        public static int ic_empty_data = 2131231087;
        public static int ic_heart = 2131231095;
        public static int ic_input_clear = 2131231103;
        public static int ic_main_bg = 2131231131;
        public static int ic_permission_dialog_header = 2131231168;
        public static int ic_search_white = 2131231193;
        public static int ic_select_normal = 2131231194;
        public static int ic_select_selected = 2131231195;
        public static int ic_selected = 2131231196;
        public static int ic_share_item_club = 2131231201;
        public static int ic_share_item_friends = 2131231202;
        public static int ic_share_item_group = 2131231203;
        public static int ic_share_item_moments = 2131231204;
        public static int ic_share_item_wechat = 2131231205;
        public static int ic_slogan = 2131231206;
        public static int ic_super_magic_gift = 2131231208;
        public static int ic_tab_indicator = 2131231213;
        public static int ic_unselect = 2131231222;
        public static int ic_user_info_arror_right = 2131231224;
        public static int loading_common = 2131231248;
        public static int select_selector = 2131231411;
        private drawable() {
        }
    }

    /**
     * Id declarations.
     */
    public static final class id {
        public static int actionGroupRv = 2131296359;
        public static int actionLayout = 2131296360;
        public static int actionName = 2131296361;
        public static int actionRv = 2131296362;
        public static int area_wheel = 2131296412;
        public static int avatar = 2131296451;
        public static int avatar_left = 2131296455;
        public static int avatar_right = 2131296456;
        public static int birthday_picker = 2131296478;
        public static int border_left = 2131296485;
        public static int border_right = 2131296486;
        public static int bottomBtn = 2131296488;
        public static int cancelAction = 2131296537;
        public static int city_wheel = 2131296580;
        public static int container = 2131296622;
        public static int content = 2131296625;
        public static int desc = 2131296683;
        public static int division_wheel = 2131296710;
        public static int game_picker_view = 2131296835;
        public static int gift_desc = 2131296852;
        public static int gift_icon = 2131296853;
        public static int gift_name = 2131296856;
        public static int headerBg = 2131296889;
        public static int item_main = 2131296958;
        public static int iv = 2131296961;
        public static int ivLabel = 2131296971;
        public static int iv_avatar = 2131296992;
        public static int iv_live = 2131297030;
        public static int iv_user_live_bg = 2131297048;
        public static int leftBtn = 2131297101;
        public static int line = 2131297113;
        public static int live_place_picker = 2131297122;
        public static int ll_empty = 2131297128;
        public static int loadingView = 2131297136;
        public static int middle = 2131297209;
        public static int msg = 2131297228;
        public static int name_to = 2131297275;
        public static int platform_wheel = 2131297357;
        public static int prefix_send = 2131297379;
        public static int province_wheel = 2131297397;
        public static int reload = 2131297449;
        public static int rightBtn = 2131297471;
        public static int rl_avatar = 2131297482;
        public static int root = 2131297494;
        public static int send = 2131297565;
        public static int shareIcon = 2131297602;
        public static int shareName = 2131297603;
        public static int shareRv = 2131297604;
        public static int state = 2131297652;
        public static int text = 2131297700;
        public static int title = 2131297740;
        public static int titleBar = 2131297742;
        public static int topBtn = 2131297755;
        public static int tvCancel = 2131297778;
        public static int tvChoosePhoto = 2131297780;
        public static int tvLoading = 2131297791;
        public static int tvTakePhoto = 2131297801;
        public static int tv_cancel = 2131297822;
        public static int tv_complete = 2131297827;
        public static int tv_footer = 2131297850;
        public static int tv_status = 2131297898;
        public static int tv_title = 2131297902;
        public static int webView = 2131297985;
        private id() {
        }
    }

    /**
     * Layout declarations.
     */
    public static final class layout {
        public static int activity_commom_web = 2131492901;
        public static int common_list_footer = 2131492968;
        public static int dialog_action = 2131493019;
        public static int dialog_birthday_picker = 2131493022;
        public static int dialog_common_tips = 2131493026;
        public static int dialog_common_tips_tb = 2131493027;
        public static int dialog_game_picker = 2131493029;
        public static int dialog_live_place_picker = 2131493035;
        public static int dialog_permission_desc = 2131493036;
        public static int dialog_photo_select = 2131493037;
        public static int dialog_send_gift = 2131493041;
        public static int dialog_share = 2131493042;
        public static int fragment_commom_web = 2131493062;
        public static int item_action = 2131493083;
        public static int item_image_label = 2131493104;
        public static int item_share = 2131493126;
        public static int item_share_group = 2131493127;
        public static int layout_avatar_view = 2131493134;
        public static int layout_empty = 2131493144;
        public static int layout_error = 2131493146;
        public static int layout_loading = 2131493153;
        public static int view_game_picker = 2131493312;
        public static int view_live_place_picker = 2131493323;
        public static int view_send_gift = 2131493328;
        public static int wheel_nice_text_item = 2131493330;
        private layout() {
        }
    }

    /**
     * Mipmap declarations.
     */
    public static final class mipmap {
        public static int ic_app = 2131689472;
        private mipmap() {
        }
    }

    /**
     * String declarations.
     */
    public static final class string {
        public static int add_friend_send_gift = 2131886402;
        public static int agree = 2131886411;
        public static int app_name = 2131886419;
        public static int avatar_upload_failed = 2131886428;
        public static int avatar_upload_succeed = 2131886429;
        public static int avatar_uploading = 2131886430;
        public static int birthday = 2131886454;
        public static int cancel = 2131886490;
        public static int change = 2131886496;
        public static int comment = 2131886589;
        public static int done = 2131886686;
        public static int gender = 2131886734;
        public static int greet = 2131886741;
        public static int invite_into_club = 2131886804;
        public static int invite_into_room = 2131886805;
        public static int loading_tips = 2131886849;
        public static int login = 2131886852;
        public static int man = 2131886885;
        public static int name_level = 2131886993;
        public static int network_error = 2131887013;
        public static int nickname = 2131887015;
        public static int no_data = 2131887020;
        public static int no_network_error = 2131887027;
        public static int ok = 2131887034;
        public static int permission_camera_to_upload = 2131887048;
        public static int permission_granted = 2131887050;
        public static int permission_granted_explain = 2131887051;
        public static int permission_granted_tips = 2131887052;
        public static int permission_setting = 2131887053;
        public static int permission_storage_to_upload = 2131887054;
        public static int pica_permission_tips = 2131887059;
        public static int qq_oauth_failed = 2131887177;
        public static int refuse = 2131887193;
        public static int send_to = 2131887246;
        public static int share_to_club = 2131887364;
        public static int share_to_group = 2131887365;
        public static int share_to_moments = 2131887366;
        public static int share_to_my_friends = 2131887367;
        public static int share_to_wechat = 2131887368;
        public static int state_online = 2131887390;
        public static int tips = 2131887423;
        public static int title_send_gift = 2131887430;
        public static int upload_avatar_invalid = 2131887460;
        public static int wechat_oauth_failed = 2131887480;
        public static int woman = 2131887484;
        private string() {
        }
    }

    /**
     * Style declarations.
     */
    public static final class style {
        public static int AppTheme = 2131951627;
        public static int CircleStyle = 2131951912;
        public static int FullScreenTheme = 2131951919;
        public static int HalfScreen = 2131951920;
        public static int HalfScreenAnimationStyle = 2131951921;
        public static int TransparentTheme = 2131952425;
        public static int notAnimation = 2131952806;
        private style() {
        }
    }

    /**
     * Styleable declarations.
     */
    public static final class styleable {
        public static int AvatarView_avatar_height = 0;
        public static int AvatarView_avatar_width = 1;
        public static int[] AvatarView = { 2130968650, 2130968651 };
        private styleable() {
        }
    }
}
