package com.obtara.widget;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int background = 0x7f04004c;
        public static int button_dash_gap = 0x7f0400bb;
        public static int button_dash_width = 0x7f0400bc;
        public static int button_disable_dash_gap = 0x7f0400bd;
        public static int button_disable_dash_width = 0x7f0400be;
        public static int button_disable_drawable = 0x7f0400bf;
        public static int button_disable_gradient_colors = 0x7f0400c0;
        public static int button_disable_gradient_end_color = 0x7f0400c1;
        public static int button_disable_gradient_start_color = 0x7f0400c2;
        public static int button_disable_radii = 0x7f0400c3;
        public static int button_disable_radius = 0x7f0400c4;
        public static int button_disable_shape = 0x7f0400c5;
        public static int button_disable_solid_color = 0x7f0400c6;
        public static int button_disable_stroke_color = 0x7f0400c7;
        public static int button_disable_stroke_width = 0x7f0400c8;
        public static int button_disable_text_color = 0x7f0400c9;
        public static int button_enable_background_style = 0x7f0400ca;
        public static int button_enable_ripple = 0x7f0400cb;
        public static int button_enable_text_style = 0x7f0400cc;
        public static int button_focus_dash_gap = 0x7f0400cd;
        public static int button_focus_dash_width = 0x7f0400ce;
        public static int button_focus_drawable = 0x7f0400cf;
        public static int button_focus_gradient_colors = 0x7f0400d0;
        public static int button_focus_gradient_end_color = 0x7f0400d1;
        public static int button_focus_gradient_start_color = 0x7f0400d2;
        public static int button_focus_radii = 0x7f0400d3;
        public static int button_focus_radius = 0x7f0400d4;
        public static int button_focus_shape = 0x7f0400d5;
        public static int button_focus_solid_color = 0x7f0400d6;
        public static int button_focus_stroke_color = 0x7f0400d7;
        public static int button_focus_stroke_width = 0x7f0400d8;
        public static int button_focus_text_color = 0x7f0400d9;
        public static int button_gradient_colors = 0x7f0400da;
        public static int button_gradient_end_color = 0x7f0400db;
        public static int button_gradient_orientation = 0x7f0400dc;
        public static int button_gradient_start_color = 0x7f0400dd;
        public static int button_gradient_type = 0x7f0400de;
        public static int button_is_selected = 0x7f0400df;
        public static int button_normal_dash_gap = 0x7f0400e0;
        public static int button_normal_dash_width = 0x7f0400e1;
        public static int button_normal_drawable = 0x7f0400e2;
        public static int button_normal_gradient_colors = 0x7f0400e3;
        public static int button_normal_gradient_end_color = 0x7f0400e4;
        public static int button_normal_gradient_start_color = 0x7f0400e5;
        public static int button_normal_radii = 0x7f0400e6;
        public static int button_normal_radius = 0x7f0400e7;
        public static int button_normal_shape = 0x7f0400e8;
        public static int button_normal_solid_color = 0x7f0400e9;
        public static int button_normal_stroke_color = 0x7f0400ea;
        public static int button_normal_stroke_width = 0x7f0400eb;
        public static int button_normal_text_color = 0x7f0400ec;
        public static int button_press_dash_gap = 0x7f0400ed;
        public static int button_press_dash_width = 0x7f0400ee;
        public static int button_press_drawable = 0x7f0400ef;
        public static int button_press_gradient_colors = 0x7f0400f0;
        public static int button_press_gradient_end_color = 0x7f0400f1;
        public static int button_press_gradient_start_color = 0x7f0400f2;
        public static int button_press_radii = 0x7f0400f3;
        public static int button_press_radius = 0x7f0400f4;
        public static int button_press_shape = 0x7f0400f5;
        public static int button_press_solid_color = 0x7f0400f6;
        public static int button_press_stroke_color = 0x7f0400f7;
        public static int button_press_stroke_width = 0x7f0400f8;
        public static int button_press_text_color = 0x7f0400f9;
        public static int button_radii = 0x7f0400fa;
        public static int button_radius = 0x7f0400fb;
        public static int button_ripple_color = 0x7f0400fc;
        public static int button_select_dash_gap = 0x7f0400fd;
        public static int button_select_dash_width = 0x7f0400fe;
        public static int button_select_drawable = 0x7f0400ff;
        public static int button_select_gradient_colors = 0x7f040100;
        public static int button_select_gradient_end_color = 0x7f040101;
        public static int button_select_gradient_start_color = 0x7f040102;
        public static int button_select_radii = 0x7f040103;
        public static int button_select_radius = 0x7f040104;
        public static int button_select_shape = 0x7f040105;
        public static int button_select_solid_color = 0x7f040106;
        public static int button_select_stroke_color = 0x7f040107;
        public static int button_select_stroke_width = 0x7f040108;
        public static int button_select_text_color = 0x7f040109;
        public static int button_shape = 0x7f04010a;
        public static int button_solid_color = 0x7f04010b;
        public static int button_stroke_color = 0x7f04010c;
        public static int button_stroke_width = 0x7f04010d;
        public static int button_text_color = 0x7f04010e;
        public static int cornerRadius = 0x7f040209;
        public static int dpvBackgroundColor = 0x7f040241;
        public static int dpvDateEnableAlpha = 0x7f040242;
        public static int dpvDateEnd = 0x7f040243;
        public static int dpvDatePaddingEnd = 0x7f040244;
        public static int dpvDatePaddingStart = 0x7f040245;
        public static int dpvDatePosition = 0x7f040246;
        public static int dpvDateSize = 0x7f040247;
        public static int dpvDateStart = 0x7f040248;
        public static int dpvDateTextColor = 0x7f040249;
        public static int dpvDateTextSideColor = 0x7f04024a;
        public static int dpvDateTextSize = 0x7f04024b;
        public static int dpvLineColor = 0x7f04024c;
        public static int dpvLineWidth = 0x7f04024d;
        public static int dpvPaddingTop = 0x7f04024e;
        public static int dpvUnitMarginStart = 0x7f04024f;
        public static int dpvUnitScroll = 0x7f040250;
        public static int dpvUnitTextColor = 0x7f040251;
        public static int dpvUnitTextSize = 0x7f040252;
        public static int flow_gravity = 0x7f0402c9;
        public static int flow_item_margin = 0x7f0402ce;
        public static int flow_item_margin_bottom = 0x7f0402cf;
        public static int flow_item_margin_end = 0x7f0402d0;
        public static int flow_item_margin_start = 0x7f0402d1;
        public static int flow_item_margin_top = 0x7f0402d2;
        public static int layout_highlight_drawable = 0x7f040399;
        public static int layout_tab_convex_height = 0x7f0403a3;
        public static int layout_tab_height = 0x7f0403a4;
        public static int layout_tab_indicator_content_id = 0x7f0403a5;
        public static int layout_tab_indicator_content_index = 0x7f0403a6;
        public static int layout_tab_weight = 0x7f0403a7;
        public static int layout_tab_width = 0x7f0403a8;
        public static int pbl_clockwise = 0x7f040499;
        public static int pbl_progress = 0x7f04049a;
        public static int pbl_progress_bar_bg_alpha = 0x7f04049b;
        public static int pbl_progress_bar_bg_color = 0x7f04049c;
        public static int pbl_progress_bar_bg_gradient = 0x7f04049d;
        public static int pbl_progress_bar_height = 0x7f04049e;
        public static int pbl_progress_bar_width = 0x7f04049f;
        public static int pbl_progress_center_color = 0x7f0404a0;
        public static int pbl_progress_colors = 0x7f0404a1;
        public static int pbl_progress_end_color = 0x7f0404a2;
        public static int pbl_progress_max = 0x7f0404a3;
        public static int pbl_progress_positions = 0x7f0404a4;
        public static int pbl_progress_start_color = 0x7f0404a5;
        public static int pbl_radius = 0x7f0404a6;
        public static int pbl_show_shadow = 0x7f0404a7;
        public static int pbl_show_temperature_text = 0x7f0404a8;
        public static int pbl_show_time_text = 0x7f0404a9;
        public static int pbl_temperature_text = 0x7f0404aa;
        public static int pbl_temperature_text_bold = 0x7f0404ab;
        public static int pbl_temperature_text_color = 0x7f0404ac;
        public static int pbl_temperature_text_fontfamily = 0x7f0404ad;
        public static int pbl_temperature_text_size = 0x7f0404ae;
        public static int pbl_temperature_unit_height = 0x7f0404af;
        public static int pbl_temperature_unit_left_margin = 0x7f0404b0;
        public static int pbl_temperature_unit_res_id = 0x7f0404b1;
        public static int pbl_temperature_unit_text_bold = 0x7f0404b2;
        public static int pbl_temperature_unit_text_color = 0x7f0404b3;
        public static int pbl_temperature_unit_text_size = 0x7f0404b4;
        public static int pbl_temperature_unit_top_margin = 0x7f0404b5;
        public static int pbl_time_hhmmss_text_size = 0x7f0404b6;
        public static int pbl_time_mmss_text_size = 0x7f0404b7;
        public static int pbl_time_text = 0x7f0404b8;
        public static int pbl_time_text_bold = 0x7f0404b9;
        public static int pbl_time_text_color = 0x7f0404ba;
        public static int pbl_time_text_fontfamily = 0x7f0404bb;
        public static int progressbtn_backgroud_color = 0x7f0404d9;
        public static int progressbtn_backgroud_second_color = 0x7f0404da;
        public static int progressbtn_radius = 0x7f0404db;
        public static int progressbtn_text_color = 0x7f0404dc;
        public static int progressbtn_text_covercolor = 0x7f0404dd;
        public static int rc_backgroundColor = 0x7f0404ed;
        public static int rc_cornerRadius = 0x7f0404ee;
        public static int rc_endColor = 0x7f0404ef;
        public static int rc_leftBotRadius = 0x7f0404f0;
        public static int rc_leftTopRadius = 0x7f0404f1;
        public static int rc_orientation = 0x7f0404f2;
        public static int rc_pressBackgroundColor = 0x7f0404f3;
        public static int rc_pressCornerRadius = 0x7f0404f4;
        public static int rc_pressLeftBotRadius = 0x7f0404f5;
        public static int rc_pressLeftTopRadius = 0x7f0404f6;
        public static int rc_pressRightBotRadius = 0x7f0404f7;
        public static int rc_pressRightTopRadius = 0x7f0404f8;
        public static int rc_pressStroke = 0x7f0404f9;
        public static int rc_pressStrokeColor = 0x7f0404fa;
        public static int rc_rightBotRadius = 0x7f0404fb;
        public static int rc_rightTopRadius = 0x7f0404fc;
        public static int rc_startColor = 0x7f0404fd;
        public static int rc_stroke = 0x7f0404fe;
        public static int rc_strokeColor = 0x7f0404ff;
        public static int rd_backColor = 0x7f040500;
        public static int rd_borderColor = 0x7f040501;
        public static int rd_borderWidth = 0x7f040502;
        public static int rd_downColor = 0x7f040503;
        public static int rd_endColor = 0x7f040504;
        public static int rd_gradientColors = 0x7f040505;
        public static int rd_gradientOffset = 0x7f040506;
        public static int rd_gradientType = 0x7f040507;
        public static int rd_isDown = 0x7f040508;
        public static int rd_isRadius = 0x7f040509;
        public static int rd_radius = 0x7f04050a;
        public static int rd_radiusLeftBottom = 0x7f04050b;
        public static int rd_radiusLeftTop = 0x7f04050c;
        public static int rd_radiusRightBottom = 0x7f04050d;
        public static int rd_radiusRightTop = 0x7f04050e;
        public static int rd_startColor = 0x7f04050f;
        public static int reverseMask = 0x7f04051c;
        public static int roundedCorners = 0x7f040525;
        public static int spb_animated = 0x7f04056e;
        public static int spb_animated_duration = 0x7f04056f;
        public static int spb_border_color = 0x7f040570;
        public static int spb_border_width = 0x7f040571;
        public static int spb_bottom_left_radius = 0x7f040572;
        public static int spb_bottom_right_radius = 0x7f040573;
        public static int spb_clockwise = 0x7f040574;
        public static int spb_max = 0x7f040575;
        public static int spb_percent_text_color = 0x7f040576;
        public static int spb_percent_text_size = 0x7f040577;
        public static int spb_progress = 0x7f040578;
        public static int spb_progress_bar_bg_alpha = 0x7f040579;
        public static int spb_progress_bar_bg_color = 0x7f04057a;
        public static int spb_progress_bar_bg_gradient = 0x7f04057b;
        public static int spb_progress_center_color = 0x7f04057c;
        public static int spb_progress_colors = 0x7f04057d;
        public static int spb_progress_end_color = 0x7f04057e;
        public static int spb_progress_positions = 0x7f04057f;
        public static int spb_progress_start_color = 0x7f040580;
        public static int spb_radius = 0x7f040581;
        public static int spb_shape_style = 0x7f040582;
        public static int spb_show_percent_sign = 0x7f040583;
        public static int spb_show_percent_text = 0x7f040584;
        public static int spb_show_shadow = 0x7f040585;
        public static int spb_top_left_radius = 0x7f040586;
        public static int spb_top_right_radius = 0x7f040587;
        public static int spvBackgroundColor = 0x7f040595;
        public static int spvLineColor = 0x7f040596;
        public static int spvLineWidth = 0x7f040597;
        public static int spvPaddingTop = 0x7f040598;
        public static int spvShowSize = 0x7f040599;
        public static int spvTextColor = 0x7f04059a;
        public static int spvTextSize = 0x7f04059b;
        public static int swAnimationDuration = 0x7f040604;
        public static int swBackColor = 0x7f040605;
        public static int swBackDrawable = 0x7f040606;
        public static int swBackRadius = 0x7f040607;
        public static int swFadeBack = 0x7f040608;
        public static int swTextAdjust = 0x7f040609;
        public static int swTextExtra = 0x7f04060a;
        public static int swTextOff = 0x7f04060b;
        public static int swTextOn = 0x7f04060c;
        public static int swTextThumbInset = 0x7f04060d;
        public static int swThumbColor = 0x7f04060e;
        public static int swThumbDrawable = 0x7f04060f;
        public static int swThumbHeight = 0x7f040610;
        public static int swThumbMargin = 0x7f040611;
        public static int swThumbMarginBottom = 0x7f040612;
        public static int swThumbMarginLeft = 0x7f040613;
        public static int swThumbMarginRight = 0x7f040614;
        public static int swThumbMarginTop = 0x7f040615;
        public static int swThumbRadius = 0x7f040616;
        public static int swThumbRangeRatio = 0x7f040617;
        public static int swThumbWidth = 0x7f040618;
        public static int swTintColor = 0x7f040619;
        public static int tab_badge_anchor_child_index = 0x7f04063f;
        public static int tab_badge_circle_offset_x = 0x7f040640;
        public static int tab_badge_circle_offset_y = 0x7f040641;
        public static int tab_badge_circle_radius = 0x7f040642;
        public static int tab_badge_gravity = 0x7f040643;
        public static int tab_badge_ignore_child_padding = 0x7f040644;
        public static int tab_badge_min_height = 0x7f040645;
        public static int tab_badge_min_width = 0x7f040646;
        public static int tab_badge_offset_x = 0x7f040647;
        public static int tab_badge_offset_y = 0x7f040648;
        public static int tab_badge_padding_bottom = 0x7f040649;
        public static int tab_badge_padding_left = 0x7f04064a;
        public static int tab_badge_padding_right = 0x7f04064b;
        public static int tab_badge_padding_top = 0x7f04064c;
        public static int tab_badge_radius = 0x7f04064d;
        public static int tab_badge_solid_color = 0x7f04064e;
        public static int tab_badge_stroke_color = 0x7f04064f;
        public static int tab_badge_stroke_width = 0x7f040650;
        public static int tab_badge_text = 0x7f040651;
        public static int tab_badge_text_color = 0x7f040652;
        public static int tab_badge_text_size = 0x7f040653;
        public static int tab_border_draw_item_background = 0x7f040654;
        public static int tab_border_drawable = 0x7f040655;
        public static int tab_border_item_background_gradient_end_color = 0x7f040656;
        public static int tab_border_item_background_gradient_start_color = 0x7f040657;
        public static int tab_border_item_background_height_offset = 0x7f040658;
        public static int tab_border_item_background_solid_color = 0x7f040659;
        public static int tab_border_item_background_solid_disable_color = 0x7f04065a;
        public static int tab_border_item_background_width_offset = 0x7f04065b;
        public static int tab_border_keep_item_radius = 0x7f04065c;
        public static int tab_border_radius_size = 0x7f04065d;
        public static int tab_border_solid_color = 0x7f04065e;
        public static int tab_border_stroke_color = 0x7f04065f;
        public static int tab_border_stroke_width = 0x7f040660;
        public static int tab_convex_background = 0x7f040661;
        public static int tab_default_index = 0x7f040662;
        public static int tab_deselect_color = 0x7f040663;
        public static int tab_divider_drawable = 0x7f040664;
        public static int tab_divider_height = 0x7f040665;
        public static int tab_divider_margin_bottom = 0x7f040666;
        public static int tab_divider_margin_left = 0x7f040667;
        public static int tab_divider_margin_right = 0x7f040668;
        public static int tab_divider_margin_top = 0x7f040669;
        public static int tab_divider_radius_size = 0x7f04066a;
        public static int tab_divider_show_mode = 0x7f04066b;
        public static int tab_divider_solid_color = 0x7f04066c;
        public static int tab_divider_stroke_color = 0x7f04066d;
        public static int tab_divider_stroke_width = 0x7f04066e;
        public static int tab_divider_width = 0x7f04066f;
        public static int tab_draw_badge = 0x7f040670;
        public static int tab_draw_border = 0x7f040671;
        public static int tab_draw_divider = 0x7f040672;
        public static int tab_draw_highlight = 0x7f040673;
        public static int tab_draw_indicator = 0x7f040674;
        public static int tab_enable_gradient_color = 0x7f040675;
        public static int tab_enable_gradient_scale = 0x7f040676;
        public static int tab_enable_gradient_text_size = 0x7f040677;
        public static int tab_enable_ico_color = 0x7f040678;
        public static int tab_enable_ico_gradient_color = 0x7f040679;
        public static int tab_enable_indicator_gradient_color = 0x7f04067a;
        public static int tab_enable_selector_mode = 0x7f04067b;
        public static int tab_enable_text_bold = 0x7f04067c;
        public static int tab_enable_text_color = 0x7f04067d;
        public static int tab_highlight_drawable = 0x7f04067e;
        public static int tab_highlight_height = 0x7f04067f;
        public static int tab_highlight_height_offset = 0x7f040680;
        public static int tab_highlight_width = 0x7f040681;
        public static int tab_highlight_width_offset = 0x7f040682;
        public static int tab_ico_deselect_color = 0x7f040683;
        public static int tab_ico_select_color = 0x7f040684;
        public static int tab_icon_view_id = 0x7f040685;
        public static int tab_indicator_anim = 0x7f040686;
        public static int tab_indicator_color = 0x7f040687;
        public static int tab_indicator_content_id = 0x7f040688;
        public static int tab_indicator_content_index = 0x7f040689;
        public static int tab_indicator_dash_gap = 0x7f04068a;
        public static int tab_indicator_dash_width = 0x7f04068b;
        public static int tab_indicator_drawable = 0x7f04068c;
        public static int tab_indicator_enable_flash = 0x7f04068d;
        public static int tab_indicator_enable_flash_clip = 0x7f04068e;
        public static int tab_indicator_enable_flow = 0x7f04068f;
        public static int tab_indicator_flow_step = 0x7f040690;
        public static int tab_indicator_gradient_colors = 0x7f040691;
        public static int tab_indicator_gradient_end_color = 0x7f040692;
        public static int tab_indicator_gradient_start_color = 0x7f040693;
        public static int tab_indicator_gravity = 0x7f040694;
        public static int tab_indicator_height = 0x7f040695;
        public static int tab_indicator_height_offset = 0x7f040696;
        public static int tab_indicator_radii = 0x7f040697;
        public static int tab_indicator_radius = 0x7f040698;
        public static int tab_indicator_shape = 0x7f040699;
        public static int tab_indicator_solid_color = 0x7f04069a;
        public static int tab_indicator_stroke_color = 0x7f04069b;
        public static int tab_indicator_stroke_width = 0x7f04069c;
        public static int tab_indicator_style = 0x7f04069d;
        public static int tab_indicator_width = 0x7f04069e;
        public static int tab_indicator_width_offset = 0x7f04069f;
        public static int tab_indicator_x_offset = 0x7f0406a0;
        public static int tab_indicator_y_offset = 0x7f0406a1;
        public static int tab_item_auto_equ_width = 0x7f0406a2;
        public static int tab_item_default_height = 0x7f0406a3;
        public static int tab_item_equ_width_count = 0x7f0406a4;
        public static int tab_item_equ_width_count_range = 0x7f0406a5;
        public static int tab_item_is_equ_width = 0x7f0406a6;
        public static int tab_item_width = 0x7f0406a7;
        public static int tab_layout_scroll_anim = 0x7f0406a8;
        public static int tab_max_scale = 0x7f0406a9;
        public static int tab_min_scale = 0x7f0406aa;
        public static int tab_orientation = 0x7f0406ab;
        public static int tab_preview_item_count = 0x7f0406ac;
        public static int tab_preview_item_layout_id = 0x7f0406ad;
        public static int tab_scroll_anim_duration = 0x7f0406ae;
        public static int tab_select_color = 0x7f0406af;
        public static int tab_text_max_size = 0x7f0406b0;
        public static int tab_text_min_size = 0x7f0406b1;
        public static int tab_text_view_id = 0x7f0406b2;
    }

    public static final class color {
        private color() {}

        public static int female_end_color = 0x7f0600e1;
        public static int female_start_color = 0x7f0600e2;
        public static int male_end_color = 0x7f060297;
        public static int male_start_color = 0x7f060298;
        public static int sw_md_ripple_checked = 0x7f0603c4;
        public static int sw_md_ripple_normal = 0x7f0603c5;
        public static int sw_md_solid_checked = 0x7f0603c6;
        public static int sw_md_solid_checked_disable = 0x7f0603c7;
        public static int sw_md_solid_disable = 0x7f0603c8;
        public static int sw_md_solid_normal = 0x7f0603c9;
        public static int sw_md_solid_shadow = 0x7f0603ca;
        public static int wheel_view_item_text_color_dark = 0x7f0603ff;
        public static int wheel_view_text_color = 0x7f060400;
        public static int wheel_view_value_text_color_dark = 0x7f060401;
    }

    public static final class dimen {
        private dimen() {}

        public static int sw_md_thumb_ripple_size = 0x7f0703e0;
        public static int sw_md_thumb_shadow_inset = 0x7f0703e1;
        public static int sw_md_thumb_shadow_inset_bottom = 0x7f0703e2;
        public static int sw_md_thumb_shadow_inset_top = 0x7f0703e3;
        public static int sw_md_thumb_shadow_offset = 0x7f0703e4;
        public static int sw_md_thumb_shadow_size = 0x7f0703e5;
        public static int sw_md_thumb_solid_inset = 0x7f0703e6;
        public static int sw_md_thumb_solid_size = 0x7f0703e7;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_label_gender_female = 0x7f080181;
        public static int ic_label_gender_male = 0x7f080182;
        public static int ic_title_back = 0x7f0801f2;
        public static int ic_title_more = 0x7f0801f3;
        public static int sw_md_thumb = 0x7f0802c0;
        public static int wheel_val_dark = 0x7f0802e6;
    }

    public static final class id {
        private id() {}

        public static int BL_TR = 0x7f090002;
        public static int BOTTOM_TOP = 0x7f090005;
        public static int BR_TL = 0x7f090006;
        public static int GRAVITY_CENTER = 0x7f09000b;
        public static int GRAVITY_END = 0x7f09000c;
        public static int GRAVITY_START = 0x7f09000d;
        public static int HORIZONTAL = 0x7f09000e;
        public static int LEFT_RIGHT = 0x7f09000f;
        public static int LINE = 0x7f090010;
        public static int LINEAR_GRADIENT = 0x7f090011;
        public static int OVAL = 0x7f090017;
        public static int RADIAL_GRADIENT = 0x7f090018;
        public static int RECTANGLE = 0x7f090019;
        public static int RIGHT_LEFT = 0x7f09001a;
        public static int RING = 0x7f09001b;
        public static int SECTOR = 0x7f09001c;
        public static int SWEEP_GRADIENT = 0x7f090029;
        public static int TL_BR = 0x7f09002c;
        public static int TOP_BOTTOM = 0x7f09002d;
        public static int TR_BL = 0x7f090031;
        public static int VERTICAL = 0x7f090033;
        public static int backIv = 0x7f0900cb;
        public static int bl_tr = 0x7f0900df;
        public static int bottom_top = 0x7f0900f5;
        public static int br_tl = 0x7f0900fb;
        public static int center = 0x7f090123;
        public static int container = 0x7f09016e;
        public static int end = 0x7f0901e6;
        public static int iv_gender = 0x7f090300;
        public static int iv_more = 0x7f090308;
        public static int left_right = 0x7f090351;
        public static int line = 0x7f090359;
        public static int right_left = 0x7f0904c5;
        public static int start = 0x7f09056f;
        public static int text_center = 0x7f0905ae;
        public static int text_right = 0x7f0905b5;
        public static int tl_br = 0x7f0905d4;
        public static int top_bottom = 0x7f0905df;
        public static int tr_bl = 0x7f0905e6;
        public static int tv_age = 0x7f090615;
    }

    public static final class layout {
        private layout() {}

        public static int layout_custom_title = 0x7f0c0116;
        public static int layout_gender_label = 0x7f0c011c;
    }

    public static final class raw {
        private raw() {}

        public static int live = 0x7f110001;
        public static int tap_like = 0x7f110004;
    }

    public static final class style {
        private style() {}

        public static int SwitchButtonMD = 0x7f1301c6;
    }

    public static final class styleable {
        private styleable() {}

        public static int DatePickerView_dpvBackgroundColor;
        public static int DatePickerView_dpvDateEnableAlpha = 1;
        public static int DatePickerView_dpvDateEnd = 2;
        public static int DatePickerView_dpvDatePaddingEnd = 3;
        public static int DatePickerView_dpvDatePaddingStart = 4;
        public static int DatePickerView_dpvDatePosition = 5;
        public static int DatePickerView_dpvDateSize = 6;
        public static int DatePickerView_dpvDateStart = 7;
        public static int DatePickerView_dpvDateTextColor = 8;
        public static int DatePickerView_dpvDateTextSideColor = 9;
        public static int DatePickerView_dpvDateTextSize = 10;
        public static int DatePickerView_dpvLineColor = 11;
        public static int DatePickerView_dpvLineWidth = 12;
        public static int DatePickerView_dpvPaddingTop = 13;
        public static int DatePickerView_dpvUnitMarginStart = 14;
        public static int DatePickerView_dpvUnitScroll = 15;
        public static int DatePickerView_dpvUnitTextColor = 16;
        public static int DatePickerView_dpvUnitTextSize = 17;
        public static int[] DatePickerView = {
                0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245,
                0x7f040246, 0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a,
                0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f,
                0x7f040250, 0x7f040251, 0x7f040252
        };
        public static int FlowLayout_flow_gravity;
        public static int FlowLayout_flow_item_margin = 1;
        public static int FlowLayout_flow_item_margin_bottom = 2;
        public static int FlowLayout_flow_item_margin_end = 3;
        public static int FlowLayout_flow_item_margin_start = 4;
        public static int FlowLayout_flow_item_margin_top = 5;
        public static int FlowLayout_itemSpacing = 6;
        public static int FlowLayout_lineSpacing = 7;
        public static int[] FlowLayout = {
                0x7f0402c9, 0x7f0402ce, 0x7f0402cf, 0x7f0402d0, 0x7f0402d1,
                0x7f0402d2, 0x7f040346, 0x7f0403b3
        };
        public static int ProgressBarLayout_pbl_clockwise;
        public static int ProgressBarLayout_pbl_progress = 1;
        public static int ProgressBarLayout_pbl_progress_bar_bg_alpha = 2;
        public static int ProgressBarLayout_pbl_progress_bar_bg_color = 3;
        public static int ProgressBarLayout_pbl_progress_bar_bg_gradient = 4;
        public static int ProgressBarLayout_pbl_progress_bar_height = 5;
        public static int ProgressBarLayout_pbl_progress_bar_width = 6;
        public static int ProgressBarLayout_pbl_progress_center_color = 7;
        public static int ProgressBarLayout_pbl_progress_colors = 8;
        public static int ProgressBarLayout_pbl_progress_end_color = 9;
        public static int ProgressBarLayout_pbl_progress_max = 10;
        public static int ProgressBarLayout_pbl_progress_positions = 11;
        public static int ProgressBarLayout_pbl_progress_start_color = 12;
        public static int ProgressBarLayout_pbl_radius = 13;
        public static int ProgressBarLayout_pbl_show_shadow = 14;
        public static int ProgressBarLayout_pbl_show_temperature_text = 15;
        public static int ProgressBarLayout_pbl_show_time_text = 16;
        public static int ProgressBarLayout_pbl_temperature_text = 17;
        public static int ProgressBarLayout_pbl_temperature_text_bold = 18;
        public static int ProgressBarLayout_pbl_temperature_text_color = 19;
        public static int ProgressBarLayout_pbl_temperature_text_fontfamily = 20;
        public static int ProgressBarLayout_pbl_temperature_text_size = 21;
        public static int ProgressBarLayout_pbl_temperature_unit_height = 22;
        public static int ProgressBarLayout_pbl_temperature_unit_left_margin = 23;
        public static int ProgressBarLayout_pbl_temperature_unit_res_id = 24;
        public static int ProgressBarLayout_pbl_temperature_unit_text_bold = 25;
        public static int ProgressBarLayout_pbl_temperature_unit_text_color = 26;
        public static int ProgressBarLayout_pbl_temperature_unit_text_size = 27;
        public static int ProgressBarLayout_pbl_temperature_unit_top_margin = 28;
        public static int ProgressBarLayout_pbl_time_hhmmss_text_size = 29;
        public static int ProgressBarLayout_pbl_time_mmss_text_size = 30;
        public static int ProgressBarLayout_pbl_time_text = 31;
        public static int ProgressBarLayout_pbl_time_text_bold = 32;
        public static int ProgressBarLayout_pbl_time_text_color = 33;
        public static int ProgressBarLayout_pbl_time_text_fontfamily = 34;
        public static int[] ProgressBarLayout = {
                0x7f040499, 0x7f04049a, 0x7f04049b, 0x7f04049c, 0x7f04049d,
                0x7f04049e, 0x7f04049f, 0x7f0404a0, 0x7f0404a1, 0x7f0404a2,
                0x7f0404a3, 0x7f0404a4, 0x7f0404a5, 0x7f0404a6, 0x7f0404a7,
                0x7f0404a8, 0x7f0404a9, 0x7f0404aa, 0x7f0404ab, 0x7f0404ac,
                0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b0, 0x7f0404b1,
                0x7f0404b2, 0x7f0404b3, 0x7f0404b4, 0x7f0404b5, 0x7f0404b6,
                0x7f0404b7, 0x7f0404b8, 0x7f0404b9, 0x7f0404ba, 0x7f0404bb
        };
        public static int ProgressButton_progressbtn_backgroud_color;
        public static int ProgressButton_progressbtn_backgroud_second_color = 1;
        public static int ProgressButton_progressbtn_radius = 2;
        public static int ProgressButton_progressbtn_text_color = 3;
        public static int ProgressButton_progressbtn_text_covercolor = 4;
        public static int[] ProgressButton = {
                0x7f0404d9, 0x7f0404da, 0x7f0404db, 0x7f0404dc, 0x7f0404dd
        };
        public static int RcAbsoluteLayout_rc_backgroundColor;
        public static int RcAbsoluteLayout_rc_cornerRadius = 1;
        public static int RcAbsoluteLayout_rc_endColor = 2;
        public static int RcAbsoluteLayout_rc_leftBotRadius = 3;
        public static int RcAbsoluteLayout_rc_leftTopRadius = 4;
        public static int RcAbsoluteLayout_rc_orientation = 5;
        public static int RcAbsoluteLayout_rc_rightBotRadius = 6;
        public static int RcAbsoluteLayout_rc_rightTopRadius = 7;
        public static int RcAbsoluteLayout_rc_startColor = 8;
        public static int RcAbsoluteLayout_rc_stroke = 9;
        public static int RcAbsoluteLayout_rc_strokeColor = 10;
        public static int[] RcAbsoluteLayout = {
                0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0, 0x7f0404f1,
                0x7f0404f2, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe,
                0x7f0404ff
        };
        public static int RcConstraintLayout_rc_backgroundColor;
        public static int RcConstraintLayout_rc_cornerRadius = 1;
        public static int RcConstraintLayout_rc_endColor = 2;
        public static int RcConstraintLayout_rc_leftBotRadius = 3;
        public static int RcConstraintLayout_rc_leftTopRadius = 4;
        public static int RcConstraintLayout_rc_orientation = 5;
        public static int RcConstraintLayout_rc_rightBotRadius = 6;
        public static int RcConstraintLayout_rc_rightTopRadius = 7;
        public static int RcConstraintLayout_rc_startColor = 8;
        public static int RcConstraintLayout_rc_stroke = 9;
        public static int RcConstraintLayout_rc_strokeColor = 10;
        public static int[] RcConstraintLayout = {
                0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0, 0x7f0404f1,
                0x7f0404f2, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe,
                0x7f0404ff
        };
        public static int RcFrameLayout_rc_backgroundColor;
        public static int RcFrameLayout_rc_cornerRadius = 1;
        public static int RcFrameLayout_rc_endColor = 2;
        public static int RcFrameLayout_rc_leftBotRadius = 3;
        public static int RcFrameLayout_rc_leftTopRadius = 4;
        public static int RcFrameLayout_rc_orientation = 5;
        public static int RcFrameLayout_rc_rightBotRadius = 6;
        public static int RcFrameLayout_rc_rightTopRadius = 7;
        public static int RcFrameLayout_rc_startColor = 8;
        public static int RcFrameLayout_rc_stroke = 9;
        public static int RcFrameLayout_rc_strokeColor = 10;
        public static int[] RcFrameLayout = {
                0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0, 0x7f0404f1,
                0x7f0404f2, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe,
                0x7f0404ff
        };
        public static int RcLinearLayout_rc_backgroundColor;
        public static int RcLinearLayout_rc_cornerRadius = 1;
        public static int RcLinearLayout_rc_endColor = 2;
        public static int RcLinearLayout_rc_leftBotRadius = 3;
        public static int RcLinearLayout_rc_leftTopRadius = 4;
        public static int RcLinearLayout_rc_orientation = 5;
        public static int RcLinearLayout_rc_rightBotRadius = 6;
        public static int RcLinearLayout_rc_rightTopRadius = 7;
        public static int RcLinearLayout_rc_startColor = 8;
        public static int RcLinearLayout_rc_stroke = 9;
        public static int RcLinearLayout_rc_strokeColor = 10;
        public static int[] RcLinearLayout = {
                0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0, 0x7f0404f1,
                0x7f0404f2, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe,
                0x7f0404ff
        };
        public static int RcRelativeLayout_rc_backgroundColor;
        public static int RcRelativeLayout_rc_cornerRadius = 1;
        public static int RcRelativeLayout_rc_endColor = 2;
        public static int RcRelativeLayout_rc_leftBotRadius = 3;
        public static int RcRelativeLayout_rc_leftTopRadius = 4;
        public static int RcRelativeLayout_rc_orientation = 5;
        public static int RcRelativeLayout_rc_rightBotRadius = 6;
        public static int RcRelativeLayout_rc_rightTopRadius = 7;
        public static int RcRelativeLayout_rc_startColor = 8;
        public static int RcRelativeLayout_rc_stroke = 9;
        public static int RcRelativeLayout_rc_strokeColor = 10;
        public static int[] RcRelativeLayout = {
                0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0, 0x7f0404f1,
                0x7f0404f2, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe,
                0x7f0404ff
        };
        public static int RcTextView_background;
        public static int RcTextView_rc_backgroundColor = 1;
        public static int RcTextView_rc_cornerRadius = 2;
        public static int RcTextView_rc_endColor = 3;
        public static int RcTextView_rc_leftBotRadius = 4;
        public static int RcTextView_rc_leftTopRadius = 5;
        public static int RcTextView_rc_orientation = 6;
        public static int RcTextView_rc_pressBackgroundColor = 7;
        public static int RcTextView_rc_pressCornerRadius = 8;
        public static int RcTextView_rc_pressLeftBotRadius = 9;
        public static int RcTextView_rc_pressLeftTopRadius = 10;
        public static int RcTextView_rc_pressRightBotRadius = 11;
        public static int RcTextView_rc_pressRightTopRadius = 12;
        public static int RcTextView_rc_pressStroke = 13;
        public static int RcTextView_rc_pressStrokeColor = 14;
        public static int RcTextView_rc_rightBotRadius = 15;
        public static int RcTextView_rc_rightTopRadius = 16;
        public static int RcTextView_rc_startColor = 17;
        public static int RcTextView_rc_stroke = 18;
        public static int RcTextView_rc_strokeColor = 19;
        public static int[] RcTextView = {
                0x7f04004c, 0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0,
                0x7f0404f1, 0x7f0404f2, 0x7f0404f3, 0x7f0404f4, 0x7f0404f5,
                0x7f0404f6, 0x7f0404f7, 0x7f0404f8, 0x7f0404f9, 0x7f0404fa,
                0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff
        };
        public static int RoundLayout_rd_backColor;
        public static int RoundLayout_rd_borderColor = 1;
        public static int RoundLayout_rd_borderWidth = 2;
        public static int RoundLayout_rd_downColor = 3;
        public static int RoundLayout_rd_endColor = 4;
        public static int RoundLayout_rd_gradientColors = 5;
        public static int RoundLayout_rd_gradientOffset = 6;
        public static int RoundLayout_rd_gradientType = 7;
        public static int RoundLayout_rd_isDown = 8;
        public static int RoundLayout_rd_isRadius = 9;
        public static int RoundLayout_rd_radius = 10;
        public static int RoundLayout_rd_radiusLeftBottom = 11;
        public static int RoundLayout_rd_radiusLeftTop = 12;
        public static int RoundLayout_rd_radiusRightBottom = 13;
        public static int RoundLayout_rd_radiusRightTop = 14;
        public static int RoundLayout_rd_startColor = 15;
        public static int[] RoundLayout = {
                0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503, 0x7f040504,
                0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508, 0x7f040509,
                0x7f04050a, 0x7f04050b, 0x7f04050c, 0x7f04050d, 0x7f04050e,
                0x7f04050f
        };
        public static int RoundedImageView_cornerRadius;
        public static int RoundedImageView_reverseMask = 1;
        public static int RoundedImageView_roundedCorners = 2;
        public static int[] RoundedImageView = {
                0x7f040209, 0x7f04051c, 0x7f040525
        };
        public static int SimplePickerView_spvBackgroundColor;
        public static int SimplePickerView_spvLineColor = 1;
        public static int SimplePickerView_spvLineWidth = 2;
        public static int SimplePickerView_spvPaddingTop = 3;
        public static int SimplePickerView_spvShowSize = 4;
        public static int SimplePickerView_spvTextColor = 5;
        public static int SimplePickerView_spvTextSize = 6;
        public static int[] SimplePickerView = {
                0x7f040595, 0x7f040596, 0x7f040597, 0x7f040598, 0x7f040599,
                0x7f04059a, 0x7f04059b
        };
        public static int SmartProgressBar_spb_animated;
        public static int SmartProgressBar_spb_animated_duration = 1;
        public static int SmartProgressBar_spb_border_color = 2;
        public static int SmartProgressBar_spb_border_width = 3;
        public static int SmartProgressBar_spb_bottom_left_radius = 4;
        public static int SmartProgressBar_spb_bottom_right_radius = 5;
        public static int SmartProgressBar_spb_clockwise = 6;
        public static int SmartProgressBar_spb_max = 7;
        public static int SmartProgressBar_spb_percent_text_color = 8;
        public static int SmartProgressBar_spb_percent_text_size = 9;
        public static int SmartProgressBar_spb_progress = 10;
        public static int SmartProgressBar_spb_progress_bar_bg_alpha = 11;
        public static int SmartProgressBar_spb_progress_bar_bg_color = 12;
        public static int SmartProgressBar_spb_progress_bar_bg_gradient = 13;
        public static int SmartProgressBar_spb_progress_center_color = 14;
        public static int SmartProgressBar_spb_progress_colors = 15;
        public static int SmartProgressBar_spb_progress_end_color = 16;
        public static int SmartProgressBar_spb_progress_positions = 17;
        public static int SmartProgressBar_spb_progress_start_color = 18;
        public static int SmartProgressBar_spb_radius = 19;
        public static int SmartProgressBar_spb_shape_style = 20;
        public static int SmartProgressBar_spb_show_percent_sign = 21;
        public static int SmartProgressBar_spb_show_percent_text = 22;
        public static int SmartProgressBar_spb_show_shadow = 23;
        public static int SmartProgressBar_spb_top_left_radius = 24;
        public static int SmartProgressBar_spb_top_right_radius = 25;
        public static int[] SmartProgressBar = {
                0x7f04056e, 0x7f04056f, 0x7f040570, 0x7f040571, 0x7f040572,
                0x7f040573, 0x7f040574, 0x7f040575, 0x7f040576, 0x7f040577,
                0x7f040578, 0x7f040579, 0x7f04057a, 0x7f04057b, 0x7f04057c,
                0x7f04057d, 0x7f04057e, 0x7f04057f, 0x7f040580, 0x7f040581,
                0x7f040582, 0x7f040583, 0x7f040584, 0x7f040585, 0x7f040586,
                0x7f040587
        };
        public static int SwitchButton_swAnimationDuration;
        public static int SwitchButton_swBackColor = 1;
        public static int SwitchButton_swBackDrawable = 2;
        public static int SwitchButton_swBackRadius = 3;
        public static int SwitchButton_swFadeBack = 4;
        public static int SwitchButton_swTextAdjust = 5;
        public static int SwitchButton_swTextExtra = 6;
        public static int SwitchButton_swTextOff = 7;
        public static int SwitchButton_swTextOn = 8;
        public static int SwitchButton_swTextThumbInset = 9;
        public static int SwitchButton_swThumbColor = 10;
        public static int SwitchButton_swThumbDrawable = 11;
        public static int SwitchButton_swThumbHeight = 12;
        public static int SwitchButton_swThumbMargin = 13;
        public static int SwitchButton_swThumbMarginBottom = 14;
        public static int SwitchButton_swThumbMarginLeft = 15;
        public static int SwitchButton_swThumbMarginRight = 16;
        public static int SwitchButton_swThumbMarginTop = 17;
        public static int SwitchButton_swThumbRadius = 18;
        public static int SwitchButton_swThumbRangeRatio = 19;
        public static int SwitchButton_swThumbWidth = 20;
        public static int SwitchButton_swTintColor = 21;
        public static int[] SwitchButton = {
                0x7f040604, 0x7f040605, 0x7f040606, 0x7f040607, 0x7f040608,
                0x7f040609, 0x7f04060a, 0x7f04060b, 0x7f04060c, 0x7f04060d,
                0x7f04060e, 0x7f04060f, 0x7f040610, 0x7f040611, 0x7f040612,
                0x7f040613, 0x7f040614, 0x7f040615, 0x7f040616, 0x7f040617,
                0x7f040618, 0x7f040619
        };
        public static int XButton_button_dash_gap;
        public static int XButton_button_dash_width = 1;
        public static int XButton_button_disable_dash_gap = 2;
        public static int XButton_button_disable_dash_width = 3;
        public static int XButton_button_disable_drawable = 4;
        public static int XButton_button_disable_gradient_colors = 5;
        public static int XButton_button_disable_gradient_end_color = 6;
        public static int XButton_button_disable_gradient_start_color = 7;
        public static int XButton_button_disable_radii = 8;
        public static int XButton_button_disable_radius = 9;
        public static int XButton_button_disable_shape = 10;
        public static int XButton_button_disable_solid_color = 11;
        public static int XButton_button_disable_stroke_color = 12;
        public static int XButton_button_disable_stroke_width = 13;
        public static int XButton_button_disable_text_color = 14;
        public static int XButton_button_enable_background_style = 15;
        public static int XButton_button_enable_ripple = 16;
        public static int XButton_button_enable_text_style = 17;
        public static int XButton_button_focus_dash_gap = 18;
        public static int XButton_button_focus_dash_width = 19;
        public static int XButton_button_focus_drawable = 20;
        public static int XButton_button_focus_gradient_colors = 21;
        public static int XButton_button_focus_gradient_end_color = 22;
        public static int XButton_button_focus_gradient_start_color = 23;
        public static int XButton_button_focus_radii = 24;
        public static int XButton_button_focus_radius = 25;
        public static int XButton_button_focus_shape = 26;
        public static int XButton_button_focus_solid_color = 27;
        public static int XButton_button_focus_stroke_color = 28;
        public static int XButton_button_focus_stroke_width = 29;
        public static int XButton_button_focus_text_color = 30;
        public static int XButton_button_gradient_colors = 31;
        public static int XButton_button_gradient_end_color = 32;
        public static int XButton_button_gradient_orientation = 33;
        public static int XButton_button_gradient_start_color = 34;
        public static int XButton_button_gradient_type = 35;
        public static int XButton_button_is_selected = 36;
        public static int XButton_button_normal_dash_gap = 37;
        public static int XButton_button_normal_dash_width = 38;
        public static int XButton_button_normal_drawable = 39;
        public static int XButton_button_normal_gradient_colors = 40;
        public static int XButton_button_normal_gradient_end_color = 41;
        public static int XButton_button_normal_gradient_start_color = 42;
        public static int XButton_button_normal_radii = 43;
        public static int XButton_button_normal_radius = 44;
        public static int XButton_button_normal_shape = 45;
        public static int XButton_button_normal_solid_color = 46;
        public static int XButton_button_normal_stroke_color = 47;
        public static int XButton_button_normal_stroke_width = 48;
        public static int XButton_button_normal_text_color = 49;
        public static int XButton_button_press_dash_gap = 50;
        public static int XButton_button_press_dash_width = 51;
        public static int XButton_button_press_drawable = 52;
        public static int XButton_button_press_gradient_colors = 53;
        public static int XButton_button_press_gradient_end_color = 54;
        public static int XButton_button_press_gradient_start_color = 55;
        public static int XButton_button_press_radii = 56;
        public static int XButton_button_press_radius = 57;
        public static int XButton_button_press_shape = 58;
        public static int XButton_button_press_solid_color = 59;
        public static int XButton_button_press_stroke_color = 60;
        public static int XButton_button_press_stroke_width = 61;
        public static int XButton_button_press_text_color = 62;
        public static int XButton_button_radii = 63;
        public static int XButton_button_radius = 64;
        public static int XButton_button_ripple_color = 65;
        public static int XButton_button_select_dash_gap = 66;
        public static int XButton_button_select_dash_width = 67;
        public static int XButton_button_select_drawable = 68;
        public static int XButton_button_select_gradient_colors = 69;
        public static int XButton_button_select_gradient_end_color = 70;
        public static int XButton_button_select_gradient_start_color = 71;
        public static int XButton_button_select_radii = 72;
        public static int XButton_button_select_radius = 73;
        public static int XButton_button_select_shape = 74;
        public static int XButton_button_select_solid_color = 75;
        public static int XButton_button_select_stroke_color = 76;
        public static int XButton_button_select_stroke_width = 77;
        public static int XButton_button_select_text_color = 78;
        public static int XButton_button_shape = 79;
        public static int XButton_button_solid_color = 80;
        public static int XButton_button_stroke_color = 81;
        public static int XButton_button_stroke_width = 82;
        public static int XButton_button_text_color = 83;
        public static int[] XButton = {
                0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf,
                0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400c4,
                0x7f0400c5, 0x7f0400c6, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9,
                0x7f0400ca, 0x7f0400cb, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce,
                0x7f0400cf, 0x7f0400d0, 0x7f0400d1, 0x7f0400d2, 0x7f0400d3,
                0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8,
                0x7f0400d9, 0x7f0400da, 0x7f0400db, 0x7f0400dc, 0x7f0400dd,
                0x7f0400de, 0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2,
                0x7f0400e3, 0x7f0400e4, 0x7f0400e5, 0x7f0400e6, 0x7f0400e7,
                0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec,
                0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1,
                0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6,
                0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa, 0x7f0400fb,
                0x7f0400fc, 0x7f0400fd, 0x7f0400fe, 0x7f0400ff, 0x7f040100,
                0x7f040101, 0x7f040102, 0x7f040103, 0x7f040104, 0x7f040105,
                0x7f040106, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a,
                0x7f04010b, 0x7f04010c, 0x7f04010d, 0x7f04010e
        };
        public static int XTabLayout_Layout_layout_highlight_drawable;
        public static int XTabLayout_Layout_layout_tab_convex_height = 1;
        public static int XTabLayout_Layout_layout_tab_height = 2;
        public static int XTabLayout_Layout_layout_tab_indicator_content_id = 3;
        public static int XTabLayout_Layout_layout_tab_indicator_content_index = 4;
        public static int XTabLayout_Layout_layout_tab_weight = 5;
        public static int XTabLayout_Layout_layout_tab_width = 6;
        public static int[] XTabLayout_Layout = {
                0x7f040399, 0x7f0403a3, 0x7f0403a4, 0x7f0403a5, 0x7f0403a6,
                0x7f0403a7, 0x7f0403a8
        };
        public static int XTabLayout_tab_badge_anchor_child_index;
        public static int XTabLayout_tab_badge_circle_offset_x = 1;
        public static int XTabLayout_tab_badge_circle_offset_y = 2;
        public static int XTabLayout_tab_badge_circle_radius = 3;
        public static int XTabLayout_tab_badge_gravity = 4;
        public static int XTabLayout_tab_badge_ignore_child_padding = 5;
        public static int XTabLayout_tab_badge_min_height = 6;
        public static int XTabLayout_tab_badge_min_width = 7;
        public static int XTabLayout_tab_badge_offset_x = 8;
        public static int XTabLayout_tab_badge_offset_y = 9;
        public static int XTabLayout_tab_badge_padding_bottom = 10;
        public static int XTabLayout_tab_badge_padding_left = 11;
        public static int XTabLayout_tab_badge_padding_right = 12;
        public static int XTabLayout_tab_badge_padding_top = 13;
        public static int XTabLayout_tab_badge_radius = 14;
        public static int XTabLayout_tab_badge_solid_color = 15;
        public static int XTabLayout_tab_badge_stroke_color = 16;
        public static int XTabLayout_tab_badge_stroke_width = 17;
        public static int XTabLayout_tab_badge_text = 18;
        public static int XTabLayout_tab_badge_text_color = 19;
        public static int XTabLayout_tab_badge_text_size = 20;
        public static int XTabLayout_tab_border_draw_item_background = 21;
        public static int XTabLayout_tab_border_drawable = 22;
        public static int XTabLayout_tab_border_item_background_gradient_end_color = 23;
        public static int XTabLayout_tab_border_item_background_gradient_start_color = 24;
        public static int XTabLayout_tab_border_item_background_height_offset = 25;
        public static int XTabLayout_tab_border_item_background_solid_color = 26;
        public static int XTabLayout_tab_border_item_background_solid_disable_color = 27;
        public static int XTabLayout_tab_border_item_background_width_offset = 28;
        public static int XTabLayout_tab_border_keep_item_radius = 29;
        public static int XTabLayout_tab_border_radius_size = 30;
        public static int XTabLayout_tab_border_solid_color = 31;
        public static int XTabLayout_tab_border_stroke_color = 32;
        public static int XTabLayout_tab_border_stroke_width = 33;
        public static int XTabLayout_tab_convex_background = 34;
        public static int XTabLayout_tab_default_index = 35;
        public static int XTabLayout_tab_deselect_color = 36;
        public static int XTabLayout_tab_divider_drawable = 37;
        public static int XTabLayout_tab_divider_height = 38;
        public static int XTabLayout_tab_divider_margin_bottom = 39;
        public static int XTabLayout_tab_divider_margin_left = 40;
        public static int XTabLayout_tab_divider_margin_right = 41;
        public static int XTabLayout_tab_divider_margin_top = 42;
        public static int XTabLayout_tab_divider_radius_size = 43;
        public static int XTabLayout_tab_divider_show_mode = 44;
        public static int XTabLayout_tab_divider_solid_color = 45;
        public static int XTabLayout_tab_divider_stroke_color = 46;
        public static int XTabLayout_tab_divider_stroke_width = 47;
        public static int XTabLayout_tab_divider_width = 48;
        public static int XTabLayout_tab_draw_badge = 49;
        public static int XTabLayout_tab_draw_border = 50;
        public static int XTabLayout_tab_draw_divider = 51;
        public static int XTabLayout_tab_draw_highlight = 52;
        public static int XTabLayout_tab_draw_indicator = 53;
        public static int XTabLayout_tab_enable_gradient_color = 54;
        public static int XTabLayout_tab_enable_gradient_scale = 55;
        public static int XTabLayout_tab_enable_gradient_text_size = 56;
        public static int XTabLayout_tab_enable_ico_color = 57;
        public static int XTabLayout_tab_enable_ico_gradient_color = 58;
        public static int XTabLayout_tab_enable_indicator_gradient_color = 59;
        public static int XTabLayout_tab_enable_selector_mode = 60;
        public static int XTabLayout_tab_enable_text_bold = 61;
        public static int XTabLayout_tab_enable_text_color = 62;
        public static int XTabLayout_tab_highlight_drawable = 63;
        public static int XTabLayout_tab_highlight_height = 64;
        public static int XTabLayout_tab_highlight_height_offset = 65;
        public static int XTabLayout_tab_highlight_width = 66;
        public static int XTabLayout_tab_highlight_width_offset = 67;
        public static int XTabLayout_tab_ico_deselect_color = 68;
        public static int XTabLayout_tab_ico_select_color = 69;
        public static int XTabLayout_tab_icon_view_id = 70;
        public static int XTabLayout_tab_indicator_anim = 71;
        public static int XTabLayout_tab_indicator_color = 72;
        public static int XTabLayout_tab_indicator_content_id = 73;
        public static int XTabLayout_tab_indicator_content_index = 74;
        public static int XTabLayout_tab_indicator_dash_gap = 75;
        public static int XTabLayout_tab_indicator_dash_width = 76;
        public static int XTabLayout_tab_indicator_drawable = 77;
        public static int XTabLayout_tab_indicator_enable_flash = 78;
        public static int XTabLayout_tab_indicator_enable_flash_clip = 79;
        public static int XTabLayout_tab_indicator_enable_flow = 80;
        public static int XTabLayout_tab_indicator_flow_step = 81;
        public static int XTabLayout_tab_indicator_gradient_colors = 82;
        public static int XTabLayout_tab_indicator_gradient_end_color = 83;
        public static int XTabLayout_tab_indicator_gradient_start_color = 84;
        public static int XTabLayout_tab_indicator_gravity = 85;
        public static int XTabLayout_tab_indicator_height = 86;
        public static int XTabLayout_tab_indicator_height_offset = 87;
        public static int XTabLayout_tab_indicator_radii = 88;
        public static int XTabLayout_tab_indicator_radius = 89;
        public static int XTabLayout_tab_indicator_shape = 90;
        public static int XTabLayout_tab_indicator_solid_color = 91;
        public static int XTabLayout_tab_indicator_stroke_color = 92;
        public static int XTabLayout_tab_indicator_stroke_width = 93;
        public static int XTabLayout_tab_indicator_style = 94;
        public static int XTabLayout_tab_indicator_width = 95;
        public static int XTabLayout_tab_indicator_width_offset = 96;
        public static int XTabLayout_tab_indicator_x_offset = 97;
        public static int XTabLayout_tab_indicator_y_offset = 98;
        public static int XTabLayout_tab_item_auto_equ_width = 99;
        public static int XTabLayout_tab_item_default_height = 100;
        public static int XTabLayout_tab_item_equ_width_count = 101;
        public static int XTabLayout_tab_item_equ_width_count_range = 102;
        public static int XTabLayout_tab_item_is_equ_width = 103;
        public static int XTabLayout_tab_item_width = 104;
        public static int XTabLayout_tab_layout_scroll_anim = 105;
        public static int XTabLayout_tab_max_scale = 106;
        public static int XTabLayout_tab_min_scale = 107;
        public static int XTabLayout_tab_orientation = 108;
        public static int XTabLayout_tab_preview_item_count = 109;
        public static int XTabLayout_tab_preview_item_layout_id = 110;
        public static int XTabLayout_tab_scroll_anim_duration = 111;
        public static int XTabLayout_tab_select_color = 112;
        public static int XTabLayout_tab_text_max_size = 113;
        public static int XTabLayout_tab_text_min_size = 114;
        public static int XTabLayout_tab_text_view_id = 115;
        public static int[] XTabLayout = {
                0x7f04063f, 0x7f040640, 0x7f040641, 0x7f040642, 0x7f040643,
                0x7f040644, 0x7f040645, 0x7f040646, 0x7f040647, 0x7f040648,
                0x7f040649, 0x7f04064a, 0x7f04064b, 0x7f04064c, 0x7f04064d,
                0x7f04064e, 0x7f04064f, 0x7f040650, 0x7f040651, 0x7f040652,
                0x7f040653, 0x7f040654, 0x7f040655, 0x7f040656, 0x7f040657,
                0x7f040658, 0x7f040659, 0x7f04065a, 0x7f04065b, 0x7f04065c,
                0x7f04065d, 0x7f04065e, 0x7f04065f, 0x7f040660, 0x7f040661,
                0x7f040662, 0x7f040663, 0x7f040664, 0x7f040665, 0x7f040666,
                0x7f040667, 0x7f040668, 0x7f040669, 0x7f04066a, 0x7f04066b,
                0x7f04066c, 0x7f04066d, 0x7f04066e, 0x7f04066f, 0x7f040670,
                0x7f040671, 0x7f040672, 0x7f040673, 0x7f040674, 0x7f040675,
                0x7f040676, 0x7f040677, 0x7f040678, 0x7f040679, 0x7f04067a,
                0x7f04067b, 0x7f04067c, 0x7f04067d, 0x7f04067e, 0x7f04067f,
                0x7f040680, 0x7f040681, 0x7f040682, 0x7f040683, 0x7f040684,
                0x7f040685, 0x7f040686, 0x7f040687, 0x7f040688, 0x7f040689,
                0x7f04068a, 0x7f04068b, 0x7f04068c, 0x7f04068d, 0x7f04068e,
                0x7f04068f, 0x7f040690, 0x7f040691, 0x7f040692, 0x7f040693,
                0x7f040694, 0x7f040695, 0x7f040696, 0x7f040697, 0x7f040698,
                0x7f040699, 0x7f04069a, 0x7f04069b, 0x7f04069c, 0x7f04069d,
                0x7f04069e, 0x7f04069f, 0x7f0406a0, 0x7f0406a1, 0x7f0406a2,
                0x7f0406a3, 0x7f0406a4, 0x7f0406a5, 0x7f0406a6, 0x7f0406a7,
                0x7f0406a8, 0x7f0406a9, 0x7f0406aa, 0x7f0406ab, 0x7f0406ac,
                0x7f0406ad, 0x7f0406ae, 0x7f0406af, 0x7f0406b0, 0x7f0406b1,
                0x7f0406b2
        };
    }
}
