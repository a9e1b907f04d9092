/*
 * Keeps the detail screen in step with ViewPager2: each selected page is shown and logged. The
 * event variant depends on autoLoad.
 */
package app.intruder2;

import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.applock.intruder.IntruderDetailActivity;

import app.analytics2.LockReporter;

public final class IntruderDetailPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final IntruderDetailActivity activity;

    public IntruderDetailPageChangeCallback(IntruderDetailActivity intruderDetailActivity) {
        this.activity = intruderDetailActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        IntruderDetailActivity intruder = this.activity;
        intruder.showItemAt(i);
        if (intruder.autoLoad) {
            LockReporter.sendEvent("inselfie_file_detail", "inselfie_detail_show_1");
        } else {
            LockReporter.sendEvent("inselfie_file_detail", "inselfie_detail_show_2");
        }
        // Cleared after the first selection, so only that first page is logged as show_1 and every
        // later swipe as show_2.
        intruder.autoLoad = false;
    }
}
