package binding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding type every screen returns from createBinding(). getRoot() comes from ViewBinding.
 */
public interface ScreenBinding extends ViewBinding {
}
