/*
 * Bundles several small callbacks in one class: two static string-size helpers, a session release
 * hook, a factory that rebuilds a percentage rating from a Bundle, and an event that only
 * null-checks its argument.
 */
package media.hls;

import app.tasks2.Bundleable;
import app.tasks2.PercentageRating;
import app.tasks2.TypeKeys;
import app.util.ItemNode;

import support.Callbacks;
import support.Preconditions;
import events.Pending;

import android.os.Bundle;

public final class BundleHelper implements ItemNode, Bundleable.Creator, Callbacks.Event {

  public static int combinedLength(int first, int second, String s) {
    return s.length() + first  + second;
  }

  public static String concatParts(StringBuilder builder, String prefix, int number, String suffix) {
    return builder.append(prefix).append(number).append(suffix).toString();
  }

  /**
   * The argument must be a HlsSampleStream.SessionHolder, or the cast throws ClassCastException.
   */
  @Override
  public void accept(Object o) {
    ((HlsSampleStream.SessionHolder) o).session.release();
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // The rating type must be 1; a missing key reads as -1 and fails the check too.
    Preconditions.checkArgument(bundle.getInt(TypeKeys.KEY_RATING_TYPE, -1) == 1);
    float percent = bundle.getFloat(PercentageRating.KEY_PERCENT, -1.0F);
    // A percent of -1.0 means the key was absent, so the no-argument rating is built.
    return percent == -1.0F ? new PercentageRating() : new PercentageRating(percent);
  }

  @Override
  public void invoke(Object o) {
    ((Pending) o).getClass();
  }
}
