package me.cyvenix.slnovel.libumengupdate;

public final class R {

    /**
     * Values here must stay equal to the IDs the resource table holds for these drawable names, or a
     * lookup loads the wrong image. They run one apart in name order, from 2130837534 for
     * umeng_common_gradient_green to 2130837557 for umeng_update_wifi_disable, so an inserted name
     * shifts every later value.
     */
    public static final class drawable {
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

    /**
     * These values are not in name order. For example, umeng_common_notification is 2131361846 and
     * umeng_common_notification_controller is 2131361843. Keep each value equal to the ID the layouts
     * give the view of that name, or a view lookup returns the wrong view or none.
     */
    public static final class id {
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

    /**
     * Each value must match the resource table's ID for the layout of that name.
     */
    public static final class layout {
        public static final int umeng_common_download_notification = 2130903068;
        public static final int umeng_update_dialog = 2130903069;

    }

    /**
     * The UM entries run one apart from 2131230720 to 2131230733.
     */
    public static final class string {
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
}
