package me.cyvenix.slnovel.libumengupdate;

/**
 * Values here must stay equal to the IDs the resource table holds for these drawable names, or a
 * lookup loads the wrong image. They run one apart in name order, from 2130837534 for
 * umeng_common_gradient_green to 2130837557 for umeng_update_wifi_disable, so an inserted name
 * shifts every later value.
 */
public final class R$drawable {
	public static final int umeng_common_gradient_green = 2130837534;
	public static final int umeng_common_gradient_orange = 2130837535;
	public static final int umeng_common_gradient_red = 2130837536;
	public static final int umeng_update_btn_check_off_focused_holo_light = 2130837537;
	public static final int umeng_update_btn_check_off_holo_light = 2130837538;
	public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837539;
	public static final int umeng_update_btn_check_on_focused_holo_light = 2130837540;
	public static final int umeng_update_btn_check_on_holo_light = 2130837541;
	public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837542;
	public static final int umeng_update_button_cancel_bg_focused = 2130837543;
	public static final int umeng_update_button_cancel_bg_normal = 2130837544;
	public static final int umeng_update_button_cancel_bg_selector = 2130837545;
	public static final int umeng_update_button_cancel_bg_tap = 2130837546;
	public static final int umeng_update_button_check_selector = 2130837547;
	public static final int umeng_update_button_close_bg_selector = 2130837548;
	public static final int umeng_update_button_ok_bg_focused = 2130837549;
	public static final int umeng_update_button_ok_bg_normal = 2130837550;
	public static final int umeng_update_button_ok_bg_selector = 2130837551;
	public static final int umeng_update_button_ok_bg_tap = 2130837552;
	public static final int umeng_update_close_bg_normal = 2130837553;
	public static final int umeng_update_close_bg_tap = 2130837554;
	public static final int umeng_update_dialog_bg = 2130837555;
	public static final int umeng_update_title_bg = 2130837556;
	public static final int umeng_update_wifi_disable = 2130837557;

}
