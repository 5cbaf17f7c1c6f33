// Stand-in for work-multiprocess' remote service client (not on the class path).
package remote;

import android.content.Context;

public class ServiceClient {
    public final Object lock = new Object();
    public InsertShowCallback connection;
    public Context context;

    public ServiceClient(Context context) {
        this.context = context;
    }
}
