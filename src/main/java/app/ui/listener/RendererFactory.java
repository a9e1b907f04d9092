/*
 * Builds the array of renderers from a handler and four session holders.
 */
package app.ui.listener;

import android.os.Handler;

public interface RendererFactory {
    Renderer[] createRenderers(Handler handler, AdSession.SessionHolder sessionHolder, AdSession.SessionHolder sessionHolder2, AdSession.SessionHolder sessionHolder3, AdSession.SessionHolder sessionHolder4);
}
