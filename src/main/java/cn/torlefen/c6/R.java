package cn.torlefen.c6;

public final class R {
    public R() {
    }

    public static final class id {
        public static final int main_sm_sky_pay_fl = 2131361792;
        public static final int main_sky_pay_ll = 2131361793;
        public static final int main_sky_pay_rl = 2131361794;
        public static final int main_sky_pay_inside_ll = 2131361795;
        public static final int main_sky_pay_top_rl = 2131361796;
        public static final int iv_user_phone = 2131361798;
        public static final int tv_user_phone = 2131361799;
        public static final int auth_btn = 2131361797;
        public static final int cancel_btn = 2131361800;
        public static final int main_sky_pay_middle_rl = 2131361801;
        public static final int main_sky_pay_sv = 2131361802;
        public static final int main_sky_pay_sv_ll = 2131361803;
        public static final int main_sky_pay_middle_inside_rl = 2131361804;
        public static final int pay_progressBar = 2131361805;
        public static final int tv_cp_hint = 2131361806;
        public static final int tv_hint = 2131361807;
        public static final int hint_progressBar = 2131361808;
        public static final int main_sky_pay_button_rl = 2131361809;
        public static final int main_sky_pay_button_ll = 2131361810;
        public static final int comfirm_btn = 2131361811;
    }

    public static final class string {
        public static final int g_class_name = 2131296256;
        public static final int app_name = 2131296257;
        public static final int day = 2131296258;
        public static final int week = 2131296259;
        public static final int month = 2131296260;
        public static final int STRING_HINT_CONFIRM = 2131296261;
        public static final int STRING_HINT_CANCEL = 2131296262;
        public static final int STRING_HINT_EXIT = 2131296263;
        public static final int STRING_PAY_FAILED = 2131296264;
        public static final int STRING_HINT_ORDER_INFO_ERROR_CODE = 2131296265;
        public static final int STRING_HINT_ORDER_INFO_LEGAL_ERROR = 2131296266;
        public static final int STRING_HINT_NO_NETWORK_ERROR = 2131296267;
        public static final int STRING_HINT_NO_SIM_ERROR = 2131296268;
        public static final int STRING_HINT_NO_MEM_ERROR = 2131296269;
        public static final int STRING_HINT_IS_PAYING_ERROR = 2131296270;
        public static final int STRING_HINT_GET_CHANNEL = 2131296271;
        public static final int STRING_HINT_NETWORK_ERROR = 2131296272;
        public static final int STRING_HINT_SERVER_RET_ERROR = 2131296273;
        public static final int STRING_HINT_CHANNEL_INFO_ERROR = 2131296274;
        public static final int STRING_HINT_FORCE_DOWNLOAD_ERROR = 2131296275;
        public static final int STRING_HINT_FIRST_CONFIRM = 2131296276;
        public static final int STRING_HINT_SENDING_SMS = 2131296277;
        public static final int STRING_HINT_SYN_DATA = 2131296278;
        public static final int STRING_HINT_SET_MOBILE_DATA_FAILED = 2131296279;
        public static final int STRING_HINT_SIMULATE_PAY_TIP = 2131296280;
        public static final int STRING_HINT_SUCCESS = 2131296281;
        public static final int STRING_HINT_FAILED = 2131296282;
        public static final int ERROR_DIALOG_TITLE = 2131296283;
        public static final int QUERY_POPUP_TITLE = 2131296284;
        public static final int APP_INFO_ERROR_HINT = 2131296285;
        public static final int ENTER_CHARGE_CENTER_WAITING_HINT = 2131296286;
        public static final int GRID_UNABLE_HINT = 2131296287;
        public static final int GET_DATA_WAITING_HINT = 2131296288;
        public static final int GET_DATA_TIMROUT_HINT = 2131296289;
        public static final int INPUT_NULL_ERROR_HINT = 2131296290;
        public static final int INPUT_WRONG_LENTH_ERROR_HINT = 2131296291;
        public static final int INPUT_NULL_AMOUNT_HINT = 2131296292;
        public static final int INPUT_NULL_CARD_ERROR_HINT = 2131296293;
        public static final int INPUT_WRONG_CARD_LENTH_ERROR_HINT = 2131296294;
        public static final int INPUT_WRONG_PASSWORD_LENTH_ERROR_HINT = 2131296295;
        public static final int SUBMIT_FAILED = 2131296296;
        public static final int SUBMIT_SUCCESS = 2131296297;
        public static final int HELP_ACTIVITY_TITLE = 2131296298;
        public static final int QUERY_HISTORY_NULL = 2131296299;
        public static final int TEXT_INFO_NULL_ERROR = 2131296300;
        public static final int INPUT_WRONG_BANKCARD_LENTH_ERROR_HINT = 2131296301;
        public static final int INPUT_WRONG_NAME_LENTH_ERROR_HINT = 2131296302;
        public static final int INPUT_WRONG_ID_LENTH_ERROR_HINT = 2131296303;
        public static final int INPUT_WRONG_AREA_LENTH_ERROR_HINT = 2131296304;
        public static final int INPUT_WRONG_PHONE_LENTH_ERROR_HINT = 2131296305;
        public static final int INPUT_NULL_CONFIRM_INFO_ERROR_HINT = 2131296306;
    }

    public static final class style {
        public static final int translucent = 2131099648;
        public static final int mytheme = 2131099649;
        public static final int transparent = 2131099650;
        public static final int PopupAnimation = 2131099651;
        public static final int dialog = 2131099652;
        public static final int back_button_normal = 2131099653;
        public static final int AppBaseTheme = 2131099654;
        public static final int AppTheme = 2131099655;
        public static final int WindowIsTranslucent = 2131099656;
    }

