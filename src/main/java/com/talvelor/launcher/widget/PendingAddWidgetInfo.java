/*
 * Wraps a widget provider as a pending item the launcher can place, copying its profile, component
 * and span sizes; getHandler gives an add-flow handler for that same provider.
 */
package com.talvelor.launcher.widget;

import android.appwidget.AppWidgetHostView;
import android.os.Bundle;

import com.talvelor.launcher.LauncherAppWidgetProviderInfo;
import com.talvelor.launcher.PendingAddItemInfo;

public class PendingAddWidgetInfo extends PendingAddItemInfo {
    public final LauncherAppWidgetProviderInfo info;

    public AppWidgetHostView boundWidget;
    public Bundle bindOptions = null;

    public PendingAddWidgetInfo(LauncherAppWidgetProviderInfo i) {
        // getClass() throws NullPointerException on a null argument before any field is assigned.
        i.getClass();

        itemType = 4;
        info = i;
        user = i.getProfile();
        componentName = i.provider;
        spanX = i.spanX;
        spanY = i.spanY;
        minSpanX = i.minSpanX;
        minSpanY = i.minSpanY;
    }

    public WidgetAddFlowHandler getHandler() {
        return new WidgetAddFlowHandler(info);
    }
}
