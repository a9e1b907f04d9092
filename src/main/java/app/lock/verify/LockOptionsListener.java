/*
 * Text timer whose updateViews does nothing; GestureVerifyFragment uses it as its pattern timer.
 */
package app.lock.verify;

import gesture2.GestureTextTimer;

public final class LockOptionsListener extends GestureTextTimer {
    @Override
    public final void updateViews(boolean isError, boolean removedFromStack, boolean autoRemove) {

    }
}
