package com.obtara.picapica.home;

/**
 * Wrapper class for the project resources
 */
public final class R {
    private R() {

    }

    public static final class drawable {
        public static int ic_cp_bg=0x7F08015C;
        public static int ic_home_cp=0x7F080178;
        public static int ic_home_popup_bg=0x7F080179;
        public static int ic_home_quote=0x7F08017A;
        public static int ic_home_room_close=0x7F08017B;
        public static int ic_home_room_empty=0x7F08017C;
        public static int ic_home_search=0x7F08017D;



        private drawable() {
        }


    }

    /**
     * 资源id
     */
    public static final class id {
        public static int address=0x7F090089;
        public static int avatar=0x7F0900C3;
        public static int button=0x7F090111;
        public static int gender_label=0x7F090248;
        public static int guideline=0x7F090277;
        public static int homeTabLayout=0x7F090284;
        public static int homeViewPager=0x7F090285;
        public static int host_avatar=0x7F09028A;
        public static int host_name=0x7F09028B;
        public static int iv_avatar=0x7F0902E0;
        public static int iv_avatar_bottom=0x7F0902E1;
        public static int iv_avatar_left=0x7F0902E3;
        public static int iv_avatar_left_container=0x7F0902E4;
        public static int iv_avatar_right=0x7F0902E5;
        public static int iv_avatar_right_container=0x7F0902E6;
        public static int iv_close=0x7F0902EF;
        public static int iv_cp=0x7F0902F1;
        public static int iv_empty=0x7F0902FC;
        public static int iv_live=0x7F090306;
        public static int iv_open_room=0x7F09030A;
        public static int iv_search=0x7F090315;
        public static int iv_user_live_bg=0x7F090318;
        public static int layout_bottom=0x7F09032A;
        public static int layout_gender=0x7F090332;
        public static int layout_home_container=0x7F090336;
        public static int layout_home_root=0x7F090337;
        public static int layout_user_info=0x7F09034A;
        public static int ll_name=0x7F09036A;
        public static int marquee_container=0x7F090381;
        public static int marquee_container_wrapper=0x7F090382;
        public static int name=0x7F0903F9;
        public static int page=0x7F09042A;
        public static int recyclerView=0x7F0904A1;
        public static int space=0x7F09055E;
        public static int title=0x7F0905CC;
        public static int title2=0x7F0905CD;
        public static int tv_bottom_name=0x7F09061D;
        public static int tv_cp_content=0x7F090627;
        public static int tv_desc=0x7F090632;
        public static int tv_location=0x7F090648;
        public static int tv_name=0x7F090651;
        public static int tv_title=0x7F09066E;
        public static int tv_type=0x7F090671;

        private id() {
        }
    }


    public static final class anim {
        public static int  top_trans_alpha_enter_anim=0x7F010087;
        public static int  top_trans_alpha_exit_anim=0x7F010088;
        public static int vertical_marquee_in=0x7F010091;
        public static int vertical_marquee_out=0x7F010092;

        private anim() {
        }
    }

    public static final class color {
        public static int color_bg_skeleton=0x7F060085;
        public static int color_item_skeleton=0x7F060087;
        public static int color_shimmer=0x7F06008A;

        private color() {
        }
    }

    public static final class layout {
        public static int dialog_home_distribute=0x7F0C00A8;
        public static int fragment_home=0x7F0C00CB;
        public static int fragment_home_room=0x7F0C00CC;
        public static int fragment_search_history=0x7F0C00D4;
        public static int item_home_room=0x7F0C00EE;
        public static int item_home_room_skeleton=0x7F0C00EF;
        public static int layout_home_marquee=0x7F0C011E;
        public static int layout_home_room_empty=0x7F0C011F;
        public static int room_card_view=0x7F0C01A1;



        private layout() {
        }
    }


    public static final class style {
        public static int TopTransAlphaAnimation=0x7F130327;

        private style() {
        }
    }
}
