package me.cyvenix.slnovel.libumengupdate;

/**
 * Each value must match the resource table's ID for the layout of that name.
 */
public final class R$layout {
	public static final int umeng_common_download_notification = 2130903068;
	public static final int umeng_update_dialog = 2130903069;

}
