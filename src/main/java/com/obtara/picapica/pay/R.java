package com.obtara.picapica.pay;

public final class R {
  private R() {
  }

  public static final class id {
    public static int coin_unit=2131296598;

    public static int coin_value=2131296599;

    public static int container=2131296622;

    public static int desc=2131296683;

    public static int pay_way_container=2131297341;

    public static int pay_way_item=2131297342;

    public static int pay_way_iv=2131297343;

    public static int pay_way_recycler_veiw=2131297344;

    public static int pay_way_tv=2131297345;

    public static int procotol=2131297386;

    public static int recharge_btn=2131297432;

    public static int recharge_item=2131297433;

    public static int recharge_layout=2131297434;

    public static int recharge_loading=2131297435;

    public static int recycler_view=2131297443;

    public static int rent_tv=2131297452;

    public static int selected_bg=2131297559;

    public static int state_layout=2131297654;

    public static int title=2131297740;

    public static int touch_dismiss=2131297764;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_recharge=2131492921;

    public static int dialog_recharge=2131493039;

    public static int fragment_recharge=2131493075;

    public static int item_pay_way_list=2131493117;

    public static int item_recharge_list=2131493124;

    private layout() {
    }
  }

  public static final class string {
    public static int pay_protocol=2131887046;

    public static int pay_way=2131887047;

    public static int recharge_now=2131887184;

    private string() {
    }
  }
}
