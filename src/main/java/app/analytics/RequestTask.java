package app.analytics;

import app.callback.PrivateHelper;
import app.reply.EmailCallback;

import java.util.List;

public final class RequestTask implements Runnable {
	
	public final MainThreadDispatcher holder;
	public final boolean enabled;
	public final String key;
	public final Uf.a_2 callback;
	
	public RequestTask(MainThreadDispatcher holder, String key, boolean enabled, Uf.a_2 callback) {
		this.holder = holder;
		this.key = key;
		this.enabled = enabled;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		final bf.a_2 messenger = holder.client;
		final String value = PrivateHelper.decodeString("", "");
		final mf.h_2 data = MainThreadDispatcher.DispatcherHolder.getClient();
		final mf.b_2 request = new mf.b_2(messenger, value, data, null);
		final List list = Hf.k_2.i(new Object[] {key, enabled});
		request.a(list, new EmailCallback(callback));
	}
}
