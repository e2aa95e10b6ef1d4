package com.obtara.picapica.gift;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_first_recharge_gift = 2131231090;

    public static int ic_no_gift = 2131231164;

    private drawable() {}
  }

  public static final class id {
    public static int activity_view = 2131296384;

    public static int arrow = 2131296413;

    public static int avatar = 2131296451;

    public static int bg = 2131296471;

    public static int bottom_spacer = 2131296500;

    public static int bottom_view = 2131296502;

    public static int coin_iv = 2131296597;

    public static int combo_count = 2131296603;

    public static int combo_tv = 2131296604;

    public static int container = 2131296622;

    public static int desc = 2131296683;

    public static int desc2 = 2131296684;

    public static int desc3 = 2131296685;

    public static int desc_default = 2131296687;

    public static int desc_selected = 2131296688;

    public static int empty = 2131296739;

    public static int experience_view = 2131296756;

    public static int first_recharge_gift = 2131296785;

    public static int gift_item = 2131296854;

    public static int gift_pager = 2131296857;

    public static int hint = 2131296895;

    public static int icon = 2131296908;

    public static int image = 2131296916;

    public static int indicator_view = 2131296939;

    public static int item_container = 2131296954;

    public static int level_iv = 2131297110;

    public static int pop_container = 2131297367;

    public static int progress = 2131297390;

    public static int progress_container = 2131297393;

    public static int recharge = 2131297430;

    public static int recharge_arrow = 2131297431;

    public static int recyclerView = 2131297441;

    public static int recyclerview = 2131297444;

    public static int rent_tv = 2131297452;

    public static int rent_view = 2131297453;

    public static int select_all = 2131297548;

    public static int select_count = 2131297552;

    public static int select_from_other_page = 2131297554;

    public static int selected_bg = 2131297559;

    public static int selector_veiw = 2131297564;

    public static int send = 2131297565;

    public static int send_view = 2131297571;

    public static int show_privilege = 2131297611;

    public static int state = 2131297652;

    public static int sticker = 2131297660;

    public static int tab_layout = 2131297676;

    public static int title = 2131297740;

    public static int users = 2131297940;

    public static int viewpager = 2131297978;

    private id() {}
  }

  public static final class layout {
    public static int fragment_gift_box_dialog = 2131493064;

    public static int fragment_gift_box_list = 2131493065;

    public static int fragment_gift_box_main = 2131493066;

    public static int view_gift_box_activity = 2131493313;

    public static int view_gift_box_bottom = 2131493314;

    public static int view_gift_box_combo_item = 2131493315;

    public static int view_gift_box_combo_popwindow = 2131493316;

    public static int view_gift_box_experience = 2131493317;

    public static int view_gift_box_gift_pager = 2131493318;

    public static int view_gift_box_item = 2131493319;

    public static int view_gift_box_selector = 2131493320;

    public static int view_gift_box_send_to = 2131493321;

    public static int view_gift_box_user_list_item = 2131493322;

    private layout() {}
  }

  public static final class string {
    public static int backage = 2131886435;

    public static int choose_send_target = 2131886583;

    public static int experience_hint = 2131886699;

    public static int gift = 2131886738;

    public static int recharge = 2131887183;

    public static int select_all = 2131887237;

    public static int select_count = 2131887239;

    public static int send_gift = 2131887243;

    public static int send_to = 2131887246;

    public static int show_privilege = 2131887372;

    public static int to_activity_detail = 2131887435;

    private string() {}
  }
}
