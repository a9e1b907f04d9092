/*
 * Holds two observable size events and a static helper that turns a byte count into a short,
 * locale-formatted string with a unit label taken from the string resources.
 */
package com.talvelor.setting.managespace.vm;

import app.locale.LocaleHelper;
import app.util4.ResourceUtil;

import kotlin.Pair;

import com.talvelor.bases.component.activitys.BaseViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import livedata.LiveEvent;

public class ManageSpaceViewModel extends BaseViewModel {
    public final LiveEvent<Pair<Long, String>> sizeInfo = new LiveEvent<>();
    public final LiveEvent<Pair<Long, String>> sizeDetail = new LiveEvent<>();

    public static String formatSize(long size) {
        String[] units = {
                ResourceUtil.getStringRes(com.talvelor.setting.R.string.space_unit_byte),
                ResourceUtil.getStringRes(com.talvelor.setting.R.string.space_unit_kb),
                ResourceUtil.getStringRes(com.talvelor.setting.R.string.space_unit_mb),
                ResourceUtil.getStringRes(com.talvelor.setting.R.string.space_unit_gb),
                ResourceUtil.getStringRes(com.talvelor.setting.R.string.space_unit_tb),
        };
        // Zero and negative counts skip the logarithm, which is undefined there, and print as a
        // plain zero in the first unit.
        if (size <= 0) {
            return "0" + " " + units[0];
        }

        // The truncated base-1024 logarithm picks the unit index. For 1536 it is about 1.06,
        // giving index 1, and 1536 / 1024 = 1.5 prints as "1.5" plus units[1]. The pattern keeps
        // at most one decimal and groups thousands with the current locale's separators.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#", new DecimalFormatSymbols(LocaleHelper.getCurrentLocale())).format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }
}
