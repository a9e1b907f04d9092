/*
 * Builds a request object and sets the given string on it through oq; invoke only casts its
 * argument to H1.b_2.
 */
package app.cue;

import com.bytedance.sdk.openadsdk.wcx.oq.kq;

public final class JsonRequestFactory implements A1.o_2.a_2 {
    public static kq createRequest(String str) {
        kq request = new kq();
        request.oq(str);
        return request;
    }

    @Override
    public final void invoke(Object obj) {
        ((H1.b_2) obj).getClass();
    }
}
