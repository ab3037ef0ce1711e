package com.pelvenex.lib;

public final class R {
	public static final class drawable {
		public static final int gc_anim_title=0x7f020000;
		public static final int gc_arrow_big=0x7f020001;
		public static final int gc_arrow_little=0x7f020002;
		public static final int gc_arrow_text=0x7f020003;
		public static final int gc_center_about=0x7f020004;
		public static final int gc_center_edit=0x7f020005;
		public static final int gc_center_gameshare=0x7f020006;
		public static final int gc_center_help=0x7f020007;
		public static final int gc_center_look=0x7f020008;
		public static final int gc_center_online_service=0x7f020009;
		public static final int gc_center_recharge=0x7f02000a;
		public static final int gc_center_safely=0x7f02000b;
		public static final int gc_center_save=0x7f02000c;
		public static final int gc_center_transaction_details=0x7f02000d;
		public static final int gc_contract_press=0x7f02000e;
		public static final int gc_default_icon=0x7f02000f;
		public static final int gc_drag_hide=0x7f020010;
		public static final int gc_edit_del=0x7f020011;
		public static final int gc_exit_share=0x7f020012;
		public static final int gc_game_service_tel=0x7f020013;
		public static final int gc_gamehall=0x7f020014;
		public static final int gc_icon_extend=0x7f020015;
		public static final int gc_icon_shrink=0x7f020016;
		public static final int gc_member_green=0x7f020017;
		public static final int gc_member_yellow=0x7f020018;
		public static final int gc_more_game=0x7f020019;
		public static final int gc_notification_icon=0x7f02001a;
		public static final int gc_online_service_logo=0x7f02001b;
		public static final int gc_piccode=0x7f02001c;
		public static final int gc_piccode_refresh=0x7f02001d;
		public static final int gc_recharge_sale=0x7f02001e;
		public static final int gc_recommend_flow_two=0x7f02001f;
		public static final int gc_recommend_hall=0x7f020020;
		public static final int gc_share_qq=0x7f020021;
		public static final int gc_share_sina=0x7f020022;
		public static final int gc_share_sms=0x7f020023;
		public static final int gc_share_weixin_timeline=0x7f020024;
		public static final int gc_share_weixinfriend=0x7f020025;
		public static final int gc_sound_off=0x7f020026;
		public static final int gc_sound_on=0x7f020027;
		public static final int gc_start_cmcc=0x7f020028;
		public static final int gc_start_game=0x7f020029;
		public static final int gc_start_login=0x7f02002a;
		public static final int gc_start_logo=0x7f02002b;
		public static final int gc_step_focused=0x7f02002c;
		public static final int gc_step_unfocus=0x7f02002d;
		public static final int gc_title_arrow=0x7f02002e;
		public static final int gc_title_exit=0x7f02002f;
		public static final int gc_title_logo=0x7f020030;
		public static final int gc_user_center=0x7f020031;
		public static final int gc_window=0x7f020032;
		public static final int sm_auth_btn_bg_gray=0x7f020034;
		public static final int sm_auth_btn_bg_normal=0x7f020035;
		public static final int sm_auth_btn_bg_select=0x7f020036;
		public static final int sm_auth_button=0x7f020037;
		public static final int sm_close_btn=0x7f020038;
		public static final int sm_close_btn_normal=0x7f020039;
		public static final int sm_close_btn_select=0x7f02003a;
		public static final int sm_pay_bg=0x7f02003b;
		public static final int sm_pay_comfirm_button=0x7f02003c;
		public static final int sm_pay_comfirm_normal=0x7f02003d;
		public static final int sm_pay_comfirm_selected=0x7f02003e;
		public static final int sm_phone=0x7f02003f;
	}

	public static final class id {
		public static final int auth_btn=0x7f0a0005;
		public static final int cancel_btn=0x7f0a0008;
		public static final int comfirm_btn=0x7f0a0013;
		public static final int hint_progressBar=0x7f0a0010;
		public static final int iv_user_phone=0x7f0a0006;
		public static final int main_sky_pay_button_ll=0x7f0a0012;
		public static final int main_sky_pay_button_rl=0x7f0a0011;
		public static final int main_sky_pay_inside_ll=0x7f0a0003;
		public static final int main_sky_pay_ll=0x7f0a0001;
		public static final int main_sky_pay_middle_inside_rl=0x7f0a000c;
		public static final int main_sky_pay_middle_rl=0x7f0a0009;
		public static final int main_sky_pay_rl=0x7f0a0002;
		public static final int main_sky_pay_sv=0x7f0a000a;
		public static final int main_sky_pay_sv_ll=0x7f0a000b;
		public static final int main_sky_pay_top_rl=0x7f0a0004;
		public static final int main_sm_sky_pay_fl=0x7f0a0000;
		public static final int pay_progressBar=0x7f0a000d;
		public static final int tv_cp_hint=0x7f0a000e;
		public static final int tv_hint=0x7f0a000f;
		public static final int tv_user_phone=0x7f0a0007;
	}

	public static final class layout {
		public static final int main_sm_sky_pay=0x7f030000;
	}

	public static final class raw {
		public static final int opening_sound=0x7f050000;
	}

