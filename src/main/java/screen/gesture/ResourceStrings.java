/*
 * Copies every string resource id from the generated R.string class into a public static int field
 * of the same name, so other code can refer to these ids through this class. There is no logic and
 * no mutable state.
 */
package screen.gesture;

/**
 * Both the class and its fields are final, so the ids can be read but never reassigned at runtime.
 */
public final class ResourceStrings {

    /**
     * Each field holds the same-named R.string id unchanged. If a resource is renamed or removed,
     * this file stops compiling instead of failing at lookup time.
     */
    public static final int add_password = R.string.add_password;
    public static final int change_password = R.string.change_password;
    /**
     * These values are plain int resource ids, not the text itself. Pass them to calls that accept
     * a string resource id, such as Context.getString(int) or TextView.setText(int).
     */
    public static final int accept = R.string.accept;
    public static final int app_name = R.string.app_name;
    public static final int auth_google_play_services_client_facebook_display_name = R.string.auth_google_play_services_client_facebook_display_name;
    public static final int auth_google_play_services_client_google_display_name = R.string.auth_google_play_services_client_google_display_name;
    public static final int cast_notification_connected_message = R.string.cast_notification_connected_message;
    public static final int cast_notification_connecting_message = R.string.cast_notification_connecting_message;
    public static final int cast_notification_disconnect = R.string.cast_notification_disconnect;
    public static final int change_background = R.string.change_background;
    public static final int change_gesture = R.string.change_gesture;
    public static final int com_crashlytics_android_build_id = R.string.com_crashlytics_android_build_id;
    public static final int common_android_wear_notification_needs_update_text = R.string.common_android_wear_notification_needs_update_text;
    public static final int common_android_wear_update_text = R.string.common_android_wear_update_text;
    public static final int common_android_wear_update_title = R.string.common_android_wear_update_title;
    public static final int common_google_play_services_api_unavailable_text = R.string.common_google_play_services_api_unavailable_text;
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public static final int common_google_play_services_error_notification_requested_by_msg = R.string.common_google_play_services_error_notification_requested_by_msg;
    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
    public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    public static final int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;
    public static final int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;
    public static final int common_google_play_services_needs_enabling_title = R.string.common_google_play_services_needs_enabling_title;
    public static final int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;
    public static final int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;
    public static final int common_google_play_services_notification_needs_update_title = R.string.common_google_play_services_notification_needs_update_title;
    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    public static final int common_google_play_services_sign_in_failed_text = R.string.common_google_play_services_sign_in_failed_text;
    public static final int common_google_play_services_sign_in_failed_title = R.string.common_google_play_services_sign_in_failed_title;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
    public static final int common_google_play_services_updating_title = R.string.common_google_play_services_updating_title;
    public static final int common_open_on_phone = R.string.common_open_on_phone;
    public static final int common_signin_button_text = R.string.common_signin_button_text;
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
    public static final int connect = R.string.connect;
    public static final int create_calendar_message = R.string.create_calendar_message;
    public static final int create_calendar_title = R.string.create_calendar_title;
    public static final int decline = R.string.decline;
    public static final int default_lock_delay = R.string.default_lock_delay;
    public static final int default_unlock_animation = R.string.default_unlock_animation;
    public static final int enable_gesture = R.string.enable_gesture;
    public static final int enable_locker = R.string.enable_locker;
    public static final int enable_sound = R.string.enable_sound;
    public static final int keypad_icon = R.string.keypad_icon;
    public static final int error_sound = R.string.error_sound;
    public static final int unlock_animation = R.string.unlock_animation;
    public static final int feedback_email = R.string.feedback_email;
    public static final int gesture_color = R.string.gesture_color;
    public static final int keypad_icon_summary_off = R.string.keypad_icon_summary_off;
    public static final int keypad_icon_summary_on = R.string.keypad_icon_summary_on;
    public static final int lock_sound = R.string.lock_sound;
    /**
     * lock_sound and lock_sound_key are separate ids, and nothing here links them, so each must be
     * looked up on its own.
     */
    public static final int lock_sound_key = R.string.lock_sound_key;
    public static final int locker = R.string.locker;
    /**
     * Like every field here, this is only the id. Read the string through a Context before using
     * it as an authority text.
     */
    public static final int multiprocess_preferences_authority = R.string.multiprocess_preferences_authority;
    public static final int overlay_service = R.string.overlay_service;
    public static final int press_color_to_apply = R.string.press_color_to_apply;
    public static final int preview = R.string.preview;
    public static final int share_message = R.string.share_message;
    public static final int show_gesture = R.string.show_gesture;
    public static final int sound_settings = R.string.sound_settings;
    public static final int tds = R.string.tds;
    public static final int time_color = R.string.time_color;
    public static final int time_format = R.string.time_format;
    public static final int unlock_sound = R.string.unlock_sound;
    public static final int unlock_sound_key = R.string.unlock_sound_key;
    public static final int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;
    public static final int default_slider_message_slide = R.string.default_slider_message_slide;
    public static final int default_slider_message_gesture = R.string.default_slider_message_gesture;
    public static final int slider_message = R.string.slider_message;
    public static final int date_color = R.string.date_color;
    public static final int slider_color = R.string.slider_color;
    public static final int store_picture_message = R.string.store_picture_message;
    /**
     * To add a resource here, add a line in the same form. Without it, that string can still be
     * reached directly through R.string.
     */
    public static final int store_picture_title = R.string.store_picture_title;

}
