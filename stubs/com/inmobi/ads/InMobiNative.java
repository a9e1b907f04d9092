// Stand-in for the InMobi ads SDK (not served here): a native ad; none loads here.
package com.inmobi.ads;

public final class InMobiNative {
}
