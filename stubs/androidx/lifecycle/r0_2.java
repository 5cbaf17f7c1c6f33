// Stand-in for an R8-renamed lifecycle interface (androidx.lifecycle.r0_2): a ViewModelStoreOwner.
package androidx.lifecycle;

public interface r0_2 extends ViewModelStoreOwner {
}
