/*
 * Coroutine body that receives an IOException, formats it into a message and hands that message,
 * together with false, to the VPN service. Kotlin's runtime calls invoke, and invoke builds a
 * fresh instance through create that carries the error. That instance then runs invokeSuspend once
 * and completes without ever suspending.
 */
package app.vpn;

import com.github.shadowsocks.bg.VpnService;

import java.io.IOException;

import app.errors.ErrorFormatter;

public final class ErrorReportContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object error;
    /**
     * Held as an AdScene but always cast to VpnService at use, so the object passed in must be a
     * VpnService.
     */
    public final AdScene service;

    public ErrorReportContinuation(AdScene service, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object error, kotlin.coroutines.Continuation continuation) {
        ErrorReportContinuation coroutine = new ErrorReportContinuation(this.service, continuation);
        // The error arrives here, not through invokeSuspend.
        coroutine.error = error;
        return coroutine;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        // Any error that is not an IOException fails with ClassCastException.
        return ((ErrorReportContinuation) create((IOException) error, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        // This reads the exception that create stored, not the result parameter.
        IOException exception = (IOException) this.error;
        zb.b_2.a.getClass();
        zb.a_2.e();
        ((VpnService) this.service).d(ErrorFormatter.format(exception), false);
        return kotlin.Unit.INSTANCE;
    }
}
