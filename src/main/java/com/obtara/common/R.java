package com.obtara.common;

public final class R {

	private R() {

	}

	public static final class anim {
		private anim() {

		}

		public static int alpha_enter_anim = 0x7f01000c;
		public static int alpha_exit_anim = 0x7f01000d;
		public static int bottom_trans_alpha_acce_enter_anim = 0x7f010011;
		public static int bottom_trans_alpha_acce_exit_anim = 0x7f010012;
		public static int bottom_trans_alpha_ad_enter_anim = 0x7f010013;
		public static int bottom_trans_alpha_ad_exit_anim = 0x7f010014;
		public static int bottom_trans_alpha_dece_enter_anim = 0x7f010015;
		public static int bottom_trans_alpha_dece_exit_anim = 0x7f010016;
		public static int left_trans_alpha_acce_enter_anim = 0x7f01002c;
		public static int left_trans_alpha_acce_exit_anim = 0x7f01002d;
		public static int left_trans_alpha_ad_enter_anim = 0x7f01002e;
		public static int left_trans_alpha_ad_exit_anim = 0x7f01002f;
		public static int left_trans_alpha_dece_enter_anim = 0x7f010030;
		public static int left_trans_alpha_dece_exit_anim = 0x7f010031;
		public static int right_trans_alpha_acce_enter_anim = 0x7f010055;
		public static int right_trans_alpha_acce_exit_anim = 0x7f010056;
		public static int right_trans_alpha_ad_enter_anim = 0x7f010057;
		public static int right_trans_alpha_ad_exit_anim = 0x7f010058;
		public static int right_trans_alpha_dece_enter_anim = 0x7f010059;
		public static int right_trans_alpha_dece_exit_anim = 0x7f01005a;
		public static int scale_alpha_ad_anim_for_x_0_y_0_enter = 0x7f01005b;
		public static int scale_alpha_ad_anim_for_x_0_y_0_exit = 0x7f01005c;
		public static int scale_alpha_ad_anim_for_x_0_y_100_enter = 0x7f01005d;
		public static int scale_alpha_ad_anim_for_x_0_y_100_exit = 0x7f01005e;
		public static int scale_alpha_ad_anim_for_x_0_y_50_enter = 0x7f01005f;
		public static int scale_alpha_ad_anim_for_x_0_y_50_exit = 0x7f010060;
		public static int scale_alpha_ad_anim_for_x_100_y_0_enter = 0x7f010061;
		public static int scale_alpha_ad_anim_for_x_100_y_0_exit = 0x7f010062;
		public static int scale_alpha_ad_anim_for_x_100_y_100_enter = 0x7f010063;
		public static int scale_alpha_ad_anim_for_x_100_y_100_exit = 0x7f010064;
		public static int scale_alpha_ad_anim_for_x_100_y_50_enter = 0x7f010065;
		public static int scale_alpha_ad_anim_for_x_100_y_50_exit = 0x7f010066;
		public static int scale_alpha_ad_anim_for_x_50_y_0_enter = 0x7f010067;
		public static int scale_alpha_ad_anim_for_x_50_y_0_exit = 0x7f010068;
		public static int scale_alpha_ad_anim_for_x_50_y_100_enter = 0x7f010069;
		public static int scale_alpha_ad_anim_for_x_50_y_100_exit = 0x7f01006a;
		public static int scale_alpha_ad_anim_for_x_50_y_50_enter = 0x7f01006b;
		public static int scale_alpha_ad_anim_for_x_50_y_50_exit = 0x7f01006c;
		public static int scale_alpha_overshoot_anim_for_x_0_y_0_enter = 0x7f01006d;
		public static int scale_alpha_overshoot_anim_for_x_0_y_0_exit = 0x7f01006e;
		public static int scale_alpha_overshoot_anim_for_x_0_y_100_enter = 0x7f01006f;
		public static int scale_alpha_overshoot_anim_for_x_0_y_100_exit = 0x7f010070;
		public static int scale_alpha_overshoot_anim_for_x_0_y_50_enter = 0x7f010071;
		public static int scale_alpha_overshoot_anim_for_x_0_y_50_exit = 0x7f010072;
		public static int scale_alpha_overshoot_anim_for_x_100_y_0_enter = 0x7f010073;
		public static int scale_alpha_overshoot_anim_for_x_100_y_0_exit = 0x7f010074;
		public static int scale_alpha_overshoot_anim_for_x_100_y_100_enter = 0x7f010075;
		public static int scale_alpha_overshoot_anim_for_x_100_y_100_exit = 0x7f010076;
		public static int scale_alpha_overshoot_anim_for_x_100_y_50_enter = 0x7f010077;
		public static int scale_alpha_overshoot_anim_for_x_100_y_50_exit = 0x7f010078;
		public static int scale_alpha_overshoot_anim_for_x_50_y_0_enter = 0x7f010079;
		public static int scale_alpha_overshoot_anim_for_x_50_y_0_exit = 0x7f01007a;
		public static int scale_alpha_overshoot_anim_for_x_50_y_100_enter = 0x7f01007b;
		public static int scale_alpha_overshoot_anim_for_x_50_y_100_exit = 0x7f01007c;
		public static int scale_alpha_overshoot_anim_for_x_50_y_50_enter = 0x7f01007d;
		public static int scale_alpha_overshoot_anim_for_x_50_y_50_exit = 0x7f01007e;
		public static int scale_alpha_overshoot_enter_anim_for_x_100_y_100 = 0x7f01007f;
		public static int scale_alpha_overshoot_exit_anim_for_x_100_y_100 = 0x7f010080;
		public static int top_trans_alpha_acce_enter_anim = 0x7f010081;
		public static int top_trans_alpha_acce_exit_anim = 0x7f010082;
		public static int top_trans_alpha_ad_enter_anim = 0x7f010083;
		public static int top_trans_alpha_ad_exit_anim = 0x7f010084;
		public static int top_trans_alpha_dece_enter_anim = 0x7f010085;
		public static int top_trans_alpha_dece_exit_anim = 0x7f010086;
		public static int ttlm_tooltip_anim_enter = 0x7f01008b;
		public static int ttlm_tooltip_anim_exit = 0x7f01008c;
	}

