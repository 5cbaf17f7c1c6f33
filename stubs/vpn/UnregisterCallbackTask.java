// Stand-in for the VPN engine binder's "stop listening for traffic" coroutine body.
package vpn;

import app.vpn.VpnBinder;

import c4.TrafficListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Removes the callback from the binder's traffic listeners.
 */
public final class UnregisterCallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnBinder binder;
    public final TrafficListener callback;

    public UnregisterCallbackTask(VpnBinder binder, TrafficListener callback, Continuation continuation) {
        super(2, continuation);
        this.binder = binder;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnregisterCallbackTask(this.binder, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UnregisterCallbackTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The service's traffic ticker stops once no listener is left.
        this.binder.items.remove(this.callback);
        return Unit.INSTANCE;
    }
}
