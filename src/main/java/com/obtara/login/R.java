package com.obtara.login;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int loginImage = 2130969541;
        public static int loginText = 2130969542;
        public static int loginTextColor = 2130969543;
        public static int loginTextSize = 2130969544;
        public static int loginTextStyle = 2130969545;

        private attr() {
        }
    }

    public static final class drawable {
        public static int bg_bottom_btn = 2131230862;
        public static int bg_btn_login = 2131230866;
        public static int bg_choose_avatar = 2131230869;
        public static int ic_delete_num = 2131231077;
        public static int ic_login_arror_down = 2131231113;
        public static int ic_login_change_bg = 2131231114;
        public static int ic_login_delete_num = 2131231115;
        public static int ic_login_loading_button = 2131231116;
        public static int ic_qq_login = 2131231182;
        public static int ic_refresh_random = 2131231183;
        public static int ic_web_nav_back = 2131231239;
        public static int ic_wechat_login = 2131231240;
        public static int register_default_head_foreground = 2131231407;

        private drawable() {
        }
    }

    public static final class id {
        public static int areaNumberTv = 2131296411;
        public static int avatar = 2131296451;
        public static int avatar_view_pager = 2131296458;
        public static int bg = 2131296471;
        public static int bindPhoneTitle = 2131296473;
        public static int binding = 2131296477;
        public static int birthday_picker = 2131296478;
        public static int btn_avatar = 2131296514;
        public static int cancelInputIv = 2131296538;
        public static int changeBind = 2131296556;
        public static int cl_birthday = 2131296583;
        public static int cl_nickname = 2131296584;
        public static int codeEt = 2131296595;
        public static int codeLayout = 2131296596;
        public static int day_wheel = 2131296672;
        public static int default_avatar = 2131296677;
        public static int edit_nickname = 2131296730;
        public static int icon = 2131296908;
        public static int iv_avatar = 2131296992;
        public static int iv_birthday_arrow = 2131297001;
        public static int layout = 2131297060;
        public static int layout_avatar = 2131297064;
        public static int layout_default_avatar = 2131297071;
        public static int leftCoverView = 2131297102;
        public static int line = 2131297113;
        public static int loadingIv = 2131297135;
        public static int login = 2131297138;
        public static int loginWithOtherPhone = 2131297139;
        public static int month_wheel = 2131297223;
        public static int nickname = 2131297293;
        public static int phoneEt = 2131297351;
        public static int phoneNumberEt = 2131297352;
        public static int privacyCheck = 2131297382;
        public static int protocolLayout = 2131297395;
        public static int protocolLink = 2131297396;
        public static int qqLogin = 2131297416;
        public static int relateBtn = 2131297448;
        public static int rightCoverView = 2131297472;
        public static int root = 2131297494;
        public static int sendCode = 2131297566;
        public static int sex_tabLayout = 2131297601;
        public static int textTv = 2131297707;
        public static int title = 2131297740;
        public static int tv_birthday = 2131297819;
        public static int tv_birthday_title = 2131297820;
        public static int tv_cancel = 2131297822;
        public static int tv_change_avatar = 2131297823;
        public static int tv_complete = 2131297827;
        public static int tv_nickname_title = 2131297875;
        public static int tv_random_nickname = 2131297881;
        public static int tv_sex_title_1 = 2131297893;
        public static int tv_sex_title_2 = 2131297894;
        public static int tv_title = 2131297902;
        public static int view_birthday_line = 2131297960;
        public static int view_nickname_line = 2131297965;
        public static int view_pager2 = 2131297970;
        public static int wechatLogin = 2131297986;
        public static int year_wheel = 2131298001;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_bind_phone = 2131492896;
        public static int activity_login = 2131492909;
        public static int activity_login_by_phone = 2131492910;
        public static int activity_login_profile = 2131492911;
        public static int dialog_bind_phone_tips = 2131493021;
        public static int dialog_birthday_picker = 2131493022;
        public static int quick_login = 2131493276;
        public static int register_default_avatar_item = 2131493278;
        public static int register_vp_layout = 2131493279;
        public static int view_birthday_picker = 2131493309;
        public static int view_login_loading_button = 2131493324;
        public static int view_login_phone_edittext = 2131493325;

        private layout() {
        }
    }

    public static final class string {
        public static int bind_phone_dialog_nickname_tips = 2131886447;
        public static int bind_phone_title_tips = 2131886448;
        public static int binding = 2131886449;
        public static int binding_doing = 2131886450;
        public static int binding_relating = 2131886451;
        public static int binding_relating_failed = 2131886452;
        public static int binding_relating_login_failed = 2131886453;
        public static int birthday_must_be_not_empty = 2131886455;
        public static int birthday_select = 2131886456;
        public static int change_phone_retry = 2131886497;
        public static int gender_change_tips = 2131886735;
        public static int get_code = 2131886736;
        public static int login_by_other_phone = 2131886853;
        public static int login_dialog_protocol = 2131886854;
        public static int login_failed = 2131886855;
        public static int login_gender_tips = 2131886856;
        public static int login_phone_code_prefix = 2131886857;
        public static int login_phone_prefix = 2131886858;
        public static int login_profile_title = 2131886859;
        public static int login_profile_update = 2131886860;
        public static int login_protocol = 2131886861;
        public static int login_succeed = 2131886862;
        public static int login_with_other_phone = 2131886863;
        public static int loging = 2131886864;
        public static int nickname_must_be_not_empty = 2131887016;
        public static int one_key_login = 2131887036;
        public static int please_agree_privacy = 2131887070;
        public static int please_input_your_code = 2131887071;
        public static int please_input_your_phone = 2131887072;
        public static int qq_login_oauth_failed = 2131887175;
        public static int qq_not_installed = 2131887176;
        public static int random = 2131887182;
        public static int relate_account = 2131887199;
        public static int the_phone_is_binded = 2131887409;
        public static int upload_avatar = 2131887459;
        public static int use_default = 2131887461;
        public static int wechat_login_oauth_failed = 2131887477;
        public static int wechat_not_installed = 2131887479;

        private string() {
        }
    }

    public static final class styleable {
        public static int LoginLoadingButton_loginImage = 0;
        public static int LoginLoadingButton_loginText = 1;
        public static int LoginLoadingButton_loginTextColor = 2;
        public static int LoginLoadingButton_loginTextSize = 3;
        public static int LoginLoadingButton_loginTextStyle = 4;
        public static int[] LoginLoadingButton = {R.attr.loginImage, R.attr.loginText, R.attr.loginTextColor, R.attr.loginTextSize, R.attr.loginTextStyle};

        private styleable() {
        }
    }
}
