/*
 * Ad listener that forwards each event to a replaceable delegate while holding a private lock, so
 * a delegate can be set or cleared while events arrive. For the events b and e, it first asks the
 * owner's remote service for its info. It hands that info to the owner's callback outside the
 * lock, and only then forwards the event. All other events are forwarded only.
 */
package app.ads2;

import android.os.RemoteException;

public final class SynchronizedAdListener extends t4.c_2 {
    /**
     * May be null, and events that arrive while it is null are dropped without error.
     */
    public t4.c_2 delegate;
    public final AdOwner owner;
    /**
     * Guards every read of delegate, so a forwarded call never runs at the same moment as another
     * forwarded call.
     */
    public final Object lock = new Object();

    public SynchronizedAdListener(AdOwner adOwner) {
        this.owner = adOwner;
    }

    @Override
    public final void a() {
        synchronized (this.lock) {
            t4.c_2 adListener = this.delegate;
            if (adListener != null) {
                adListener.a();
            }
        }
    }

    @Override
    public final void b(t4.l_2 adLoadInfo) {
        AdOwner adOwner = this.owner;
        f.d_2 responseCallback = adOwner.callback;
        RemoteAdService remoteAdService = adOwner.remote;
        // Stays null when the owner has no remote service or when the remote call fails, and the
        // callback still receives that null.
        RemoteAdInfo remoteAdInfo = null;
        if (remoteAdService != null) {
            try {
                // lets the compiler accept the RemoteException handler below
                if (false) {
                    throw new RemoteException();
                }
                remoteAdInfo = remoteAdService.getRemoteInfo();
            } catch (RemoteException e) {
                adlog.AdErrorLogger.warn("#007 Could not call remote method.", e);
            }
        }
        // This runs before the lock is taken, so a slow callback does not hold up the other
        // events.
        responseCallback.z(remoteAdInfo);
        synchronized (this.lock) {
            t4.c_2 adListener = this.delegate;
            if (adListener != null) {
                adListener.b(adLoadInfo);
            }
        }
    }

    @Override
    public final void c() {
        synchronized (this.lock) {
            t4.c_2 adListener = this.delegate;
            if (adListener != null) {
                adListener.c();
            }
        }
    }

    @Override
    public final void e() {
        AdOwner adOwner = this.owner;
        f.d_2 responseCallback = adOwner.callback;
        RemoteAdService remoteAdService = adOwner.remote;
        // The same steps as in b: the info is fetched, or left null on a missing service or a
        // RemoteException, then handed to the callback before the delegate is told.
        RemoteAdInfo remoteAdInfo = null;
        if (remoteAdService != null) {
            try {
                // lets the compiler accept the RemoteException handler below
                if (false) {
                    throw new RemoteException();
                }
                remoteAdInfo = remoteAdService.getRemoteInfo();
            } catch (RemoteException e) {
                adlog.AdErrorLogger.warn("#007 Could not call remote method.", e);
            }
        }
        responseCallback.z(remoteAdInfo);
        synchronized (this.lock) {
            t4.c_2 adListener = this.delegate;
            if (adListener != null) {
                adListener.e();
            }
        }
    }

    @Override
    public final void f() {
        synchronized (this.lock) {
            t4.c_2 adListener = this.delegate;
            if (adListener != null) {
                adListener.f();
            }
        }
    }

    @Override
    public final void u() {
        synchronized (this.lock) {
            t4.c_2 adListener = this.delegate;
            if (adListener != null) {
                adListener.u();
            }
        }
    }
}
