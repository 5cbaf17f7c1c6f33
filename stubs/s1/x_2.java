// Stand-in for Room's RoomDatabase under an R8 name (its members are protected/private in the served room-runtime):
// the main-thread and transaction checks and the open helper.
package s1;

import android.os.Looper;

public class x_2 {
    private final x1.g_2 openHelper;
    /** Id of the open suspending transaction on this thread; the stand-in never opens one. */
    private final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

    public x_2(x1.g_2 openHelper) {
        this.openHelper = openHelper;
    }

    /** Throws on the main thread. */
    public void a() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Throws when a suspending transaction is open on this thread. */
    public void b() {
        if (suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public x1.g_2 g() {
        return openHelper;
    }
}
