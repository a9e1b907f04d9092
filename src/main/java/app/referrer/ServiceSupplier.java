/*
 * On each invoke, supplies an object chosen by type: 0 builds a new AttributionReporter every
 * time, and any other value returns Je_2.d().
 */
package app.referrer;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Je_2;

public final class ServiceSupplier implements Function0 {
    public final int type;

    public ServiceSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new AttributionReporter();
            default:
                return Je_2.d();
        }
    }
}
