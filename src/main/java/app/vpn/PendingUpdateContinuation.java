/*
 * Coroutine body that dispatches an update action for a list of pending entries to the service's
 * dispatcher. It captures the service and the list at construction and copies both into each
 * instance that create builds. It does nothing unless both the service's items and the pending
 * list are non-empty.
 */
package app.vpn;

import java.util.List;

import app.actions.UpdateAction;

public final class PendingUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List pending;
    public final VpnBinder service;

    public PendingUpdateContinuation(VpnBinder service, List pending, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.pending = pending;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored, and only the captured service and list are carried over.
        return new PendingUpdateContinuation(this.service, this.pending, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PendingUpdateContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        VpnBinder service = this.service;
        // Both checks must pass: with no items, or with nothing pending, no action is dispatched
        // and the coroutine simply returns Unit.
        if (!service.items.isEmpty() && !this.pending.isEmpty()) {
            // The action receives the service itself, the code 4 and the same pending list object,
            // not a copy.
            service.dispatch(new UpdateAction(service, 4, this.pending));
        }
        return kotlin.Unit.INSTANCE;
    }
}
