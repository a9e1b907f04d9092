package F1;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A generated layout binding whose root view is read through b().
 */
public interface a_2 extends ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
