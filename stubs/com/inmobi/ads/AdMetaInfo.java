// Stand-in for the InMobi ads SDK (not served here): what the SDK tells of a loaded ad; none loads here.
package com.inmobi.ads;

public final class AdMetaInfo {
}
