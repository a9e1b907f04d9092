/*
 * Handles the share button in a bottom sheet. It logs a sampled click event, then opens the system
 * chooser with a plain-text send intent built from subject, the share tip and possibly a store
 * link. It then cancels the sheet and clears ShareState.inProgress.
 */
package app.share2;

import app.common.VideoEventReporter;
import app.common.VideoPlayerBase;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvelor.gallery.R;

public final class ShareClickListener implements View.OnClickListener {

  public final Context context;
  public final BottomSheetDialog dialog;
  public final String subject;
  public final String link;

  public ShareClickListener(Context context, String subject, String link, BottomSheetDialog dialog) {
    this.context = context;
    this.subject = subject;
    this.link = link;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Context context = this.context;
    VideoEventReporter.logSampledEvent(context, "shareToFriend", "click");

    String subject = this.subject;
    String link = this.link;
    // Any failure while building the intent or starting the chooser is only printed; the sheet is
    // still cancelled and the flag cleared below, so the user is not left stuck.
    try {
      // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity;
      // subject goes only into EXTRA_SUBJECT, never into the body text.
      final Intent intent = new Intent(Intent.ACTION_SEND)
          .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .setType("text/plain")
          .putExtra(Intent.EXTRA_SUBJECT, subject);
      StringBuilder str = new StringBuilder();
      // The tip resource is formatted with an empty string as its single argument.
      str.append(context.getString(R.string.tips_share_friend_twitter, ""));
      // The store link, with link as the package id, is added only for a standard (Play) build;
      // otherwise the text is just the tip string.
      if (VideoPlayerBase.isStandardBuild(context)) {
        str.append("https://play.google.com/store/apps/details?id=")
            .append(link)
            .append("&referrer=utm_source%3Dshare_friend");
      }
      intent.putExtra(Intent.EXTRA_TEXT, str.toString());
      context.startActivity(
          Intent.createChooser(intent, context.getString(R.string.menu_share2_title)));
    } catch (Exception e) {
      e.printStackTrace();
    }
    dialog.cancel();
    ShareState.inProgress = false;
  }
}
