/*
 * Runnable that asks the shared permission guide to refresh its configuration for one package
 * name, using the application context, on whichever thread runs it.
 */
package app.lock2;

import android.content.Context;

import app.MainApplication;
import app.permission3.PermissionGuide;

public final class PackageActionTask implements Runnable {
    public final String packageName;

    public PackageActionTask(String str) {
        this.packageName = str;
    }

    @Override
    public final void run() {
        PermissionGuide guide = PermissionGuide.getInstance();
        Context appContext = MainApplication.appContext;
        String str = this.packageName;
        guide.refreshConfig(appContext, str);
    }
}
