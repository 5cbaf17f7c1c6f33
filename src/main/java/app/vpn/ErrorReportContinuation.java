package app.vpn;

import com.github.shadowsocks.bg.VpnService;

import java.io.IOException;

import app.errors.ErrorFormatter;

/**
 * Reports an IOException through the owning scene.
 */
public final class ErrorReportContinuation extends ga.f_2 implements ma.p_2 {
    public Object error;
    public final AdScene service;

    public ErrorReportContinuation(AdScene adScene, ea.f_2 continuation) {
        super(2, continuation);
        this.service = adScene;
    }

    @Override
    public final ea.f_2 create(Object obj, ea.f_2 continuation) {
        ErrorReportContinuation errorReportContinuation = new ErrorReportContinuation(this.service, continuation);
        // The error arrives as obj here, not through invokeSuspend.
        errorReportContinuation.error = obj;
        return errorReportContinuation;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        // Any obj that is not an IOException fails with ClassCastException.
        return ((ErrorReportContinuation) create((IOException) obj, (ea.f_2) obj2)).invokeSuspend(aa.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fa.a_2 coroutineSingletons = fa.a_2.COROUTINE_SUSPENDED;
        y7.m0_2.v0(obj);
        IOException exception = (IOException) this.error;
        zb.b_2.a.getClass();
        zb.a_2.e();
        ((VpnService) this.service).d(ErrorFormatter.format(exception), false);
        return aa.l_2.a;
    }
}
