package com.obtara.config;

public final class R {
    private R() {}

    /**
     * Color definition index. All color types are integer.
     */
    public static final class color {
        public static int black = 2131099684;

        public static int white = 2131100674;

        private color() {}
    }

    /**
     * Drawable definition index. Drawable reference type is integer.
     */
    public static final class drawable {
        public static int ic_back = 2131231033;

        private drawable() {}
    }

    /**
     * ID definition index. ID reference type is integer.
     */
    public static final class id {
        /**
         * View ID：cardItemFx
         */
        public static int cardItemFx = 2131296544;

        /**
         * View ID：customRb
         */
        public static int customRb = 2131296664;

        /**
         * View ID：envGroup
         */
        public static int envGroup = 2131296747;

        /**
         * View ID：hostEt
         */
        public static int hostEt = 2131296905;

        /**
         * View ID：linkEt
         */
        public static int linkEt = 2131297117;

        /**
         * View ID：onlineRb
         */
        public static int onlineRb = 2131297315;

        /**
         * View ID：openLink
         */
        public static int openLink = 2131297316;

        /**
         * View ID：routeTv
         */
        public static int routeTv = 2131297501;

        /**
         * View ID：testRb
         */
        public static int testRb = 2131297697;

        /**
         * View ID：titleBar
         */
        public static int titleBar = 2131297742;

        /**
         * View ID：tvItemFx
         */
        public static int tvItemFx = 2131297790;

        private id() {}
    }

    /**
     * Layout file index. The layout file type is integer.
     */
    public static final class layout {
        /**
         * Layout file：activity_env_setting.xml
         */
        public static int activity_env_setting = 2131492905;

        /**
         * Layout file：floating_env.xml
         */
        public static int floating_env = 2131493046;

        private layout() {}
    }
}
