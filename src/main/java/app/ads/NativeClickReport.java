/*
 * Reports a native ad's paid value from a coroutine that ShowAdHandler launches for any type other
 * than 0. invoke makes a fresh instance through create, which binds the coroutine scope, then runs
 * invokeSuspend directly. invokeSuspend consumes the token saved at load, builds an SqTbaAdData
 * labelled "type_native" and passes it to AdReporter.reportAdImpression, then cancels its scope.
 */
package app.ads;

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

import nativead.NativeAdHolder;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * One-shot background task that reports a native ad's paid value together with its response info,
 * scene and the session token recorded at load.
 */
public final class NativeClickReport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdPaidValue paidValue;
    public final AdScene adScene;
    public final NativeAdHolder nativeAd;
    public final String showId;
    /**
     * Assigned in create; invokeSuspend casts it back to CoroutineScope and cancels it when the
     * report is handed off.
     */
    public Object scope;

    public NativeClickReport(final String showId, final AdPaidValue paidValue, final NativeAdHolder nativeAd, final AdScene adScene, final Continuation continuation) {
        super(2, continuation);
        this.showId = showId;
        this.paidValue = paidValue;
        this.nativeAd = nativeAd;
        this.adScene = adScene;
    }

    @Override
    public final Continuation create(Object scope, final Continuation continuation) {
        // Copies the captured values into a new instance tied to the given continuation, then
        // stores the scope that invokeSuspend later cancels.
        final NativeClickReport nativeClickReport = new NativeClickReport(this.showId, this.paidValue, this.nativeAd, this.adScene, continuation);
        nativeClickReport.scope = scope;
        return nativeClickReport;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final NativeClickReport task = (NativeClickReport) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        // The body runs on the calling thread; its return value is ignored and Unit is returned
        // either way.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed incoming result is rethrown here, before the token map is touched.
        ResultKt.throwOnFailure(o);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        // The current session token is read at report time, separately from the token saved when
        // the ad loaded.
        final String sessionToken = AppConfig.getSessionToken();
        final HashMap loadSessionTokens = AdManager.loadSessionTokens;
        // The load token is read and then removed, so it is reported at most once per show id. A
        // missing entry is sent as an empty value.
        final String loadToken = (String) loadSessionTokens.get(showId);
        loadSessionTokens.remove(showId);
        CoreUtils.requireNonNullNamed(paidValue, "$it");
        final AdResponseInfo responseInfo = this.nativeAd.getResponseInfo();
        // Scene names are lower-cased for the report, e.g. a constant named HOME is sent as
        // "home".
        final String sceneName = this.adScene.name().toLowerCase();
        CoreUtils.requireNonNullNamed(sceneName, "this as java.lang.String).toLowerCase()");
        final String value = loadToken == null ? "" : loadToken;
        AdReporter.reportAdImpression(new SqTbaAdData(paidValue, responseInfo, "type_native", showId, sceneName, value, sessionToken));
        // Cancels the scope given to this block after the report is handed off; nothing in the
        // body runs after it.
        CoroutineScopeKt.cancel(scope, null);
        return Unit.INSTANCE;
    }
}
