/*
 * Saved state for ResolveService.resolve, where each field holds a local that must survive a
 * suspension, and resuming re-enters resolve with this object.
 */
package app.vpn;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int step;
    public long timestamp;
    public Object result;
    public int label;
    public Object resolver;
    public String host;
    public kotlin.jvm.functions.Function1 callback;
    public ya.h_2 handle;
    public final ResolveService owner;

    public ResolveContinuation(ResolveService owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so resolve restores its state from
        // these fields instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
