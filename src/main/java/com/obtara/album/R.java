package com.obtara.album;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int ps_anim_album_dismiss = 2130772035;
        public static int ps_anim_album_show = 2130772036;
        public static int ps_anim_alpha_enter = 2130772037;
        public static int ps_anim_alpha_exit = 2130772038;
        public static int ps_anim_anticipate_interpolator = 2130772039;
        public static int ps_anim_down_out = 2130772040;
        public static int ps_anim_enter = 2130772041;
        public static int ps_anim_exit = 2130772042;
        public static int ps_anim_fade_in = 2130772043;
        public static int ps_anim_fade_out = 2130772044;
        public static int ps_anim_fall_enter = 2130772045;
        public static int ps_anim_layout_fall_enter = 2130772046;
        public static int ps_anim_modal_in = 2130772047;
        public static int ps_anim_modal_out = 2130772048;
        public static int ps_anim_overshoot_interpolator = 2130772049;
        public static int ps_anim_up_in = 2130772050;
        public static int ucrop_item_animation_fall_down = 2130772109;
        public static int ucrop_layout_animation_fall_down = 2130772110;
        public static int ucrop_loader_circle_path = 2130772111;
        public static int ucrop_loader_circle_scale = 2130772112;
    }

    public static final class attr {
        private attr() {
        }

        public static int assetName = 2130968639;
        public static int panEnabled = 2130969742;
        public static int psBottomNormal = 2130969822;
        public static int psCorners = 2130969823;
        public static int psTopNormal = 2130969824;
        public static int quickScaleEnabled = 2130969831;
        public static int src = 2130970012;
        public static int stroke_Width = 2130970099;
        public static int tileBackgroundColor = 2130970383;
        public static int ucrop_artv_ratio_title = 2130970453;
        public static int ucrop_artv_ratio_x = 2130970454;
        public static int ucrop_artv_ratio_y = 2130970455;
        public static int ucrop_aspect_ratio_x = 2130970456;
        public static int ucrop_aspect_ratio_y = 2130970457;
        public static int ucrop_circle_dimmed_layer = 2130970458;
        public static int ucrop_dimmed_color = 2130970459;
        public static int ucrop_frame_color = 2130970460;
        public static int ucrop_frame_stroke_size = 2130970461;
        public static int ucrop_grid_color = 2130970462;
        public static int ucrop_grid_column_count = 2130970463;
        public static int ucrop_grid_row_count = 2130970464;
        public static int ucrop_grid_stroke_size = 2130970465;
        public static int ucrop_show_frame = 2130970466;
        public static int ucrop_show_grid = 2130970467;
        public static int ucrop_show_oval_crop_frame = 2130970468;
        public static int zoomEnabled = 2130970513;
    }

    public static final class color {
        private color() {
        }

        public static int ps_color_0077F6 = 2131100541;
        public static int ps_color_00cc90 = 2131100542;
        public static int ps_color_20 = 2131100543;
        public static int ps_color_20c064 = 2131100544;
        public static int ps_color_33 = 2131100545;
        public static int ps_color_394a3e = 2131100546;
        public static int ps_color_4d = 2131100547;
        public static int ps_color_4e4d4e = 2131100548;
        public static int ps_color_529BeA = 2131100549;
        public static int ps_color_53575e = 2131100550;
        public static int ps_color_66 = 2131100551;
        public static int ps_color_6D5981 = 2131100552;
        public static int ps_color_70 = 2131100553;
        public static int ps_color_80 = 2131100554;
        public static int ps_color_8D57FC = 2131100555;
        public static int ps_color_9544e4 = 2131100556;
        public static int ps_color_99_black = 2131100557;
        public static int ps_color_9b = 2131100558;
        public static int ps_color_E4E4E4 = 2131100559;
        public static int ps_color_a83 = 2131100560;
        public static int ps_color_aab2bd = 2131100561;
        public static int ps_color_ba3 = 2131100562;
        public static int ps_color_bd = 2131100563;
        public static int ps_color_bfe85d = 2131100564;
        public static int ps_color_black = 2131100565;
        public static int ps_color_blue = 2131100566;
        public static int ps_color_c2c2c2 = 2131100567;
        public static int ps_color_e = 2131100568;
        public static int ps_color_e0ff6100 = 2131100569;
        public static int ps_color_eb = 2131100570;
        public static int ps_color_ec = 2131100571;
        public static int ps_color_f0 = 2131100572;
        public static int ps_color_f2 = 2131100573;
        public static int ps_color_fa = 2131100574;
        public static int ps_color_fa632d = 2131100575;
        public static int ps_color_ff572e = 2131100576;
        public static int ps_color_ffd042 = 2131100577;
        public static int ps_color_ffe85d = 2131100578;
        public static int ps_color_grey = 2131100579;
        public static int ps_color_grey_3e = 2131100580;
        public static int ps_color_half_grey = 2131100581;
        public static int ps_color_half_white = 2131100582;
        public static int ps_color_light_grey = 2131100583;
        public static int ps_color_transparent = 2131100584;
        public static int ps_color_transparent_e0db = 2131100585;
        public static int ps_color_transparent_white = 2131100586;
        public static int ps_color_white = 2131100587;
        public static int ucrop_color_20 = 2131100641;
        public static int ucrop_color_80 = 2131100642;
        public static int ucrop_color_active_aspect_ratio = 2131100643;
        public static int ucrop_color_active_controls_color = 2131100644;
        public static int ucrop_color_black = 2131100645;
        public static int ucrop_color_blaze_orange = 2131100646;
        public static int ucrop_color_crop_background = 2131100647;
        public static int ucrop_color_default_crop_frame = 2131100648;
        public static int ucrop_color_default_crop_grid = 2131100649;
        public static int ucrop_color_default_dimmed = 2131100650;
        public static int ucrop_color_default_logo = 2131100651;
        public static int ucrop_color_divider_line = 2131100652;
        public static int ucrop_color_ebony_clay = 2131100653;
        public static int ucrop_color_heather = 2131100654;
        public static int ucrop_color_inactive_aspect_ratio = 2131100655;
        public static int ucrop_color_inactive_controls_color = 2131100656;
        public static int ucrop_color_progress_wheel_line = 2131100657;
        public static int ucrop_color_statusbar = 2131100658;
        public static int ucrop_color_toolbar = 2131100659;
        public static int ucrop_color_toolbar_widget = 2131100660;
        public static int ucrop_color_white = 2131100661;
        public static int ucrop_color_widget = 2131100662;
        public static int ucrop_color_widget_active = 2131100663;
        public static int ucrop_color_widget_background = 2131100664;
        public static int ucrop_color_widget_rotate_angle = 2131100665;
        public static int ucrop_color_widget_rotate_mid_line = 2131100666;
        public static int ucrop_color_widget_text = 2131100667;
        public static int ucrop_scale_text_view_selector = 2131100668;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int ucrop_default_crop_frame_stoke_width = 2131166201;
        public static int ucrop_default_crop_grid_stoke_width = 2131166202;
        public static int ucrop_default_crop_logo_size = 2131166203;
        public static int ucrop_default_crop_rect_corner_touch_area_line_length = 2131166204;
        public static int ucrop_default_crop_rect_corner_touch_threshold = 2131166205;
        public static int ucrop_default_crop_rect_min_size = 2131166206;
        public static int ucrop_height_crop_aspect_ratio_text = 2131166207;
        public static int ucrop_height_divider_shadow = 2131166208;
        public static int ucrop_height_horizontal_wheel_progress_line = 2131166209;
        public static int ucrop_height_wrapper_controls = 2131166210;
        public static int ucrop_height_wrapper_states = 2131166211;
        public static int ucrop_margin_horizontal_wheel_progress_line = 2131166212;
        public static int ucrop_margin_top_controls_text = 2131166213;
        public static int ucrop_margin_top_widget_text = 2131166214;
        public static int ucrop_padding_crop_frame = 2131166215;
        public static int ucrop_progress_size = 2131166216;
        public static int ucrop_size_dot_scale_text_view = 2131166217;
        public static int ucrop_size_wrapper_rotate_button = 2131166218;
        public static int ucrop_text_size_controls_text = 2131166219;
        public static int ucrop_text_size_widget_text = 2131166220;
        public static int ucrop_width_horizontal_wheel_progress_line = 2131166221;
        public static int ucrop_width_middle_wheel_progress_line = 2131166222;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ps_album_bg = 2131231342;
        public static int ps_anim_progress = 2131231343;
        public static int ps_audio_placeholder = 2131231344;
        public static int ps_btn_left_bottom_selector = 2131231345;
        public static int ps_btn_left_normal = 2131231346;
        public static int ps_btn_left_select = 2131231347;
        public static int ps_btn_right_bottom_selector = 2131231348;
        public static int ps_btn_right_normal = 2131231349;
        public static int ps_btn_right_select = 2131231350;
        public static int ps_btn_selector = 2131231351;
        public static int ps_cancel_default_bg = 2131231352;
        public static int ps_checkbox_selector = 2131231353;
        public static int ps_default_num_oval_normal = 2131231354;
        public static int ps_default_num_oval_selected = 2131231355;
        public static int ps_default_num_selector = 2131231356;
        public static int ps_dialog_loading_bg = 2131231357;
        public static int ps_dialog_shadow = 2131231358;
        public static int ps_gif_tag = 2131231359;
        public static int ps_ic_audio = 2131231360;
        public static int ps_ic_audio_placeholder = 2131231361;
        public static int ps_ic_audio_play = 2131231362;
        public static int ps_ic_audio_play_cover = 2131231363;
        public static int ps_ic_audio_stop = 2131231364;
        public static int ps_ic_back = 2131231365;
        public static int ps_ic_black_back = 2131231366;
        public static int ps_ic_camera = 2131231367;
        public static int ps_ic_default_arrow = 2131231368;
        public static int ps_ic_delete = 2131231369;
        public static int ps_ic_editor = 2131231370;
        public static int ps_ic_fast_play = 2131231371;
        public static int ps_ic_grey_arrow = 2131231372;
        public static int ps_ic_no_data = 2131231373;
        public static int ps_ic_normal = 2131231374;
        public static int ps_ic_normal_back = 2131231375;
        public static int ps_ic_placeholder = 2131231376;
        public static int ps_ic_preview_selected = 2131231377;
        public static int ps_ic_progress = 2131231378;
        public static int ps_ic_seek_bar_thumb = 2131231379;
        public static int ps_ic_selected = 2131231380;
        public static int ps_ic_shadow_bg = 2131231381;
        public static int ps_ic_slow_audio = 2131231382;
        public static int ps_ic_trans_1px = 2131231383;
        public static int ps_ic_video = 2131231384;
        public static int ps_ic_video_play = 2131231385;
        public static int ps_image_placeholder = 2131231386;
        public static int ps_item_select_bg = 2131231387;
        public static int ps_layer_progress = 2131231388;
        public static int ps_num_oval = 2131231389;
        public static int ps_orange_oval = 2131231390;
        public static int ps_original_checkbox = 2131231391;
        public static int ps_original_wechat_normal = 2131231392;
        public static int ps_original_wechat_selected = 2131231393;
        public static int ps_preview_checkbox_selector = 2131231394;
        public static int ps_preview_gallery_bg = 2131231395;
        public static int ps_preview_gallery_frame = 2131231396;
        public static int ps_seek_bar_thumb_normal = 2131231397;
        public static int ps_seek_bar_thumb_pressed = 2131231398;
        public static int ps_select_complete_bg = 2131231399;
        public static int ps_select_complete_normal_bg = 2131231400;
        public static int ps_transparent_space = 2131231401;
        public static int ps_view_normal = 2131231402;
        public static int ps_view_press = 2131231403;
        public static int save_dialog_bg = 2131231410;
        public static int ucrop_crop = 2131231437;
        public static int ucrop_gallery_bg = 2131231438;
        public static int ucrop_gallery_current = 2131231439;
        public static int ucrop_ic_angle = 2131231440;
        public static int ucrop_ic_crop = 2131231441;
        public static int ucrop_ic_crop_unselected = 2131231442;
        public static int ucrop_ic_cross = 2131231443;
        public static int ucrop_ic_next = 2131231444;
        public static int ucrop_ic_reset = 2131231445;
        public static int ucrop_ic_rotate = 2131231446;
        public static int ucrop_ic_rotate_unselected = 2131231447;
        public static int ucrop_ic_scale = 2131231448;
        public static int ucrop_ic_scale_unselected = 2131231449;
        public static int ucrop_rotate = 2131231450;
        public static int ucrop_scale = 2131231451;
        public static int ucrop_shadow_upside = 2131231452;
        public static int ucrop_vector_ic_crop = 2131231453;
        public static int ucrop_vector_loader = 2131231454;
        public static int ucrop_vector_loader_animated = 2131231455;
        public static int ucrop_wrapper_controls_shape = 2131231456;
    }

    public static final class id {
        private id() {
        }

        public static int bottom_line = 2131296498;
        public static int bottom_nar_bar = 2131296499;
        public static int btnCheck = 2131296509;
        public static int btnOk = 2131296510;
        public static int btn_cancel = 2131296515;
        public static int btn_commit = 2131296517;
        public static int cb_original = 2131296546;
        public static int controls_shadow = 2131296635;
        public static int controls_wrapper = 2131296636;
        public static int first_image = 2131296783;
        public static int folder_list = 2131296800;
        public static int fragment_container = 2131296818;
        public static int image_view_crop = 2131296926;
        public static int image_view_logo = 2131296927;
        public static int image_view_state_aspect_ratio = 2131296928;
        public static int image_view_state_rotate = 2131296929;
        public static int image_view_state_scale = 2131296930;
        public static int ivEditor = 2131296967;
        public static int ivImage = 2131296970;
        public static int ivPicture = 2131296976;
        public static int ivPlay = 2131296977;
        public static int iv_photo = 2131297035;
        public static int iv_play_back = 2131297039;
        public static int iv_play_fast = 2131297040;
        public static int iv_play_video = 2131297041;
        public static int layout_aspect_ratio = 2131297063;
        public static int layout_rotate_wheel = 2131297092;
        public static int layout_scale_wheel = 2131297093;
        public static int ll_play_menu = 2131297131;
        public static int loading = 2131297134;
        public static int magical = 2131297147;
        public static int menu_crop = 2131297183;
        public static int menu_loader = 2131297186;
        public static int music_seek_bar = 2131297272;
        public static int preview_image = 2131297381;
        public static int progress = 2131297390;
        public static int ps_complete_select = 2131297398;
        public static int ps_iv_arrow = 2131297399;
        public static int ps_iv_delete = 2131297400;
        public static int ps_iv_left_back = 2131297401;
        public static int ps_rl_album_bg = 2131297402;
        public static int ps_rl_album_click = 2131297403;
        public static int ps_tv_cancel = 2131297404;
        public static int ps_tv_complete = 2131297405;
        public static int ps_tv_editor = 2131297406;
        public static int ps_tv_photo = 2131297407;
        public static int ps_tv_preview = 2131297408;
        public static int ps_tv_select_num = 2131297409;
        public static int ps_tv_selected = 2131297410;
        public static int ps_tv_selected_word = 2131297411;
        public static int ps_tv_title = 2131297412;
        public static int ps_tv_video = 2131297413;
        public static int recycler = 2131297440;
        public static int recycler_gallery = 2131297442;
        public static int rl_title_bar = 2131297486;
        public static int rootView = 2131297495;
        public static int rootViewBg = 2131297496;
        public static int rotate_scroll_wheel = 2131297497;
        public static int round_group = 2131297498;
        public static int scale_scroll_wheel = 2131297511;
        public static int select_click_area = 2131297551;
        public static int state_aspect_ratio = 2131297653;
        public static int state_rotate = 2131297655;
        public static int state_scale = 2131297656;
        public static int support_container = 2131297670;
        public static int text_view_crop = 2131297719;
        public static int text_view_rotate = 2131297720;
        public static int text_view_scale = 2131297721;
        public static int title_bar = 2131297745;
        public static int title_bar_line = 2131297746;
        public static int toolbar = 2131297751;
        public static int toolbar_title = 2131297752;
        public static int top_line = 2131297760;
        public static int top_status_bar = 2131297761;
        public static int tvCamera = 2131297777;
        public static int tvCancel = 2131297778;
        public static int tvCheck = 2131297779;
        public static int tvSave = 2131297800;
        public static int tvTitle = 2131297804;
        public static int tv_audio_name = 2131297818;
        public static int tv_content = 2131297830;
        public static int tv_current_data_time = 2131297838;
        public static int tv_current_time = 2131297839;
        public static int tv_data_empty = 2131297840;
        public static int tv_duration = 2131297845;
        public static int tv_folder_name = 2131297849;
        public static int tv_media_tag = 2131297865;
        public static int tv_select_tag = 2131297892;
        public static int tv_total_duration = 2131297904;
        public static int ucrop = 2131297912;
        public static int ucrop_frame = 2131297913;
        public static int ucrop_multiple = 2131297914;
        public static int ucrop_photobox = 2131297915;
        public static int video_line = 2131297946;
        public static int viewBorder = 2131297952;
        public static int view_current_select = 2131297963;
        public static int view_overlay = 2131297968;
        public static int wrapper_controls = 2131297995;
        public static int wrapper_reset_rotate = 2131297996;
        public static int wrapper_rotate_by_angle = 2131297997;
        public static int wrapper_states = 2131297998;
    }

    public static final class integer {
        private integer() {
        }

        public static int ucrop_progress_loading_anim_time = 2131361863;
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_save_photo = 2131493040;
        public static int ps_activity_container = 2131493254;
        public static int ps_album_folder_item = 2131493255;
        public static int ps_alert_dialog = 2131493256;
        public static int ps_bottom_nav_bar = 2131493257;
        public static int ps_common_dialog = 2131493258;
        public static int ps_complete_selected_layout = 2131493259;
        public static int ps_custom_preview_image = 2131493260;
        public static int ps_dialog_camera_selected = 2131493261;
        public static int ps_empty = 2131493262;
        public static int ps_fragment_preview = 2131493263;
        public static int ps_fragment_selector = 2131493264;
        public static int ps_item_grid_audio = 2131493265;
        public static int ps_item_grid_camera = 2131493266;
        public static int ps_item_grid_image = 2131493267;
        public static int ps_item_grid_video = 2131493268;
        public static int ps_preview_audio = 2131493269;
        public static int ps_preview_gallery_item = 2131493270;
        public static int ps_preview_image = 2131493271;
        public static int ps_preview_video = 2131493272;
        public static int ps_remind_dialog = 2131493273;
        public static int ps_title_bar = 2131493274;
        public static int ps_window_folder = 2131493275;
        public static int ucrop_activity_multiple = 2131493298;
        public static int ucrop_activity_photobox = 2131493299;
        public static int ucrop_aspect_ratio = 2131493300;
        public static int ucrop_controls = 2131493301;
        public static int ucrop_fragment_photobox = 2131493302;
        public static int ucrop_gallery_adapter_item = 2131493303;
        public static int ucrop_layout_rotate_wheel = 2131493304;
        public static int ucrop_layout_scale_wheel = 2131493305;
        public static int ucrop_view = 2131493306;
    }

    public static final class menu {
        private menu() {
        }

        public static int ucrop_menu_activity = 2131623936;
    }

    public static final class raw {
        private raw() {
        }

        public static int ps_click_music = 2131820547;
    }

    public static final class string {
        private string() {
        }

        public static int ps_all_audio = 2131887095;
        public static int ps_audio = 2131887096;
        public static int ps_audio_empty = 2131887097;
        public static int ps_audio_error = 2131887098;
        public static int ps_camera = 2131887099;
        public static int ps_camera_roll = 2131887100;
        public static int ps_camera_roll_num = 2131887101;
        public static int ps_cancel = 2131887102;
        public static int ps_choose_limit_seconds = 2131887103;
        public static int ps_choose_max_seconds = 2131887104;
        public static int ps_choose_min_seconds = 2131887105;
        public static int ps_completed = 2131887106;
        public static int ps_confirm = 2131887107;
        public static int ps_current_month = 2131887108;
        public static int ps_current_week = 2131887109;
        public static int ps_data_exception = 2131887110;
        public static int ps_data_null = 2131887111;
        public static int ps_default_original_image = 2131887112;
        public static int ps_done = 2131887113;
        public static int ps_done_front_num = 2131887114;
        public static int ps_editor = 2131887115;
        public static int ps_empty = 2131887116;
        public static int ps_empty_audio_title = 2131887117;
        public static int ps_empty_title = 2131887118;
        public static int ps_error = 2131887119;
        public static int ps_gif_tag = 2131887120;
        public static int ps_go_setting = 2131887121;
        public static int ps_jurisdiction = 2131887122;
        public static int ps_know = 2131887123;
        public static int ps_long_chart = 2131887124;
        public static int ps_message_audio_max_num = 2131887125;
        public static int ps_message_max_num = 2131887126;
        public static int ps_message_video_max_num = 2131887127;
        public static int ps_min_audio_num = 2131887128;
        public static int ps_min_img_num = 2131887129;
        public static int ps_min_video_num = 2131887130;
        public static int ps_not_crop_data = 2131887131;
        public static int ps_original_image = 2131887132;
        public static int ps_pause_audio = 2131887133;
        public static int ps_photograph = 2131887134;
        public static int ps_play_audio = 2131887135;
        public static int ps_please = 2131887136;
        public static int ps_please_select = 2131887137;
        public static int ps_preview = 2131887138;
        public static int ps_preview_image_num = 2131887139;
        public static int ps_preview_num = 2131887140;
        public static int ps_prompt = 2131887141;
        public static int ps_prompt_audio_content = 2131887142;
        public static int ps_prompt_image_content = 2131887143;
        public static int ps_prompt_video_content = 2131887144;
        public static int ps_quit_audio = 2131887145;
        public static int ps_record_video = 2131887146;
        public static int ps_rule = 2131887147;
        public static int ps_save_audio_error = 2131887148;
        public static int ps_save_image_error = 2131887149;
        public static int ps_save_success = 2131887150;
        public static int ps_save_video_error = 2131887151;
        public static int ps_select = 2131887152;
        public static int ps_select_audio_max_second = 2131887153;
        public static int ps_select_audio_min_second = 2131887154;
        public static int ps_select_max_size = 2131887155;
        public static int ps_select_min_size = 2131887156;
        public static int ps_select_no_support = 2131887157;
        public static int ps_select_video_max_second = 2131887158;
        public static int ps_select_video_min_second = 2131887159;
        public static int ps_send = 2131887160;
        public static int ps_send_num = 2131887161;
        public static int ps_stop_audio = 2131887162;
        public static int ps_take_picture = 2131887163;
        public static int ps_tape = 2131887164;
        public static int ps_use_camera = 2131887165;
        public static int ps_use_sound = 2131887166;
        public static int ps_video_error = 2131887167;
        public static int ps_video_toast = 2131887168;
        public static int ps_warning = 2131887169;
        public static int ps_webp_tag = 2131887170;
        public static int ucrop_crop = 2131887442;
        public static int ucrop_error_input_data_is_absent = 2131887443;
        public static int ucrop_gif_tag = 2131887444;
        public static int ucrop_label_edit_photo = 2131887445;
        public static int ucrop_label_original = 2131887446;
        public static int ucrop_menu_crop = 2131887447;
        public static int ucrop_mutate_exception_hint = 2131887448;
        public static int ucrop_not_crop = 2131887449;
        public static int ucrop_rotate = 2131887450;
        public static int ucrop_scale = 2131887451;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_NoActionBar = 2131951733;
        public static int PictureThemeDialogFragmentAnim = 2131951953;
        public static int PictureThemeDialogWindowStyle = 2131951954;
        public static int PictureThemeWindowStyle = 2131951955;
        public static int Picture_Theme_AlertDialog = 2131951949;
        public static int Picture_Theme_Dialog = 2131951950;
        public static int Picture_Theme_Dialog_AudioStyle = 2131951951;
        public static int Picture_Theme_Translucent = 2131951952;
        public static int ucrop_ImageViewWidgetIcon = 2131952808;
        public static int ucrop_TextViewCropAspectRatio = 2131952809;
        public static int ucrop_TextViewWidget = 2131952810;
        public static int ucrop_TextViewWidgetText = 2131952811;
        public static int ucrop_WrapperIconState = 2131952812;
        public static int ucrop_WrapperRotateButton = 2131952813;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] PictureLongScaleImageView = {2130968639, 2130969742, 2130969831, 2130970012, 2130970383,
                2130970513};
        public static int PictureLongScaleImageView_assetName = 0;
        public static int PictureLongScaleImageView_panEnabled = 1;
        public static int PictureLongScaleImageView_quickScaleEnabled = 2;
        public static int PictureLongScaleImageView_src = 3;
        public static int PictureLongScaleImageView_tileBackgroundColor = 4;
        public static int PictureLongScaleImageView_zoomEnabled = 5;
        public static int[] PictureMediumBoldTextView = {2130970099};
        public static int PictureMediumBoldTextView_stroke_Width = 0;
        public static int[] PictureRoundCornerRelativeLayout = {2130969822, 2130969823, 2130969824};
        public static int PictureRoundCornerRelativeLayout_psBottomNormal = 0;
        public static int PictureRoundCornerRelativeLayout_psCorners = 1;
        public static int PictureRoundCornerRelativeLayout_psTopNormal = 2;
        public static int[] ucrop_AspectRatioTextView = {2130970453, 2130970454, 2130970455};
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static int[] ucrop_UCropView = {2130970456, 2130970457, 2130970458, 2130970459, 2130970460, 2130970461,
                2130970462, 2130970463, 2130970464, 2130970465, 2130970466, 2130970467, 2130970468};
        public static int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static int ucrop_UCropView_ucrop_frame_color = 4;
        public static int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static int ucrop_UCropView_ucrop_grid_color = 6;
        public static int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static int ucrop_UCropView_ucrop_show_frame = 10;
        public static int ucrop_UCropView_ucrop_show_grid = 11;
        public static int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;
    }

    public static final class xml {
        private xml() {
        }

        public static int ps_file_paths = 2132082692;
    }
}
