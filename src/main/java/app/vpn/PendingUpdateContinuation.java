package app.vpn;

import java.util.List;

import app.actions.UpdateAction;

/**
 * Runs one update step with the pending list it was built with.
 */
public final class PendingUpdateContinuation extends ga.f_2 implements ma.p_2 {
    public final List pending;
    public final UpdateService service;

    public PendingUpdateContinuation(UpdateService updateService, List list, ea.f_2 continuation) {
        super(2, continuation);
        this.service = updateService;
        this.pending = list;
    }

    @Override
    public final ea.f_2 create(Object obj, ea.f_2 continuation) {
        // obj is not kept, so every copy shares the same pending list reference.
        return new PendingUpdateContinuation(this.service, this.pending, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((PendingUpdateContinuation) create((wa.v_2) obj, (ea.f_2) obj2)).invokeSuspend(aa.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fa.a_2 coroutineSingletons = fa.a_2.COROUTINE_SUSPENDED;
        y7.m0_2.v0(obj);
        UpdateService updateService = this.service;
        // Dispatches the update only when both the service items and the pending list are
        // non-empty.
        if (!updateService.items.isEmpty() && !this.pending.isEmpty()) {
            updateService.dispatch(new UpdateAction(updateService, 4, this.pending));
        }
        return aa.l_2.a;
    }
}
