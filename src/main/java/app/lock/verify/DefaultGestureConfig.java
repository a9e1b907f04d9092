/*
 * Timer that sets timeoutMillis to 0 and leaves updateViews empty; PinVerifyFragment and
 * SixPinVerifyFragment use it as their timer.
 */
package app.lock.verify;

import gesture2.GestureIndicatorTimer;

public final class DefaultGestureConfig extends GestureIndicatorTimer {

    public DefaultGestureConfig() {
        super();
        this.timeoutMillis = 0;
    }

    @Override
    public final void updateViews(boolean isError) {
    }
}