	public static final class attr {
		private attr() {

		}

		public static int mask_Alpha = 0x7f0403e6;
		public static int mask_highlightAreaBottom = 0x7f0403e7;
		public static int mask_highlightAreaLeft = 0x7f0403e8;
		public static int mask_highlightAreaRadius = 0x7f0403e9;
		public static int mask_highlightAreaRight = 0x7f0403ea;
		public static int mask_highlightAreaTop = 0x7f0403eb;
		public static int mask_highlightAreaType = 0x7f0403ec;
		public static int mask_highlightBitmap = 0x7f0403ed;
		public static int ttlm_animationStyle = 0x7f040748;
		public static int ttlm_arrowRatio = 0x7f040749;
		public static int ttlm_backgroundColor = 0x7f04074a;
		public static int ttlm_cornerRadius = 0x7f04074b;
		public static int ttlm_defaultStyle = 0x7f04074c;
		public static int ttlm_duration = 0x7f04074d;
		public static int ttlm_font = 0x7f04074e;
		public static int ttlm_overlayStyle = 0x7f04074f;
		public static int ttlm_padding = 0x7f040750;
		public static int ttlm_repeatCount = 0x7f040751;
		public static int ttlm_strokeColor = 0x7f040752;
		public static int ttlm_strokeWeight = 0x7f040753;
		public static int ttlm_textStyle = 0x7f040754;
	}

	public static final class color {
		public static int black = 0x7f060024;
		public static int sw_md_back_color = 0x7f0603c3;
		public static int white = 0x7f060402;

		private color() {

		}
	}

	public static final class dimen {
		public static int ttlm_default_corner_radius = 0x7f0703f5;
		public static int ttlm_default_elevation = 0x7f0703f6;
		public static int ttlm_default_padding = 0x7f0703f7;
		public static int ttlm_default_stroke_weight = 0x7f0703f8;

		private dimen() {

		}
	}

	public static final class drawable {
		public static int bg_bubble_dialog = 0x7f080094;
		public static int bg_toast_frame = 0x7f0800a4;
		public static int ic_bubble_dialog_close = 0x7f080141;
		public static int ic_bubble_loading = 0x7f080142;
		public static int ic_loading_rotate = 0x7f080188;
		public static int loading = 0x7f08020f;

		private drawable() {

		}
	}

	public static final class id {
		public static int BITMAP = 0x7f090001;
		public static int TRANSPARENT_CUBE = 0x7f090030;
		public static int action_bar_container = 0x7f09006f;
		public static int immersion_fits_layout_overlap = 0x7f0902a6;
		public static int immersion_navigation_bar_view = 0x7f0902a7;
		public static int immersion_status_bar_view = 0x7f0902a8;
		public static int iv_close = 0x7f0902ef;
		public static int iv_loading = 0x7f090307;
		public static int loading = 0x7f09036e;
		public static int single_click_tag_last_single_click_millis = 0x7f09054d;
		public static int tooltip = 0x7f0905d9;
		public static int tv_title = 0x7f09066e;

		private id() {

		}
	}

	public static final class layout {
		public static int layout_bubble_dialog = 0x7f0c0113;
		public static int layout_toast_gravity = 0x7f0c012c;
		public static int tips_textview = 0x7f0c01ae;

		private layout() {

		}
	}

	public static final class string {
		public static int bubble_loading_title = 0x7f12018e;
		public static int exit_app_tips = 0x7f12026a;

		private string() {

		}
	}