	public static final class string {
		public static final int APP_INFO_ERROR_HINT=0x7f09001d;
		public static final int ENTER_CHARGE_CENTER_WAITING_HINT=0x7f09001e;
		public static final int ERROR_DIALOG_TITLE=0x7f09001b;
		public static final int GET_DATA_TIMROUT_HINT=0x7f090021;
		public static final int GET_DATA_WAITING_HINT=0x7f090020;
		public static final int GRID_UNABLE_HINT=0x7f09001f;
		public static final int HELP_ACTIVITY_TITLE=0x7f09002a;
		public static final int INPUT_NULL_AMOUNT_HINT=0x7f090024;
		public static final int INPUT_NULL_CARD_ERROR_HINT=0x7f090025;
		public static final int INPUT_NULL_CONFIRM_INFO_ERROR_HINT=0x7f090032;
		public static final int INPUT_NULL_ERROR_HINT=0x7f090022;
		public static final int INPUT_WRONG_AREA_LENTH_ERROR_HINT=0x7f090030;
		public static final int INPUT_WRONG_BANKCARD_LENTH_ERROR_HINT=0x7f09002d;
		public static final int INPUT_WRONG_CARD_LENTH_ERROR_HINT=0x7f090026;
		public static final int INPUT_WRONG_ID_LENTH_ERROR_HINT=0x7f09002f;
		public static final int INPUT_WRONG_LENTH_ERROR_HINT=0x7f090023;
		public static final int INPUT_WRONG_NAME_LENTH_ERROR_HINT=0x7f09002e;
		public static final int INPUT_WRONG_PASSWORD_LENTH_ERROR_HINT=0x7f090027;
		public static final int INPUT_WRONG_PHONE_LENTH_ERROR_HINT=0x7f090031;
		public static final int QUERY_HISTORY_NULL=0x7f09002b;
		public static final int QUERY_POPUP_TITLE=0x7f09001c;
		public static final int STRING_HINT_CANCEL=0x7f090006;
		public static final int STRING_HINT_CHANNEL_INFO_ERROR=0x7f090012;
		public static final int STRING_HINT_CONFIRM=0x7f090005;
		public static final int STRING_HINT_EXIT=0x7f090007;
		public static final int STRING_HINT_FAILED=0x7f09001a;
		public static final int STRING_HINT_FIRST_CONFIRM=0x7f090014;
		public static final int STRING_HINT_FORCE_DOWNLOAD_ERROR=0x7f090013;
		public static final int STRING_HINT_GET_CHANNEL=0x7f09000f;
		public static final int STRING_HINT_IS_PAYING_ERROR=0x7f09000e;
		public static final int STRING_HINT_NETWORK_ERROR=0x7f090010;
		public static final int STRING_HINT_NO_MEM_ERROR=0x7f09000d;
		public static final int STRING_HINT_NO_NETWORK_ERROR=0x7f09000b;
		public static final int STRING_HINT_NO_SIM_ERROR=0x7f09000c;
		public static final int STRING_HINT_ORDER_INFO_ERROR_CODE=0x7f090009;
		public static final int STRING_HINT_ORDER_INFO_LEGAL_ERROR=0x7f09000a;
		public static final int STRING_HINT_SENDING_SMS=0x7f090015;
		public static final int STRING_HINT_SERVER_RET_ERROR=0x7f090011;
		public static final int STRING_HINT_SET_MOBILE_DATA_FAILED=0x7f090017;
		public static final int STRING_HINT_SIMULATE_PAY_TIP=0x7f090018;
		public static final int STRING_HINT_SUCCESS=0x7f090019;
		public static final int STRING_HINT_SYN_DATA=0x7f090016;
		public static final int STRING_PAY_FAILED=0x7f090008;
		public static final int SUBMIT_FAILED=0x7f090028;
		public static final int SUBMIT_SUCCESS=0x7f090029;
		public static final int TEXT_INFO_NULL_ERROR=0x7f09002c;
		public static final int app_name=0x7f090001;
		public static final int day=0x7f090002;
		public static final int g_class_name=0x7f090000;
		public static final int month=0x7f090004;
		public static final int week=0x7f090003;
	}

	public static final class style {
		public static final int PopupAnimation=0x7f060003;
		public static final int back_button_normal=0x7f060005;
		public static final int dialog=0x7f060004;
		public static final int mytheme=0x7f060001;
		public static final int translucent=0x7f060000;
		public static final int transparent=0x7f060002;
	}

	public static final class color {
		public static final int back_button_focus=0x7f070011;
		public static final int back_button_normal=0x7f07000f;
		public static final int back_button_shadow_focus=0x7f070012;
		public static final int back_button_shadow_normal=0x7f070010;
		public static final int dialog_transparent_background=0x7f070001;
		public static final int gc_black=0x7f070017;
		public static final int gc_gray=0x7f070016;
		public static final int gc_green=0x7f070013;
		public static final int gc_light_green=0x7f070014;
		public static final int gc_white=0x7f070015;
		public static final int green=0x7f070002;
		public static final int input_edit_content=0x7f070006;
		public static final int input_edit_hint=0x7f070005;
		public static final int input_hint=0x7f070004;
		public static final int input_title=0x7f070003;
		public static final int query_list_even_bg=0x7f070009;
		public static final int query_list_item_1=0x7f07000b;
		public static final int query_list_item_2=0x7f07000c;
		public static final int query_list_item_3=0x7f07000d;
		public static final int query_list_item_4=0x7f07000e;
		public static final int query_list_odd_bg=0x7f07000a;
		public static final int tab_font=0x7f070008;
		public static final int transparent_background=0x7f070000;
		public static final int user_hint=0x7f070007;
	}

	public static final class dimen {
		public static final int bottom_tab_font_size=0x7f080001;
		public static final int bottom_tab_padding_drawable=0x7f080003;
		public static final int bottom_tab_padding_up=0x7f080002;
		public static final int button_height=0x7f080000;
		public static final int switch_logo_bottom_padding=0x7f080004;
	}

	public static final class anim {
		public static final int sm_bank_info_scale=0x7f040000;
		public static final int sm_cycle_7=0x7f040001;
		public static final int sm_image_scale=0x7f040002;
		public static final int sm_popup_enter=0x7f040003;
		public static final int sm_popup_exit=0x7f040004;
		public static final int sm_shake=0x7f040005;
	}
}
