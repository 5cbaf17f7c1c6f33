/*
 * Coroutine body that reads the device's advertising ID and saves it under "sq_ga_id" in the
 * PrefsManager preferences. invoke builds a fresh instance for the given completion and runs the
 * body directly on the calling thread. The scope is ignored and Unit is returned.
 */
package app.session;

import kotlin.Unit;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dalreza.kowwu.peoyw.SquirrelApplication;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.prefs.PrefsManager;

import kotlin.ResultKt;

public final class AdIdFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SquirrelApplication application;

    public AdIdFetcher(SquirrelApplication application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AdIdFetcher(application, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        AdIdFetcher fetcher = new AdIdFetcher(application, completion);
        Unit unit = Unit.INSTANCE;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Any failure is caught and printed, and the stored ID stays as it was. Failures
            // include Play services being unavailable or the call being made on the main thread,
            // which this API rejects.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
            // commit writes synchronously, and its boolean success result is dropped.
            PrefsManager.getPrefs().edit().putString("sq_ga_id", adInfo.getId()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
