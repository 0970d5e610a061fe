package com.quicksdk.apiadapter.daofeng;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static int xmuyo_floatwindow_right_side = 2130771968;
        public static int xmuyo_floatwindow_scale_menu_leftin = 2130771969;
        public static int xmuyo_floatwindow_scale_menu_rightin = 2130771970;
        public static int xmuyo_menu_left_enter = 2130771971;
        public static int xmuyo_menu_left_exit = 2130771972;
        public static int xmuyo_menu_right_enter = 2130771973;
        public static int xmuyo_search_enter = 2130771974;
        public static int xmuyo_search_exit = 2130771975;
        public static int xy_floatwindow_right_side = 2130771976;
        public static int xy_floatwindow_scale_menu_leftin = 2130771977;
        public static int xy_floatwindow_scale_menu_rightin = 2130771978;
        public static int xy_menu_left_enter = 2130771979;
        public static int xy_menu_left_exit = 2130771980;
        public static int xy_menu_right_enter = 2130771981;
        public static int xy_search_enter = 2130771982;
        public static int xy_search_exit = 2130771983;
    }

    public static final class color {
        private color() {}

        public static int xy_float_menu_item_color = 2130837504;
    }

    public static final class drawable {
        private drawable() {}

        public static int bk = 2130903040;
        public static int ic_action_search = 2130903041;
        public static int ic_launcher = 2130903042;
        public static int sumpay_toast_bg_radius_black = 2130903054;
        public static int xy_account_history_bg = 2130903055;
        public static int xy_agree_useragree_image = 2130903056;
        public static int xy_agreement_back = 2130903057;
        public static int xy_back = 2130903058;
        public static int xy_bg_loading_dialog = 2130903059;
        public static int xy_bg_user_verify_code_blue = 2130903060;
        public static int xy_bg_user_verify_code_grey = 2130903061;
        public static int xy_checkbox_style = 2130903062;
        public static int xy_close = 2130903063;
        public static int xy_d_choose = 2130903064;
        public static int xy_deleted = 2130903065;
        public static int xy_dialog_bg = 2130903066;
        public static int xy_dialog_close = 2130903067;
        public static int xy_exist_account = 2130903068;
        public static int xy_exist_account_selector = 2130903069;
        public static int xy_existing_account_normal = 2130903070;
        public static int xy_existing_account_press = 2130903071;
        public static int xy_find_pwd_icon = 2130903072;
        public static int xy_float_menu_bg = 2130903073;
        public static int xy_float_menu_item_bg = 2130903074;
        public static int xy_floatball_click_left = 2130903075;
        public static int xy_floatball_click_right = 2130903076;
        public static int xy_floatball_view_active = 2130903077;
        public static int xy_floatball_view_slient = 2130903078;
        public static int xy_floatwindow_menu_bg_left = 2130903079;
        public static int xy_floatwindow_menu_bg_right = 2130903080;
        public static int xy_game_logo = 2130903081;
        public static int xy_general_account = 2130903082;
        public static int xy_history_down = 2130903083;
        public static int xy_history_up = 2130903084;
        public static int xy_i_m_gift = 2130903085;
        public static int xy_i_m_kf = 2130903086;
        public static int xy_i_m_more = 2130903087;
        public static int xy_i_m_msg = 2130903088;
        public static int xy_i_n_gift = 2130903089;
        public static int xy_i_n_hide = 2130903090;
        public static int xy_i_n_kf = 2130903091;
        public static int xy_i_n_more = 2130903092;
        public static int xy_i_n_msg = 2130903093;
        public static int xy_i_n_recharge = 2130903094;
        public static int xy_i_p_gift = 2130903095;
        public static int xy_i_p_hide = 2130903096;
        public static int xy_i_p_kf = 2130903097;
        public static int xy_i_p_more = 2130903098;
        public static int xy_i_p_msg = 2130903099;
        public static int xy_ic_dialog_loading = 2130903100;
        public static int xy_inpuerror_red = 2130903101;
        public static int xy_input_full = 2130903102;
        public static int xy_input_pwd = 2130903103;
        public static int xy_inputbg = 2130903104;
        public static int xy_line = 2130903105;
        public static int xy_login_bg = 2130903106;
        public static int xy_login_icon = 2130903107;
        public static int xy_login_toast_bg = 2130903108;
        public static int xy_long_input = 2130903109;
        public static int xy_next_step = 2130903110;
        public static int xy_pay_dialog_bg = 2130903111;
        public static int xy_phone1 = 2130903112;
        public static int xy_phone3 = 2130903113;
        public static int xy_phone_account = 2130903114;
        public static int xy_phone_account_normal = 2130903115;
        public static int xy_phone_account_press = 2130903116;
        public static int xy_phone_account_selector = 2130903117;
        public static int xy_pwd = 2130903118;
        public static int xy_pwd_hide = 2130903119;
        public static int xy_pwd_show = 2130903120;
        public static int xy_quick_register = 2130903121;
        public static int xy_quick_register_normal = 2130903122;
        public static int xy_quick_register_press = 2130903123;
        public static int xy_quick_register_selector = 2130903124;
        public static int xy_recommend = 2130903125;
        public static int xy_register_bg = 2130903126;
        public static int xy_register_icon = 2130903127;
        public static int xy_save_pwd_bg = 2130903128;
        public static int xy_select = 2130903129;
        public static int xy_shape_corner_bg = 2130903130;
        public static int xy_showinfo_toast_bg = 2130903131;
        public static int xy_small_account_bg = 2130903132;
        public static int xy_sms_code = 2130903133;
        public static int xy_sms_code_btn_selector = 2130903134;
        public static int xy_sms_code_click = 2130903135;
        public static int xy_sms_code_normal = 2130903136;
        public static int xy_t_c_gift = 2130903137;
        public static int xy_t_c_kf = 2130903138;
        public static int xy_t_c_more = 2130903139;
        public static int xy_t_c_msg = 2130903140;
        public static int xy_t_mc_gift = 2130903141;
        public static int xy_t_mc_kf = 2130903142;
        public static int xy_t_mc_more = 2130903143;
        public static int xy_t_mc_msg = 2130903144;
        public static int xy_t_mn_gift = 2130903145;
        public static int xy_t_mn_kf = 2130903146;
        public static int xy_t_mn_more = 2130903147;
        public static int xy_t_mn_msg = 2130903148;
        public static int xy_t_n_gift = 2130903149;
        public static int xy_t_n_kf = 2130903150;
        public static int xy_t_n_more = 2130903151;
        public static int xy_t_n_msg = 2130903152;
        public static int xy_topbar_button_bg = 2130903153;
        public static int xy_tourist_account = 2130903154;
        public static int xy_unified_black_bg = 2130903155;
        public static int xy_user = 2130903156;
        public static int xy_user_agreement = 2130903157;
        public static int xy_user_noagreement = 2130903158;
    }

    public static final class id {
        private id() {}

        public static int account = 2130968576;
        public static int agree_btn = 2130968577;
        public static int back = 2130968578;
        public static int blank_left = 2130968579;
        public static int blank_right = 2130968580;
        public static int btn_cancel = 2130968581;
        public static int btn_close = 2130968582;
        public static int btn_confirm = 2130968583;
        public static int btn_nav_top_left = 2130968587;
        public static int btn_nav_top_right = 2130968588;
        public static int btn_ok = 2130968589;
        public static int btn_submit = 2130968593;
        public static int call_customer = 2130968595;
        public static int cancel_agree = 2130968596;
        public static int catch_rb = 2130968597;
        public static int close = 2130968598;
        public static int close_webview = 2130968599;
        public static int cly_child_menu = 2130968600;
        public static int confirm = 2130968601;
        public static int confirm_agree = 2130968602;
        public static int delImage = 2130968603;
        public static int delete = 2130968604;
        public static int delete_text = 2130968605;
        public static int downTimer = 2130968606;
        public static int et = 2130968608;
        public static int et_account = 2130968609;
        public static int et_content = 2130968610;
        public static int et_eye = 2130968611;
        public static int et_history = 2130968612;
        public static int et_icon = 2130968613;
        public static int et_id = 2130968614;
        public static int et_line = 2130968615;
        public static int et_name = 2130968616;
        public static int et_pwd = 2130968617;
        public static int exist_account = 2130968618;
        public static int find_pwd = 2130968619;
        public static int float_menu_acount = 2130968620;
        public static int float_menu_gift = 2130968621;
        public static int float_menu_hide = 2130968622;
        public static int float_menu_kf = 2130968623;
        public static int float_menu_left_iv = 2130968624;
        public static int float_menu_main_ll = 2130968625;
        public static int float_menu_msg = 2130968626;
        public static int float_menu_rechager = 2130968627;
        public static int float_menu_right_iv = 2130968628;
        public static int fy_account = 2130968629;
        public static int fy_choose_img = 2130968630;
        public static int fy_dialog_content = 2130968631;
        public static int fy_dialog_terms_tv_content = 2130968632;
        public static int fy_dialog_terms_tv_title = 2130968633;
        public static int fy_include_nav_top_rl_root = 2130968634;
        public static int fy_item_imageEditText = 2130968635;
        public static int fy_item_imageEditText_root = 2130968636;
        public static int fy_pb_wait = 2130968637;
        public static int fy_toolbar_pb_refined = 2130968638;
        public static int fy_toolbar_wb_refined = 2130968639;
        public static int fy_tv_account = 2130968640;
        public static int fy_tv_pwd = 2130968641;
        public static int get_sms_code = 2130968642;
        public static int get_time_task = 2130968643;
        public static int hint_text = 2130968644;
        public static int icon = 2130968645;
        public static int imBtn_nav_top_right = 2130968646;
        public static int item_code_iv1 = 2130968647;
        public static int item_code_iv2 = 2130968648;
        public static int item_code_iv3 = 2130968649;
        public static int item_code_iv4 = 2130968650;
        public static int item_text = 2130968651;
        public static int iv0 = 2130968652;
        public static int iv1 = 2130968653;
        public static int iv2 = 2130968654;
        public static int iv3 = 2130968655;
        public static int iv4 = 2130968656;
        public static int iv5 = 2130968657;
        public static int iv_loading = 2130968658;
        public static int layout_top = 2130968659;
        public static int linearLayout1 = 2130968660;
        public static int list = 2130968661;
        public static int ll_agree_contetn = 2130968662;
        public static int ll_agreement_back = 2130968663;
        public static int ll_content = 2130968664;
        public static int ll_pwd_strong = 2130968665;
        public static int ll_top_middle = 2130968666;
        public static int loadWebView = 2130968667;
        public static int log_rg = 2130968668;
        public static int log_tv = 2130968669;
        public static int login = 2130968670;
        public static int login_rb = 2130968671;
        public static int login_select = 2130968672;
        public static int menu_settings = 2130968673;
        public static int negative = 2130968674;
        public static int next_step = 2130968675;
        public static int other_login = 2130968676;
        public static int pay_rb = 2130968677;
        public static int pb = 2130968678;
        public static int phone_number = 2130968679;
        public static int phone_register = 2130968680;
        public static int positive = 2130968681;
        public static int prograss_bar = 2130968682;
        public static int prompt_text = 2130968683;
        public static int pwd_strong = 2130968684;
        public static int quick_register = 2130968686;
        public static int register = 2130968687;
        public static int register_login = 2130968688;
        public static int relative_layout = 2130968689;
        public static int rg_base_bottom = 2130968690;
        public static int rl_base_topBar = 2130968691;
        public static int rl_msg = 2130968692;
        public static int security_code = 2130968693;
        public static int splash_imgview_65 = 2130968694;
        public static int strong_str = 2130968695;
        public static int sumpay_toast_text = 2130968696;
        public static int test = 2130968697;
        public static int test1 = 2130968698;
        public static int tv_account = 2130968699;
        public static int tv_content = 2130968700;
        public static int tv_hint = 2130968701;
        public static int tv_loading = 2130968702;
        public static int tv_message = 2130968703;
        public static int tv_user_agreement = 2130968705;
        public static int tv_user_implic = 2130968706;
        public static int user_agreement_title = 2130968707;
        public static int wv = 2130968708;
        public static int xy_xygame_float_dot_tv = 2130968709;
        public static int xy_xygame_float_iv = 2130968710;
    }

    public static final class layout {
        private  layout() {}

        public static int activity_splash = 2131034113;
        public static int down_timer_xmy = 2131034114;
        public static int sumpay_toast_layout = 2131034116;
        public static int xy_activity_log = 2131034117;
        public static int xy_agreement = 2131034118;
        public static int xy_cirview_dialog = 2131034119;
        public static int xy_custom_edittext = 2131034120;
        public static int xy_custom_pwd_strong = 2131034121;
        public static int xy_customer_service = 2131034122;
        public static int xy_dialog_copy = 2131034123;
        public static int xy_dialog_delete_name = 2131034124;
        public static int xy_dialog_loading = 2131034125;
        public static int xy_dialog_log = 2131034126;
        public static int xy_dialog_save_account = 2131034127;
        public static int xy_exitg_ame_dialog = 2131034128;
        public static int xy_find_pwd = 2131034129;
        public static int xy_game_float_layout = 2131034130;
        public static int xy_game_float_menu_layout = 2131034131;
        public static int xy_guide_user_agree = 2131034132;
        public static int xy_include_layout_nav_top = 2131034133;
        public static int xy_layout_top = 2131034134;
        public static int xy_load_webview = 2131034135;
        public static int xy_login = 2131034136;
        public static int xy_login_select = 2131034137;
        public static int xy_login_toast = 2131034138;
        public static int xy_ly_account_item = 2131034139;
        public static int xy_ly_activity_base = 2131034140;
        public static int xy_ly_item_option = 2131034141;
        public static int xy_ly_options = 2131034142;
        public static int xy_ly_view_save_account_picture = 2131034143;
        public static int xy_notice_user_logout = 2131034144;
        public static int xy_pay_dialog = 2131034145;
        public static int xy_pay_exit = 2131034146;
        public static int xy_pay_layout = 2131034147;
        public static int xy_pay_webview = 2131034148;
        public static int xy_phone_register = 2131034149;
        public static int xy_phone_sms_verification = 2131034150;
        public static int xy_quick_login = 2131034151;
        public static int xy_realname_identity = 2131034152;
        public static int xy_register = 2131034153;
        public static int xy_reset_password = 2131034154;
        public static int xy_security_code = 2131034155;
        public static int xy_showinfo_toast = 2131034156;
        public static int xy_sms_verification = 2131034157;
        public static int xy_view_toolbar_refined = 2131034158;
    }

    public static final class menu {
        private menu() {}

        public static int activity_splash = 2131099648;
    }

    public static final class raw {
        private raw() {}

        public static int xmuyo_agreement = 2131165184;
        public static int xmuyo_user_implicit = 2131165185;
        public static int xy_agreement = 2131165186;
        public static int xy_user_implicit = 2131165187;
    }

    public static final class style {
        private style() {}

        public static int CustomDialog = 2131296256;
        public static int LoadingDialog = 2131296257;
        public static int xy_actionSheetAnimation = 2131296259;
        public static int xy_code_edit_style = 2131296260;
        public static int xy_dialog_theme = 2131296261;
        public static int xy_float_item_style = 2131296262;
        public static int xy_fullscreen_dialog_theme = 2131296263;
    }

    public static final class xml {
        private xml(){}

        public static int network_security_config = 2131361792;
    }

}
