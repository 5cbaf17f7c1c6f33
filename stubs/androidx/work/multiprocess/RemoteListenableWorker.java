// Stand-in for androidx.work.multiprocess.RemoteListenableWorker (work-multiprocess is not on the class path):
// its log tag and its service client.
package androidx.work.multiprocess;

import remote.ServiceClient;

/**
 * Unlike the library class, this does not extend ListenableWorker.
 */
public abstract class RemoteListenableWorker {
    /** Log tag: "WM-" plus the class name, cut to 23 characters. */
    public static final String L = tagWithPrefix("RemoteListenableWorker");

    public ServiceClient J;

    protected RemoteListenableWorker(ServiceClient client) {
        this.J = client;
    }

    private static String tagWithPrefix(String tag) {
        String full = "WM-" + tag;
        return full.length() > 23 ? full.substring(0, 23) : full;
    }
}
