// Stand-in for the VPN engine's service binder (the object the bound service hands back in-process).
package app.vpn;

import android.os.Binder;
import android.util.Log;

import c4.TrafficListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import observable.ValueHolder;

public final class VpnBinder extends Binder implements CoroutineScope {
    // Every registered callback; the app adds and removes entries directly.
    public final List<TrafficListener> callbacks = new CopyOnWriteArrayList<>();
    public final ValueHolder state = new ValueHolder(VpnState.Idle);
    // Traffic listeners and their interval in milliseconds.
    public final Map<TrafficListener, Long> items = new ConcurrentHashMap<>();
    private final CompletableJob job = JobKt.Job(null);
    private final CoroutineContext coroutineContext = Dispatchers.getMain().getImmediate().plus(this.job);

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /**
     * Calls work with each callback; one callback's failure does not stop the others.
     */
    public final void dispatch(Function1 work) {
        for (TrafficListener callback : this.callbacks) {
            try {
                work.invoke(callback);
            } catch (Exception e) {
                Log.w("VpnBinder", "callback failed", e);
            }
        }
    }

    public final void close() {
        this.job.cancel(null);
    }
}
