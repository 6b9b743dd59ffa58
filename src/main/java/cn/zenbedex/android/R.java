package cn.zenbedex.android;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static final int td_dialog_enter = 2130772041;

        public static final int td_dialog_exit = 2130772042;
    }


    public static final class drawable {
        private drawable() {}

        public static final int td_loading = 2131165726;
    }


    public static final class id {
        private id() {}


        public static final int img = 2131296603;
    }


    public static final class layout {
        private layout() {}


        public static final int td_simpledialog = 2131493202;
    }

    public static final class style {
        private style() {}


        public static final int td_dialog_animation = 2131821340;

        public static final int td_dialog_style = 2131821341;
    }
}
