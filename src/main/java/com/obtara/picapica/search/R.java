package com.obtara.picapica.search;

public final class R {
  private R() {
  }

  public static final class color {
    public static int bg_background = 2131099681;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_level = 2131231108;

    public static int ic_room_user_ring = 2131231189;

    public static int ic_search_back_white = 2131231190;

    public static int ic_search_small = 2131231192;

    private drawable() {
    }
  }

  public static final class id {
    public static int btn_go = 2131296522;

    public static int edit_search = 2131296732;

    public static int flowLayout = 2131296795;

    public static int historyLayout = 2131296897;

    public static int iv_avatar = 2131296992;

    public static int iv_clear_history = 2131297005;

    public static int iv_clear_input = 2131297006;

    public static int iv_live = 2131297030;

    public static int iv_search = 2131297045;

    public static int iv_title = 2131297046;

    public static int label_gender = 2131297053;

    public static int label_level = 2131297054;

    public static int page = 2131297322;

    public static int recyclerView = 2131297441;

    public static int room_layout = 2131297491;

    public static int searchBar = 2131297518;

    public static int searchLayout = 2131297520;

    public static int titleBar = 2131297742;

    public static int tv = 2131297776;

    public static int tv_cancel = 2131297822;

    public static int tv_more = 2131297868;

    public static int tv_room_desc = 2131297887;

    public static int tv_room_id = 2131297888;

    public static int tv_title = 2131297902;

    public static int tv_user_id = 2131297906;

    public static int tv_user_name = 2131297907;

    public static int user_avatar_view = 2131297926;

    public static int user_layout = 2131297931;

    private id() {
    }
  }

  public static final class integer {
    public static int search_edit_max_length = 2131361859;

    public static int search_history_show_count = 2131361860;

    private integer() {
    }
  }

  public static final class layout {
    public static int activity_search = 2131492923;

    public static int activity_search_more = 2131492924;

    public static int item_search_history = 2131493125;

    public static int item_view_search_type_room = 2131493130;

    public static int item_view_search_type_title = 2131493131;

    public static int item_view_search_type_user = 2131493132;

    public static int layout_history_search = 2131493149;

    public static int layout_search_bar = 2131493161;

    private layout() {
    }
  }
}
