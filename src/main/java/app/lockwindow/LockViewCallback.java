/*
 * Callback that asks for the unlock view and reports unlock failure, or success for an app.
 */
package app.lockwindow;

import app.db.entity.AppInfo;

public interface LockViewCallback {
    void showUnlockView();

    void unlockFail();

    void unlockSuccess(AppInfo appInfo);
}
