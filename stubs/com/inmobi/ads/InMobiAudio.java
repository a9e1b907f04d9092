// Stand-in for the InMobi ads SDK (not served here): an audio ad; none plays here, so a() only marks it stopped.
package com.inmobi.ads;

public final class InMobiAudio {
    private boolean playing;

    /** Stops the given audio ad. */
    public static void a(InMobiAudio audio) {
        audio.playing = false;
    }
}
