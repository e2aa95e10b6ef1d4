package com.obtara.picapica.flutter;

public final class R {
  private R() {}

  public static final class anim {
    public static int push_up_in = 2130772051;

    public static int push_up_out = 2130772052;

    private anim() {}
  }

  public static final class drawable {
    public static int save_dialog_bg = 2131231410;

    private drawable() {}
  }

  public static final class id {
    public static int actionLayout = 2131296360;

    public static int content_tv = 2131296632;

    public static int go_flutter_btn = 2131296859;

    public static int go_voice_card_btn = 2131296860;

    public static int item_main = 2131296958;

    public static int layout_container = 2131297068;

    public static int tvCancel = 2131297778;

    public static int tvChoosePhoto = 2131297780;

    public static int tvTakePhoto = 2131297801;

    private id() {}
  }

  public static final class layout {
    public static int activity_test_main = 2131492930;

    public static int activty_test = 2131492934;

    public static int dialog_choose_image = 2131493024;

    public static int flutter_fragment_container = 2131493047;

    private layout() {}
  }

  public static final class style {
    public static int ActionSheetAnimation = 2131951616;

    public static int FlutterFragmentDialog = 2131951917;

    public static int FlutterTheme = 2131951918;

    private style() {}
  }
}
