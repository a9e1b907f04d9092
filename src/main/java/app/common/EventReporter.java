/*
 * Turns a numeric result code into a word suffix and logs it as a sampled event. invoke only casts
 * its argument, so any object that is not a PlayerListener throws ClassCastException.
 */
package app.common;

import android.content.Context;

import player.PlayerListener;
import util.ListenerList;

public final class EventReporter implements ListenerList.Event {

  public static void reportResult(Context context, String prefix, String category, int result) {
    String suffix;
    switch (result) {
      case 0:
        suffix = "add";
        break;
      case 1:
        suffix = "right";
        break;
      case 2:
        suffix = "wrong";
        break;
      default:
        suffix = "unknown";
        break;
    }

    // For example, prefix "x_" with result 1 logs "x_right" under the given category, and result 7
    // logs "x_unknown".
    VideoEventReporter.logSampledEvent(context, category, prefix.concat(suffix));
  }

  @Override
  public void invoke(Object obj) {
    PlayerListener listener = (PlayerListener) obj;
  }
}
