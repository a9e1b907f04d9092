/*
 * A subtitle that ignores time. It reports one event, at time 0, and returns -1 from a. It returns
 * the same cue list for every timestamp.
 */
package subtitle.decoder;

import java.util.List;

import u6.g_2;

/**
 * A subtitle that returns the same list of {@link u6.a_2} for every time.
 */
@Deprecated
public final class StaticSubtitle implements g_2 {

    public final List<u6.a_2> cues;

    /**
     * @param cues The cues in the subtitle.
     */
    public StaticSubtitle(List<u6.a_2> cues) {
        // The list is stored as given, not copied; SubtitleDecoder passes in an unmodifiable list.
        this.cues = cues;
    }

    @Override
    public final int d() {
        return 1;
    }

    @Override
    public final long b(int index) {
        return 0;
    }

    @Override
    public final int a(long timeUs) {
        return -1;
    }

    @Override
    public final List<u6.a_2> c(long timeUs) {
        return cues;
    }

}
