/*
 * Routes a view click to one of several targets, chosen by the integer action fixed at
 * construction, and casts the stored target to the type that action expects. Each action must be
 * paired with a matching target, because a mismatch only shows up at click time as a
 * ClassCastException.
 */
package app.events;

import android.view.View;

import com.talvelor.browser.download.dialog.StoragePathDialog;
import com.talvelor.gallery.recycle.adapter.RecycleSearchRvAdapter;
import com.talvelor.setting.faq.FaqActivity;
import com.talvelor.setting.feedback.FeedbackActivity;

import app.analytics2.LockReporter;
import app.rate.ui.RateDialog;

public final class ClickDispatcher implements View.OnClickListener {
	   public final int action;
	   public final Object target;

   public ClickDispatcher(Object target, final int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public void onClick(View view) {
      switch (this.action) {
         case 0:
            FaqActivity activity = (FaqActivity)this.target;
            // A FAQ screen opened from source 1001 passes 5 to the feedback screen, and any other
            // source passes 4.
            FeedbackActivity.start(activity, activity.fromSource == 1001 ? 5 : 4);
            break;
         case 1:
            LockReporter.sendEvent("download_finish", "finish_video_path_ok");
            ((StoragePathDialog)this.target).dismiss();
            break;
         case 2:
            ((RecycleSearchRvAdapter)this.target).onItemClick(view);
            break;
         default:
            RateDialog dialog = (RateDialog)this.target;
            // Any action outside 0 to 2 toggles the rating: 2 becomes 1, and every other value
            // becomes 2.
            if (dialog.rating == 2) {
               dialog.setRating(1);
            } else {
               dialog.setRating(2);
            }
      }
   }
}
