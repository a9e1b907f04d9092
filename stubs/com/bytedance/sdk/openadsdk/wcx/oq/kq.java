// Stand-in for a Pangle ads SDK class (not served here): a network request; oq sets its URL.
package com.bytedance.sdk.openadsdk.wcx.oq;

public final class kq {
    private String url;

    public void oq(String url) {
        this.url = url;
    }
}
