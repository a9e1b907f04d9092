/*
 * A Runnable that, when run, passes the FAQ screen and position it was built with to
 * FaqActivity.scrollIntoViewIfHidden.
 */
package app.events;

import com.talvelor.setting.faq.FaqActivity;

public final class FaqRunnable implements Runnable {

   public final FaqActivity activity;
   public final int position;

   public FaqRunnable(FaqActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void run() {
      FaqActivity.scrollIntoViewIfHidden(this.activity, this.position);
   }
}
