// Stand-in for a helper that the build of the consent SDK (not served here) held: asks an ImageDecoder for low memory use.
package com.google.android.gms.internal.consent_sdk;

import android.graphics.ImageDecoder;

public final class b_2 {
    /** Lets the decoder pick a smaller pixel format (RGB_565 where it can), as the caller's pre-P path asks for. */
    public static void b(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
