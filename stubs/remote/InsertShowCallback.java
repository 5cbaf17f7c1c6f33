// Stand-in for work-multiprocess' service connection (not on the class path): keeps the bound service's binder.
package remote;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class InsertShowCallback implements ServiceConnection {
    public volatile IBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
