// Stand-in for an R8-merged library class with two roles: lifecycle's ViewModelProvider (get under a key) and the
// Mobile Ads SDK's video controller (holds the remote ad info).
package f;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads2.RemoteAdInfo;

public final class d_2 {
    private final ViewModelStoreOwner owner;
    private final e1.c_2 factory;
    private final Object lock = new Object();
    /** The remote ad info last stored by z (guarded by lock). */
    public RemoteAdInfo remoteInfo;

    /** Video controller role. */
    public d_2() {
        this(null, null);
    }

    /** View-model provider role. */
    public d_2(ViewModelStoreOwner owner, e1.c_2 factory) {
        this.owner = owner;
        this.factory = factory;
    }

    /** The view model of class cls stored under key in the owner's store. */
    @SuppressWarnings("unchecked")
    public Object o(Class cls, String key) {
        return new ViewModelProvider(owner, factory).get(key, (Class<ViewModel>) cls);
    }

    /** Stores the remote ad info. */
    public void z(RemoteAdInfo info) {
        synchronized (lock) {
            remoteInfo = info;
        }
    }
}
