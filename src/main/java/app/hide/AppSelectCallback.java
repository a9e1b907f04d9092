/*
 * Keeps the activity's selectedApps list in step with a tick change on the app-hiding screen, then
 * refreshes its bottom bar. A null argument instead asks the activity to refresh its whole
 * selection.
 */
package app.hide;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.db.entity.AppInfo;

import com.talvelor.applock.hideapp.guide.SelectAppHideActivity;

import java.util.ArrayList;

public final class AppSelectCallback implements Function1 {
    public final SelectAppHideActivity activity;

    public AppSelectCallback(SelectAppHideActivity selectAppHideActivity) {
        this.activity = selectAppHideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        SelectAppHideActivity selectAppHideActivity = this.activity;
        if (appInfo == null) {
            selectAppHideActivity.refreshSelectedApps();
        } else {
            ArrayList<AppInfo> arrayList = selectAppHideActivity.selectedApps;
            // An app that is no longer ticked is always removed, never added, even if it was not in the list.
            if (arrayList.contains(appInfo) || !appInfo.selected) {
                arrayList.remove(appInfo);
            } else {
                arrayList.add(appInfo);
            }
            selectAppHideActivity.updateBottomBar();
        }
        return Unit.INSTANCE;
    }
}