	public static final class style {
		public static int AlphaEnterExitAnimation = 0x7f130003;
		public static int BottomTransAlphaADAnimation = 0x7f130120;
		public static int BottomTransAlphaAcceAnimation = 0x7f130121;
		public static int BottomTransAlphaDeceAnimation = 0x7f130122;
		public static int BubbleDialog = 0x7f130123;
		public static int CommonDialog = 0x7f130129;
		public static int CommonDialogFullScreen = 0x7f13012a;
		public static int LeftTransAlphaADAnimation = 0x7f130132;
		public static int LeftTransAlphaAcceAnimation = 0x7f130133;
		public static int LeftTransAlphaDeceAnimation = 0x7f130134;
		public static int MaskAlphaADAnimation = 0x7f130138;
		public static int RightTransAlphaADAnimation = 0x7f130163;
		public static int RightTransAlphaAcceAnimation = 0x7f130164;
		public static int RightTransAlphaDeceAnimation = 0x7f130165;
		public static int ScaleADEnterExitAnimationX0Y0 = 0x7f130177;
		public static int ScaleADEnterExitAnimationX0Y100 = 0x7f130178;
		public static int ScaleADEnterExitAnimationX0Y50 = 0x7f130179;
		public static int ScaleADEnterExitAnimationX100Y0 = 0x7f13017a;
		public static int ScaleADEnterExitAnimationX100Y100 = 0x7f13017b;
		public static int ScaleADEnterExitAnimationX100Y50 = 0x7f13017c;
		public static int ScaleADEnterExitAnimationX50Y0 = 0x7f13017d;
		public static int ScaleADEnterExitAnimationX50Y100 = 0x7f13017e;
		public static int ScaleADEnterExitAnimationX50Y50 = 0x7f13017f;
		public static int ScaleOverShootEnterExitAnimationX0Y0 = 0x7f130180;
		public static int ScaleOverShootEnterExitAnimationX0Y100 = 0x7f130181;
		public static int ScaleOverShootEnterExitAnimationX0Y50 = 0x7f130182;
		public static int ScaleOverShootEnterExitAnimationX100Y0 = 0x7f130183;
		public static int ScaleOverShootEnterExitAnimationX100Y100 = 0x7f130184;
		public static int ScaleOverShootEnterExitAnimationX100Y50 = 0x7f130185;
		public static int ScaleOverShootEnterExitAnimationX50Y0 = 0x7f130186;
		public static int ScaleOverShootEnterExitAnimationX50Y100 = 0x7f130187;
		public static int ScaleOverShootEnterExitAnimationX50Y50 = 0x7f130188;
		public static int ToolTipAnimation = 0x7f130321;
		public static int ToolTipLayoutDefaultStyle = 0x7f130322;
		public static int ToolTipOverlayDefaultStyle = 0x7f130323;
		public static int ToolTipTextStyle = 0x7f130324;
		public static int TopTransAlphaADAnimation = 0x7f130325;
		public static int TopTransAlphaAcceAnimation = 0x7f130326;
		public static int TopTransAlphaDeceAnimation = 0x7f130328;

		private style() {

		}
	}

	public static final class styleable {
		private styleable() {

		}

		public static int[] MaskView = { 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb,
				0x7f0403ec, 0x7f0403ed };
		public static int MaskView_mask_Alpha = 0;
		public static int MaskView_mask_highlightAreaBottom = 1;
		public static int MaskView_mask_highlightAreaLeft = 2;
		public static int MaskView_mask_highlightAreaRadius = 3;
		public static int MaskView_mask_highlightAreaRight = 4;
		public static int MaskView_mask_highlightAreaTop = 5;
		public static int MaskView_mask_highlightAreaType = 6;
		public static int MaskView_mask_highlightBitmap = 7;
		public static int[] TooltipLayout = { 0x7f040748, 0x7f040749, 0x7f04074a, 0x7f04074b, 0x7f04074e, 0x7f04074f,
				0x7f040750, 0x7f040752, 0x7f040753, 0x7f040754 };
		public static int TooltipLayout_ttlm_animationStyle = 0;
		public static int TooltipLayout_ttlm_arrowRatio = 1;
		public static int TooltipLayout_ttlm_backgroundColor = 2;
		public static int TooltipLayout_ttlm_cornerRadius = 3;
		public static int TooltipLayout_ttlm_font = 4;
		public static int TooltipLayout_ttlm_overlayStyle = 5;
		public static int TooltipLayout_ttlm_padding = 6;
		public static int TooltipLayout_ttlm_strokeColor = 7;
		public static int TooltipLayout_ttlm_strokeWeight = 8;
		public static int TooltipLayout_ttlm_textStyle = 9;
		public static int[] TooltipOverlay = { 0x010100f6, 0x010101a5, 0x0101031f, 0x7f04074d, 0x7f040751 };
		public static int TooltipOverlay_android_alpha = 2;
		public static int TooltipOverlay_android_color = 1;
		public static int TooltipOverlay_android_layout_margin = 0;
		public static int TooltipOverlay_ttlm_duration = 3;
		public static int TooltipOverlay_ttlm_repeatCount = 4;
	}
}