    public static final class color {
        public static final int transparent_background = 2131165184;
        public static final int dialog_transparent_background = 2131165185;
        public static final int green = 2131165186;
        public static final int input_title = 2131165187;
        public static final int input_hint = 2131165188;
        public static final int input_edit_hint = 2131165189;
        public static final int input_edit_content = 2131165190;
        public static final int user_hint = 2131165191;
        public static final int tab_font = 2131165192;
        public static final int query_list_even_bg = 2131165193;
        public static final int query_list_odd_bg = 2131165194;
        public static final int query_list_item_1 = 2131165195;
        public static final int query_list_item_2 = 2131165196;
        public static final int query_list_item_3 = 2131165197;
        public static final int query_list_item_4 = 2131165198;
        public static final int back_button_normal = 2131165199;
        public static final int back_button_shadow_normal = 2131165200;
        public static final int back_button_focus = 2131165201;
        public static final int back_button_shadow_focus = 2131165202;
        public static final int gc_green = 2131165203;
        public static final int gc_light_green = 2131165204;
        public static final int gc_white = 2131165205;
        public static final int gc_gray = 2131165206;
        public static final int gc_black = 2131165207;
    }

    public static final class drawable {
        public static final int gc_anim_title = 2130837504;
        public static final int gc_arrow_big = 2130837505;
        public static final int gc_arrow_little = 2130837506;
        public static final int gc_arrow_text = 2130837507;
        public static final int gc_center_about = 2130837508;
        public static final int gc_center_edit = 2130837509;
        public static final int gc_center_gameshare = 2130837510;
        public static final int gc_center_help = 2130837511;
        public static final int gc_center_look = 2130837512;
        public static final int gc_center_online_service = 2130837513;
        public static final int gc_center_recharge = 2130837514;
        public static final int gc_center_safely = 2130837515;
        public static final int gc_center_save = 2130837516;
        public static final int gc_center_transaction_details = 2130837517;
        public static final int gc_contract_press = 2130837518;
        public static final int gc_default_icon = 2130837519;
        public static final int gc_drag_hide = 2130837520;
        public static final int gc_edit_del = 2130837521;
        public static final int gc_exit_share = 2130837522;
        public static final int gc_game_service_tel = 2130837523;
        public static final int gc_gamehall = 2130837524;
        public static final int gc_icon_extend = 2130837525;
        public static final int gc_icon_shrink = 2130837526;
        public static final int gc_member_green = 2130837527;
        public static final int gc_member_yellow = 2130837528;
        public static final int gc_more_game = 2130837529;
        public static final int gc_notification_icon = 2130837530;
        public static final int gc_online_service_logo = 2130837531;
        public static final int gc_piccode = 2130837532;
        public static final int gc_piccode_refresh = 2130837533;
        public static final int gc_recharge_sale = 2130837534;
        public static final int gc_recommend_flow_two = 2130837535;
        public static final int gc_recommend_hall = 2130837536;
        public static final int gc_share_qq = 2130837537;
        public static final int gc_share_sina = 2130837538;
        public static final int gc_share_sms = 2130837539;
        public static final int gc_share_weixin_timeline = 2130837540;
        public static final int gc_share_weixinfriend = 2130837541;
        public static final int gc_sound_off = 2130837542;
        public static final int gc_sound_on = 2130837543;
        public static final int gc_start_cmcc = 2130837544;
        public static final int gc_start_game = 2130837545;
        public static final int gc_start_login = 2130837546;
        public static final int gc_start_logo = 2130837547;
        public static final int gc_step_focused = 2130837548;
        public static final int gc_step_unfocus = 2130837549;
        public static final int gc_title_arrow = 2130837550;
        public static final int gc_title_exit = 2130837551;
        public static final int gc_title_logo = 2130837552;
        public static final int gc_user_center = 2130837553;
        public static final int gc_window = 2130837554;
        public static final int push = 2130837555;
        public static final int sm_auth_btn_bg_gray = 2130837556;
        public static final int sm_auth_btn_bg_normal = 2130837557;
        public static final int sm_auth_btn_bg_select = 2130837558;
        public static final int sm_auth_button = 2130837559;
        public static final int sm_close_btn = 2130837560;
        public static final int sm_close_btn_normal = 2130837561;
        public static final int sm_close_btn_select = 2130837562;
        public static final int sm_pay_bg = 2130837563;
        public static final int sm_pay_comfirm_button = 2130837564;
        public static final int sm_pay_comfirm_normal = 2130837565;
        public static final int sm_pay_comfirm_selected = 2130837566;
        public static final int sm_phone = 2130837567;
    }

    public static final class dimen {
        public static final int button_height = 2131230720;
        public static final int bottom_tab_font_size = 2131230721;
        public static final int bottom_tab_padding_up = 2131230722;
        public static final int bottom_tab_padding_drawable = 2131230723;
        public static final int switch_logo_bottom_padding = 2131230724;
    }

    public static final class anim {
        public static final int sm_bank_info_scale = 2130968576;
        public static final int sm_cycle_7 = 2130968577;
        public static final int sm_image_scale = 2130968578;
        public static final int sm_popup_enter = 2130968579;
        public static final int sm_popup_exit = 2130968580;
        public static final int sm_shake = 2130968581;
    }

    public static final class layout {
        public static final int main_sm_sky_pay = 2130903040;
    }

    public static final class raw {
        public static final int opening_sound = 2131034112;
    }

    public static final class attr {
    }
}
