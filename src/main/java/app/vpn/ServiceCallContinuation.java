/*
 * Saved state for the VPN service's suspending method b, where each field keeps a local across a
 * suspension and resuming re-enters b.
 */
package app.vpn;

import com.github.shadowsocks.bg.VpnService;

import java.io.FileDescriptor;

public final class ServiceCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FileDescriptor fileDescriptor;
    public String name;
    public int code;
    public Object result;
    public int label;
    public final VpnService service;

    public ServiceCallContinuation(VpnService vpnService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = vpnService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null is passed because b reads its arguments back from this object once the sign bit is
        // set on label.
        return this.service.b(null, this);
    }
}
