/*
 * Gathers the SDK's generated R ids into four nested groups: layouts, view ids, strings and one
 * drawable. The rest of the SDK then names each resource by its role here, not by its R name. Each
 * field only reads its R constant, so renaming or removing one of the quatadex resources stops
 * this class from compiling. The outer class and its groups hold nothing but these constants.
 */
package com.quatadex.android;

/**
 * The SDK's resources, by the names its code uses.
 */
public final class ResourceIds {
    /**
     * Private so that no instance is made; the ids are reached only through the static nested
     * classes.
     */
    private ResourceIds() {
    }

    public static final class LayoutIds {
        /**
         * These four layouts are the dialogs the SDK inflates.
         */
        public static final int reportDialog = R.layout.quatadex_report_dialog;
        public static final int actionButtonsDialog = R.layout.quatadex_action_buttons_dialog;
        public static final int userListDialog = R.layout.quatadex_user_list_dialog;
        public static final int noUsersDialog = R.layout.quatadex_no_users_dialog;
    }

    /**
     * View ids found inside the layouts above, used to reach their titles, buttons, texts and the
     * user list.
     */
    public static final class ViewIds {
        public static final int titleView = R.id.quatadex_title_view;
        public static final int declineButton = R.id.quatadex_decline_button;
        public static final int acceptButton = R.id.quatadex_accept_button;
        public static final int extraButton = R.id.quatadex_extra_button;
        public static final int divider = R.id.quatadex_divider;
        public static final int helpButton = R.id.quatadex_help_button;
        public static final int titleText = R.id.quatadex_title_text;
        public static final int messageText = R.id.quatadex_message_text;
        public static final int firstButton = R.id.quatadex_first_button;
        public static final int secondButton = R.id.quatadex_second_button;
        public static final int statusText = R.id.quatadex_status_text;
        public static final int userList = R.id.quatadex_user_list;
        public static final int userRow = R.id.quatadex_user_row;
        public static final int infoLayout = R.id.quatadex_info_layout;
        public static final int infoText = R.id.quatadex_info_text;
        public static final int dialogButtons = R.id.quatadex_dialog_buttons;
    }

    public static final class StringIds {
        public static final int statusFormat = R.string.quatadex_status_format;
        public static final int forceExitTitle = R.string.quatadex_force_exit_title;
        public static final int forceExitMessage = R.string.quatadex_force_exit_message;
        public static final int forceExitButton = R.string.quatadex_force_exit_button;
        public static final int selectedUserInfo = R.string.quatadex_selected_user_info;
        /**
         * HelpClickListener shows this text as a long toast while the dialog stays open.
         */
        public static final int helpText = R.string.quatadex_help_text;
        public static final int welcomeTitle = R.string.quatadex_welcome_title;
        public static final int notificationChannel = R.string.quatadex_notification_channel;
        public static final int reportTitle = R.string.quatadex_report_title;
        public static final int logout = R.string.quatadex_logout;
        public static final int exit = R.string.quatadex_exit;
    }

    public static final class DrawableIds {
        /**
         * The only drawable the SDK names here.
         */
        public static final int notificationIcon = R.drawable.quatadex_notification_icon;
    }
}
