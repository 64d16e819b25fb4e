package me.cyvenix.slnovel.libumengupdate;

/**
 * The UM entries run one apart from 2131230720 to 2131230733.
 */
public final class R$string {
	public static final int UMAppUpdate = 2131230720;
	public static final int UMBreak_Network = 2131230721;
	public static final int UMDialog_InstallAPK = 2131230722;
	public static final int UMGprsCondition = 2131230723;
	public static final int UMIgnore = 2131230724;
	public static final int UMNewVersion = 2131230725;
	public static final int UMNotNow = 2131230726;
	public static final int UMTargetSize = 2131230727;
	public static final int UMToast_IsUpdating = 2131230728;
	public static final int UMUpdateCheck = 2131230729;
	public static final int UMUpdateContent = 2131230730;
	public static final int UMUpdateNow = 2131230731;
	public static final int UMUpdateSize = 2131230732;
	public static final int UMUpdateTitle = 2131230733;
	/**
	 * Numbering jumps here from 2131230733 to 2131230853, so the umeng_common_ strings do not
	 * follow the UM entries. Keep every value as it stands rather than renumbering the whole class
	 * in one run.
	 */
	public static final int umeng_common_action_cancel = 2131230853;
	public static final int umeng_common_action_continue = 2131230854;
	public static final int umeng_common_action_info_exist = 2131230855;
	public static final int umeng_common_action_pause = 2131230856;
	public static final int umeng_common_download_failed = 2131230857;
	public static final int umeng_common_download_finish = 2131230858;
	public static final int umeng_common_download_notification_prefix = 2131230859;
	public static final int umeng_common_icon = 2131230860;
	public static final int umeng_common_info_interrupt = 2131230861;
	public static final int umeng_common_network_break_alert = 2131230862;
	public static final int umeng_common_patch_finish = 2131230863;
	public static final int umeng_common_pause_notification_prefix = 2131230864;
	public static final int umeng_common_silent_download_finish = 2131230865;
	public static final int umeng_common_start_download_notification = 2131230866;
	public static final int umeng_common_start_patch_notification = 2131230867;

}
