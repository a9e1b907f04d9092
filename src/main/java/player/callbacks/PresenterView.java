/*
 * Contract for a presenter that binds data of type T into an Android View through a weakly held
 * Context, and controls the view's visibility, background and refresh.
 */
package player.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface PresenterView<T> extends z4.a_2 {
    View getView();
    void clear();
    void setBackground(Drawable background);
    void bind(T data, WeakReference<Context> context, boolean refresh);
    void setVisible(boolean visible);
    void refresh();
}
