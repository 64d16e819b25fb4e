package me.cyvenix.slnovel.libumengupdate;

/**
 * These values are not in name order. For example, umeng_common_notification is 2131361846 and
 * umeng_common_notification_controller is 2131361843. Keep each value equal to the ID the layouts
 * give the view of that name, or a view lookup returns the wrong view or none.
 */
public final class R$id {
	public static final int umeng_common_icon_view = 2131361842;
	public static final int umeng_common_notification = 2131361846;
	public static final int umeng_common_notification_controller = 2131361843;
	public static final int umeng_common_progress_bar = 2131361849;
	public static final int umeng_common_progress_text = 2131361848;
	public static final int umeng_common_rich_notification_cancel = 2131361845;
	public static final int umeng_common_rich_notification_continue = 2131361844;
	public static final int umeng_common_title = 2131361847;
	public static final int umeng_update_content = 2131361852;
	public static final int umeng_update_id_cancel = 2131361855;
	public static final int umeng_update_id_check = 2131361853;
	public static final int umeng_update_id_close = 2131361851;
	public static final int umeng_update_id_ignore = 2131361856;
	public static final int umeng_update_id_ok = 2131361854;
	public static final int umeng_update_wifi_indicator = 2131361850;

}
