package binding;

import androidx.viewbinding.ViewBinding;

/**
 * A generated layout binding.
 */
public interface RootBinding extends ViewBinding {
}
