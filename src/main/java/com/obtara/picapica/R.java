package com.obtara.picapica;

public final class R {
	private R() {}

	public static final class anim {

		public static int push_up_in = 2130772051;
		public static int push_up_out = 2130772052;

		private anim() {}
	}

	public static final class drawable {

		public static int dynamic_tab_selector = 2131231013;
		public static int ic_dynamic_tab_normal = 2131231083;
		public static int ic_dynamic_tab_press = 2131231084;
		public static int ic_launcher_background = 2131231107;
		public static int ic_main_tab_normal = 2131231132;
		public static int ic_main_tab_press = 2131231133;
		public static int ic_me_tab_normal = 2131231141;
		public static int ic_me_tab_press = 2131231142;
		public static int ic_message_tab_normal = 2131231144;
		public static int ic_message_tab_press = 2131231145;
		public static int main_tab_selector = 2131231260;
		public static int me_tab_selector = 2131231271;
		public static int message_tab_selector = 2131231274;

		private drawable() {}
	}

	public static final class id {

		public static int cancel = 2131296536;
		public static int item_main = 2131296958;
		public static int ivDynamic = 2131296966;
		public static int ivMain = 2131296973;
		public static int ivMe = 2131296974;
		public static int ivMessage = 2131296975;
		public static int mainContainer = 2131297148;
		public static int mainTabLayout = 2131297149;
		public static int mainViewPager = 2131297150;
		public static int ok = 2131297310;
		public static int privacyPolicyContent = 2131297383;
		public static int privacyPolicyLayout = 2131297384;
		public static int protocolLink = 2131297396;
		public static int room_minimization = 2131297492;
		public static int title = 2131297740;
		public static int tvDynamic = 2131297786;
		public static int tvMain = 2131297793;
		public static int tvMe = 2131297794;
		public static int tvMessage = 2131297795;

		private id() {}
	}

	public static final class layout {

		public static int activity_main = 2131492914;
		public static int activity_splash = 2131492926;
		public static int dialog_privacy_policy = 2131493038;

		private layout() {}
	}

	public static final class string {

		public static int expired_login_tip = 2131886700;
		public static int privacy_policy_content = 2131887074;
		public static int privacy_policy_label = 2131887075;
		public static int privacy_policy_link = 2131887076;
		public static int privacy_policy_tips = 2131887077;
		public static int privacy_policy_title = 2131887078;
		public static int repeat_login_tip = 2131887201;
		public static int tab_dynamic = 2131887398;
		public static int tab_main = 2131887399;
		public static int tab_me = 2131887400;
		public static int tab_message = 2131887401;

		private string() {}
	}

	public static final class style {

		public static int MainTabIcon = 2131951925;
		public static int MainTabLayout = 2131951926;
		public static int MainTabText = 2131951927;
		public static int SplashTheme = 2131952069;
		public static int Theme_Picapica = 2131952305;

		private style() {}
	}

	public static final class xml {

		public static int network_security_config = 2132082691;

		private xml() {}
	}
}
