package com.example.myapplication;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher = 2130903042;
        public static int qk_game_load01 = 2130903043;
        public static int qk_game_load02 = 2130903044;
        public static int qk_game_load03 = 2130903045;
        public static int qk_game_load04 = 2130903046;
        public static int qk_game_load05 = 2130903047;
        public static int qk_game_load06 = 2130903048;
        public static int qk_game_load07 = 2130903049;
        public static int qk_game_load08 = 2130903050;
        public static int qk_game_loadbg = 2130903051;
        public static int qk_game_loading = 2130903052;
        public static int splash_img_0 = 2130903053;
    }

    public static final class id {
        private id() {}

        public static int btn_exit = 2130968584;
        public static int btn_login = 2130968585;
        public static int btn_logout = 2130968586;
        public static int btn_payForYou = 2130968590;
        public static int btn_pay_1fen = 2130968591;
        public static int btn_pay_1yuan = 2130968592;
        public static int btn_uprole = 2130968594;
        public static int enterGoodsId = 2130968607;
        public static int qk_img_loading = 2130968685;
        public static int tv_userInfo = 2130968704;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131034112;
        public static int qk_game_view_loading = 2131034115;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131230720;
    }

    public static final class style {
        private style() {}

        public static int qk_game_style_loading = 2131296258;
    }
}
