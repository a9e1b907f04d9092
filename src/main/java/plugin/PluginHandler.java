/*
 * Callback contract: handle receives a ContextRequest that pairs an Android Context with a c_2
 * request.
 */
package plugin;

import android.content.Context;

import mf.c_2;

/**
 * 插件回调接口
 */
public interface PluginHandler {
    /**
     * 处理插件请求
     */
    void handle(ContextRequest contextRequest);

    /**
     * 数据对象
     */
    final class ContextRequest {

        public final c_2 request;
        public final Context context;

        /**
         * The constructor takes the context first and the request second, the reverse of the field
         * order.
         */
        public ContextRequest(Context context, c_2 request) {
            this.request = request;
            this.context = context;
        }

    }
}
