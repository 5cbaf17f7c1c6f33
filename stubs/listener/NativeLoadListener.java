// Stand-in for a task library's success listener interface (not on the class path).
package listener;

public interface NativeLoadListener {
    void onSuccess(Object result);
}
