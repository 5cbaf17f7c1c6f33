// Stand-in for lifecycle's InitializerViewModelFactory under an R8 name: creates the view model whose class has an
// initializer, through its no-arg constructor.
package e1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class c_2 implements ViewModelProvider.Factory {
    private final e_2[] initializers;

    public c_2(e_2... initializers) {
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        for (e_2 initializer : initializers) {
            if (initializer.a.equals(modelClass)) {
                try {
                    // Builds the model through its no-arg constructor, unlike lifecycle, which
                    // calls the initializer's own lambda.
                    return modelClass.cast(initializer.a.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
