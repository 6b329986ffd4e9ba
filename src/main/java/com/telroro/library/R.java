package com.telroro.library;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int select_bg = 2131165888;
        public static final int select_progress_view_bg = 2131165889;
        public static final int unselect_bg = 2131166124;
        public static final int unselect_progress_view_bg = 2131166125;

        private drawable() {}
    }

    public static final class id {
        public static final int name_text_view = 2131297202;
        public static final int number_text_view = 2131297231;
        public static final int progress_view = 2131297315;

        private id() {}
    }

    public static final class layout {
        public static final int vote_sub_view = 2131493428;

        private layout() {}
    }

    public static final class mipmap {
        public static final int vote_empty = 2131623947;
        public static final int vote_selected = 2131623948;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131820653;

        private string() {}
    }
}
