/*
 * Holds the list of ThemeItems as observable data, so observers of themeList can refresh the theme
 * screens.
 */
package com.talvelor.applock.theme.vm;

import com.talvelor.bases.component.activitys.BaseViewModel;

import themedata.ThemeItem;

import observable.ObservableData;

import java.util.List;

public class LockThemeViewModel extends BaseViewModel {
    public final ObservableData<List<ThemeItem>> themeList = new ObservableData<>();
}
