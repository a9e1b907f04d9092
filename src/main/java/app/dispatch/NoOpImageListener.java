/*
 * Both image event callbacks have empty bodies, so events sent here have no effect.
 */
package app.dispatch;

import com.talvelor.bases.widge.subscaleview.SubsamplingScaleImageView;

public final class NoOpImageListener implements SubsamplingScaleImageView.ImageEventListener {
  @Override
  public final void onReady() {
  }

  @Override
  public final void onStateChanged(int state) {
  }
}
