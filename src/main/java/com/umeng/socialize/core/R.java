package com.umeng.socialize.core;

public final class R {
    private R() {}

    public static final class id {
        public static final int webView = 0x7f0905d2; // webView
        public static final int umeng_socialize_share_edittext = 0x7f0905ac; // umeng_socialize_share_edittext
        public static final int umeng_socialize_share_word_num = 0x7f0905ae; // umeng_socialize_share_word_num
        public static final int umeng_image_edge = 0x7f0905a6; // umeng_image_edge
        public static final int umeng_back = 0x7f0905a4; // umeng_back
        public static final int root = 0x7f090495; // root
        public static final int umeng_socialize_share_titlebar = 0x7f0905ad;
        public static final int umeng_socialize_follow = 0x7f0905a9;
        public static final int umeng_title = 0x7f0905b0;
        public static final int umeng_share_icon = 0x7f0905a8;
        public static final int umeng_socialize_titlebar = 0x7f0905af;
        public static final int socialize_text_view = 0x7f0904f4;
        public static final int progress_bar_parent = 0x7f090472;
        public static final int umeng_socialize_follow_check = 0x7f0905aa;
        public static final int umeng_del = 0x7f0905a5;
        public static final int umeng_web_title = 0x7f0905b1;
        public static final int umeng_socialize_share_bottom_area = 0x7f0905ab;
        public static final int socialize_image_view = 0x7f0904f3;
        public static final int umeng_share_btn = 0x7f0905a7;

        private id() {}
    }

    public static final class drawable {
        public static final int umeng_socialize_edit_bg = 0x7f07023c;
        public static final int umeng_socialize_menu_default = 0x7f07023e;
        public static final int umeng_socialize_delete = 0x7f07023b;
        public static final int umeng_socialize_copy = 0x7f070239;
        public static final int umeng_socialize_copyurl = 0x7f07023a;
        public static final int umeng_socialize_share_video = 0x7f070243;
        public static final int umeng_socialize_back_icon = 0x7f070237;
        public static final int umeng_socialize_share_music = 0x7f070242;
        public static final int umeng_socialize_more = 0x7f07023f;
        public static final int umeng_socialize_btn_bg = 0x7f070238;
        public static final int umeng_socialize_share_web = 0x7f070244;

        private drawable() {}
    }

    public static final class layout {
        public static final int umeng_socialize_oauth_dialog = 0x7f0c0168;
        public static final int socialize_share_menu_item = 0x7f0c013f;
        public static final int umeng_socialize_share = 0x7f0c0169;

        private layout() {}
    }

    public static final class string {
        public static final int umeng_socialize_sharetotwitter = 0x7f1000df; // umeng_socialize_sharetotwitter
        public static final int umeng_socialize_sharetotencent = 0x7f1000de; // umeng_socialize_sharetotencent
        public static final int umeng_socialize_sharetorenren = 0x7f1000dc; // umeng_socialize_sharetorenren
        public static final int umeng_socialize_sharetodouban = 0x7f1000da; // umeng_socialize_sharetodouban
        public static final int umeng_socialize_sharetolinkin = 0x7f1000db; // umeng_socialize_sharetolinkin
        public static final int umeng_socialize_sharetosina = 0x7f1000dd; // umeng_socialize_sharetosina

        private string() {}
    }

    public static final class style {
        public static final int umeng_socialize_popup_dialog = 0x7f11032c;
        public static final int Theme_UMDefault = 0x7f110206;

        private style() {}
    }
}
