/*
 * Reports an open ad's paid value from a coroutine. invoke makes a fresh instance through create,
 * which binds the coroutine scope, and runs invokeSuspend at once. invokeSuspend takes the load
 * token stored under the ad id and fetches response info from the ad through a remote call. It
 * then sends an SqTbaAdData labelled "type_open" to AdReporter.reportAdImpression and cancels its
 * scope.
 */
package app.ads;

import android.os.RemoteException;

import adlog.AdErrorLogger;

import com.google.android.gms.internal.ads.ib_2;

import java.util.HashMap;

import adsdk.AdPaidValue;
import adsdk.AdResponseInfo;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import app.session.AppConfig;
import app.tracking.AdReporter;
import app.tracking.SqTbaAdData;
import app.util.CoreUtils;
import kotlin.ResultKt;

import app.ads2.RemoteResponseInfo;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * One-shot background task that reports an open ad's paid value together with its response info,
 * scene and the session token recorded at load.
 */
public final class OpenReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adId;
    public final AdPaidValue paidValue;
    public final AdScene adScene;
    public final ib_2 ad;
    /**
     * Assigned in create and cancelled at the end of invokeSuspend.
     */
    public Object scope;

    public OpenReportCoroutine(final String adId, final AdPaidValue paidValue, final ib_2 ad, final AdScene adScene, final Continuation continuation) {
        super(2, continuation);
        this.adId = adId;
        this.paidValue = paidValue;
        this.ad = ad;
        this.adScene = adScene;
    }

    @Override
    public final Continuation create(Object scope, final Continuation continuation) {
        // Copies the captured values into a new instance bound to the given continuation and
        // records the scope it will cancel.
        final OpenReportCoroutine openReportCoroutine = new OpenReportCoroutine(this.adId, this.paidValue, this.ad, this.adScene, continuation);
        openReportCoroutine.scope = scope;
        return openReportCoroutine;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final OpenReportCoroutine task = (OpenReportCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        // Runs the body directly on the calling thread; Unit is returned regardless of its result.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed incoming result is rethrown before the token map is touched.
        ResultKt.throwOnFailure(o);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        final String sessionToken = AppConfig.getSessionToken();
        final HashMap loadSessionTokens = AdManager.loadSessionTokens;
        // The load token keyed by ad id is read and then removed, so it is reported at most once.
        // A missing entry is sent as an empty value.
        final String loadToken = (String) loadSessionTokens.get(adId);
        loadSessionTokens.remove(adId);
        CoreUtils.requireNonNullNamed(paidValue, "$it");
        RemoteResponseInfo remoteInfo;
        try {
            // keeps the RemoteException handler reachable
            if (false) {
                throw (RemoteException) null;
            }
            remoteInfo = ad.a.g();
        } catch (RemoteException e) {
            // After logging, remoteInfo falls back to null and the method goes on to build the
            // report from it.
            AdErrorLogger.warn("#007 Could not call remote method.", e);
            remoteInfo = null;
        }
        final AdResponseInfo responseInfo = new AdResponseInfo(remoteInfo);
        final String sceneName = this.adScene.name().toLowerCase();
        CoreUtils.requireNonNullNamed(sceneName, "this as java.lang.String).toLowerCase()");
        final String value = loadToken == null ? "" : loadToken;
        // Here the ad id fills the slot that the native reports fill with the show id.
        AdReporter.reportAdImpression(new SqTbaAdData(paidValue, responseInfo, "type_open", adId, sceneName, value, sessionToken));
        // Ends this coroutine's scope once the report has been handed off.
        CoroutineScopeKt.cancel(scope, null);
        return Unit.INSTANCE;
    }
}
