/*
 * Holds action name strings, each built by appending a fixed suffix to MainApplication.tag, plus
 * two public static flags that any code can set and read.
 */
package app.intent;

import app.MainApplication;

import strings.ObjectStringFormatter;

public final class IntentActions {
    /**
     * These values are built once, when this class is initialized, so the prefix is whatever
     * MainApplication.tag holds at that moment.
     */
    public static final String createNotificationAction = ObjectStringFormatter.build(new StringBuilder(), MainApplication.tag, ".create_notification");
    public static final String switchLanguageAction = ObjectStringFormatter.build(new StringBuilder(), MainApplication.tag, ".switch_language");
    public static final String hideAppChangeAction = ObjectStringFormatter.build(new StringBuilder(), MainApplication.tag, ".hide_app_change");
    public static final String defaultIconAddedAction = ObjectStringFormatter.build(new StringBuilder(), MainApplication.tag, ".default_icon_added");
    public static final String unbindLauncherConnectAction = ObjectStringFormatter.build(new StringBuilder(), MainApplication.tag, ".unbind_launcher_connect");
    /**
     * Both flags start false and can be changed by any code, because they are public and not
     * final.
     */
    public static boolean hasPendingChange = false;
    public static boolean hasPendingIcon = false;
    public static final String launcherFakeChangedAction = ObjectStringFormatter.build(new StringBuilder(), MainApplication.tag, ".launcher_fake_changed");
}
