package binding;

import androidx.viewbinding.ViewBinding;

/**
 * A generated layout binding, read through getRoot().
 */
public interface ViewBindingBase extends ViewBinding {
}
