// Stand-in for a task library's failure listener interface (not on the class path).
package listener;

public interface FailureListener {
    void onFailure(Exception e);
}
