package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A generated layout binding; some name their root getter getRootView.
 */
public interface LayoutBinding extends ViewBinding {
    @Override
    default View getRoot() {
        return getRootView();
    }

    default View getRootView() {
        return getRoot();
    }
}
