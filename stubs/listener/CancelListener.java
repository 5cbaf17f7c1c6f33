// Stand-in for a task library's cancel listener interface (not on the class path).
package listener;

public interface CancelListener {
    void onCanceled();
}
