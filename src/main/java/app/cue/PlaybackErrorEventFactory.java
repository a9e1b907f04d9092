/*
 * Creates an empty playback error event builder and, as a separate helper, applies a render effect
 * to a RenderNode; the two helpers share no state.
 */
package app.cue;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventFactory {
    public static PlaybackErrorEvent.Builder createErrorBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
