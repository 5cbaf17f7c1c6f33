/*
 * Saved state for the VPN service's suspending method c, where resuming records the result, flags
 * the resumption and calls c again.
 */
package app.vpn;

import com.github.shadowsocks.bg.VpnService;

public final class StartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Separate from owner: this holds the service value saved while c was suspended.
     */
    public VpnService service;
    public Object result;
    public int label;
    public final VpnService owner;

    public StartContinuation(VpnService owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(this);
    }
}
