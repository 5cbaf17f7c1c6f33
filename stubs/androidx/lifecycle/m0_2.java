// Stand-in for lifecycle's SavedStateHandlesVM (internal in the served lifecycle-viewmodel-savedstate): the
// view model that holds an owner's saved-state handles.
package androidx.lifecycle;

/**
 * Unlike SavedStateHandlesVM, this holds no map of handles.
 */
public class m0_2 extends ViewModel {
    public m0_2() {
    }
}
