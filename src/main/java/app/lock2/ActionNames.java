/*
 * Builds a fixed set of action name strings once, when the class is initialized, by passing the
 * application's package tag and a constant suffix to StringUtils.concat. Reading any field runs
 * the static block, so all thirteen strings are built together. Each field is final, so none can
 * change while the process runs.
 */
package app.lock2;

import app.MainApplication;
import app.cue.StringUtils;

public final class ActionNames {

    public static final String PERMISSION_CHANGED;
    public static final String changePasswordAction;
    public static final String clearSkipLockAction;
    public static final String clickAdAction;
    public static final String createNotificationAction;
    public static final String openTopMenuAction;
    public static final String skipSettingsAction;
    public static final String skipThirdAppTempAction;
    public static final String startTimerAction;
    public static final String stopLockServiceAction;
    public static final String stopTimerAction;
    public static final String switchThemeAction;
    public static final String unlockSuccessInActivityAction;

    static {
        // The tag is read only once, here, so packageTag must already be set when this class is
        // first touched; a later change to it never reaches these fields.
        String packageTag = MainApplication.packageTag;
        clickAdAction = StringUtils.concat(packageTag, ".click_ad");
        skipSettingsAction = StringUtils.concat(packageTag, ".skip_settings");
        skipThirdAppTempAction = StringUtils.concat(packageTag, ".skip_third_app_temp");
        clearSkipLockAction = StringUtils.concat(packageTag, ".clear_skip_lock");
        stopLockServiceAction = StringUtils.concat(packageTag, ".stop_lock_service");
        startTimerAction = StringUtils.concat(packageTag, ".start_timer");
        stopTimerAction = StringUtils.concat(packageTag, ".stop_timer");
        createNotificationAction = StringUtils.concat(packageTag, ".create_notification");
        unlockSuccessInActivityAction = StringUtils.concat(packageTag, ".unlock_success_in_activity");
        switchThemeAction = StringUtils.concat(packageTag, ".switch_theme");
        changePasswordAction = StringUtils.concat(packageTag, ".change_password");
        openTopMenuAction = StringUtils.concat(packageTag, ".open_top_menu");
        PERMISSION_CHANGED = StringUtils.concat(packageTag, ".permission_changed");
    }
}
