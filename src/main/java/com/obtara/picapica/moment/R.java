package com.obtara.picapica.moment;

public final class R {
  private R() {}

  public static final class attr {
    public static int hintContent = 0x7f040301;

    public static int limitSize = 0x7f0403b1;

    public static int space = 0x7f04056c;

    private attr() {}
  }

  public static final class color {
    public static int color_moment_image = 0x7f060088;

    public static int color_replay_user = 0x7f060089;

    private color() {}
  }

  public static final class drawable {
    public static int bg_greet = 0x7f08009c;

    public static int bg_like_selector = 0x7f08009d;

    public static int ic_comment = 0x7f080155;

    public static int ic_comment_down = 0x7f080156;

    public static int ic_comment_up = 0x7f080157;

    public static int ic_like_normal = 0x7f080185;

    public static int ic_like_selected = 0x7f080186;

    public static int ic_moment_back_white = 0x7f0801ad;

    public static int ic_moment_image_delete = 0x7f0801ae;

    public static int ic_more_replay_line = 0x7f0801b4;

    public static int ic_no_comment = 0x7f0801bb;

    public static int ic_reply_to = 0x7f0801d0;

    public static int img_error = 0x7f080209;

    public static int img_loading = 0x7f08020a;

    public static int selector_comment_expand = 0x7f0802b7;

    private drawable() {}
  }

  public static final class id {
    public static int actionLayout = 0x7f090068;

    public static int avatar_view = 0x7f0900c9;

    public static int banner = 0x7f0900ce;

    public static int bottom_input_layout = 0x7f0900f0;

    public static int bottom_layout = 0x7f0900f1;

    public static int btn_reply = 0x7f09010f;

    public static int clComment = 0x7f090145;

    public static int edit = 0x7f0901d7;

    public static int et_comment = 0x7f0901ec;

    public static int et_content = 0x7f0901ed;

    public static int genderLabelView = 0x7f090246;

    public static int header_layout = 0x7f09027c;

    public static int image = 0x7f090294;

    public static int item_main = 0x7f0902be;

    public static int iv = 0x7f0902c1;

    public static int ivAvatar = 0x7f0902c3;

    public static int ivBack = 0x7f0902c4;

    public static int iv_add_pic = 0x7f0902d7;

    public static int iv_delete = 0x7f0902fb;

    public static int iv_error = 0x7f0902fd;

    public static int iv_like_lottie = 0x7f090305;

    public static int iv_more = 0x7f090308;

    public static int iv_placeholder = 0x7f09030d;

    public static int iv_reply_to = 0x7f090312;

    public static int layout_comment = 0x7f09032b;

    public static int layout_image = 0x7f090338;

    public static int layout_root = 0x7f090343;

    public static int llExpandComment = 0x7f090365;

    public static int momentItemView = 0x7f0903bd;

    public static int momentViewPager = 0x7f0903be;

    public static int moment_item_view = 0x7f0903bf;

    public static int moment_tab_layout = 0x7f0903c0;

    public static int msg = 0x7f0903cc;

    public static int page = 0x7f09042a;

    public static int recyclerView = 0x7f0904a1;

    public static int rl_placeholder = 0x7f0904cc;

    public static int rv_reply = 0x7f0904e2;

    public static int titleBar = 0x7f0905ce;

    public static int tvCancel = 0x7f0905f2;

    public static int tvClose = 0x7f0905f6;

    public static int tvDelete = 0x7f0905f9;

    public static int tvTitle = 0x7f09060c;

    public static int tv_comment = 0x7f090622;

    public static int tv_content = 0x7f090626;

    public static int tv_date = 0x7f090631;

    public static int tv_greet = 0x7f09063e;

    public static int tv_like = 0x7f090643;

    public static int tv_limit = 0x7f090645;

    public static int tv_name = 0x7f090651;

    public static int tv_no_comment = 0x7f090654;

    public static int tv_publish = 0x7f090658;

    public static int tv_reply = 0x7f09065b;

    public static int tv_reply_parent_username = 0x7f09065c;

    public static int tv_reply_reply = 0x7f09065d;

    public static int tv_time = 0x7f09066c;

    public static int tv_username = 0x7f090674;

    private id() {}
  }

  public static final class layout {
    public static int activity_moment_detail = 0x7f0c0035;

    public static int activity_publish_moment = 0x7f0c0038;

    public static int dialog_delete_comment = 0x7f0c00a4;

    public static int fragment_moment = 0x7f0c00cf;

    public static int fragment_moment_list = 0x7f0c00d0;

    public static int header_moment_banner = 0x7f0c00d9;

    public static int item_comment = 0x7f0c00e5;

    public static int item_comment_local_reply = 0x7f0c00e6;

    public static int item_comment_remote_reply = 0x7f0c00e7;

    public static int item_moment = 0x7f0c00f6;

    public static int item_moment_banner = 0x7f0c00f7;

    public static int item_moment_detail_header = 0x7f0c00f8;

    public static int item_moment_view = 0x7f0c00f9;

    public static int item_nine_grid = 0x7f0c00fb;

    public static int item_publish_image = 0x7f0c0102;

    public static int item_publish_image_add = 0x7f0c0103;

    public static int layout_bottom_input = 0x7f0c0111;

    public static int layout_comment_empty = 0x7f0c0114;

    public static int layout_empty_moment = 0x7f0c0119;

    public static int layout_limit_edit = 0x7f0c0120;

    public static int layout_moment_edit_image = 0x7f0c0123;

    public static int layout_personal_other_empty_moment = 0x7f0c0126;

    public static int layout_personal_self_empty_moment = 0x7f0c0127;

    private layout() {}
  }

  public static final class styleable {
    public static int LimitEditText_hintContent = 0;

    public static int LimitEditText_limitSize = 1;

    public static int NineGridLayout_space = 0;

    public static int[] LimitEditText = { 0x7f040301, 0x7f0403b1 };

    public static int[] NineGridLayout = { 0x7f04056c };

    private styleable() {}
  }
}
