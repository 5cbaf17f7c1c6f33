// Stand-in for the view-binding library's child-view lookup under its shrunk name (na.g_2.k), the
// same function MainViewFactory, LoadingViewFactory and NodeListAdapter call as
// androidx.viewbinding.ViewBindings.findChildViewById.
package na;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class g_2 {
    private g_2() {
    }

    /**
     * The child of root with the given id, or null when root holds none.
     */
    public static View k(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
