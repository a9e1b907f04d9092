/*
 * A Handler callback that passes every message to handleBrowserMessage. The boolean it returns
 * tells the Handler whether the message was fully handled.
 */
package app.bridge;

import android.os.Handler;
import android.os.Message;

import com.talvelor.browser.home.PrivacyBrowserActivity;

public final class BrowserMessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        return PrivacyBrowserActivity.handleBrowserMessage(message);
    }
}
