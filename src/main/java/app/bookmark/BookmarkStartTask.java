/*
 * Runnable that shows a full-screen ad over the bookmark activity, if one is ready. Both the
 * global ad switch and the browser full-screen ad switch must be on, and the activity must not
 * have been restored.
 */
package app.bookmark;

import android.app.Activity;

import app.adconfig.AdConfig;
import ads2.AdManager;

import com.talvelor.browser.bookmark.BookmarkActivity;

public final class BookmarkStartTask implements Runnable {
    public final BookmarkActivity activity;

    public BookmarkStartTask(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = BookmarkActivity.DEFAULT_POSITION;
        BookmarkActivity activity = this.activity;
        activity.thisActivity();
        if (AdConfig.isAdAllEnabled()) {
            activity.thisActivity();
            if (AdConfig.isBrowserFullAdEnabled() && !activity.restored) {
                Activity currentActivity = AdManager.currentActivity;
                // The second argument is 21 when the activity's fromThird flag is set and 20
                // otherwise.
                AdManager.showFullAdIfReady(activity, activity.fromThird ? 21 : 20);
            }
        }
    }
}
