/*
 * Runnable that sends a key and an enabled flag through an mf.b_2 built from the dispatcher's
 * messenger and the shared AdRequestParams, with the callback wrapped in a DeleteConfirmListener.
 * All inputs are fixed at construction, so run repeats with the same values each time it is
 * posted.
 */
package app.analytics;

import app.callback.PrivateHelper;
import app.dialog.DeleteConfirmListener;
import app.flutter.channel.AdRequestParams;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import plugin.BinaryMessenger;

import java.util.List;

public final class RequestTask implements Runnable {
	
	public final MainThreadDispatcher holder;
	public final boolean enabled;
	public final String key;
	public final Function0 callback;
	
	public RequestTask(MainThreadDispatcher holder, String key, boolean enabled, Function0 callback) {
		this.holder = holder;
		this.key = key;
		this.enabled = enabled;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		final BinaryMessenger messenger = holder.client;
		final String value = PrivateHelper.decodeString("", "");
		// The params come from the DispatcherHolder singleton at run time, not from the holder
		// passed to the constructor.
		final AdRequestParams data = MainThreadDispatcher.DispatcherHolder.INSTANCE.getClient();
		final mf.b_2 request = new mf.b_2(messenger, value, data, null);
		// The order is key then enabled; the boolean is autoboxed and the list from Arrays.asList
		// is fixed-size.
		final List list = Arrays.asList(key, enabled);
		request.a(list, new DeleteConfirmListener(callback));
	}
}
