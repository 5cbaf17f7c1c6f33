package app.ads;

import java.util.HashMap;

import adsdk.AdPaidValue;
import adsdk.AdResponseInfo;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import app.session.AppConfig;
import app.tracking.AdReporter;
import app.tracking.SqTbaAdData;
import app.util.CoreUtils;
import kotlin.ResultKt;

import nativead.NativeAdHolder;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * One-shot background task that reports a native ad's paid value as a show, together with its
 * response info, scene and recorded load start time.
 */
public final class NativeShowReport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdPaidValue $adListener;
    public final AdScene $adScene;
    public final NativeAdHolder $nativeAd;
    public final String $showId;
    public Object result;

    public NativeShowReport(final String $showId, final AdPaidValue $adListener, final NativeAdHolder $nativeAd, final AdScene $adScene, final Continuation continuation) {
        super(2, continuation);
        this.$showId = $showId;
        this.$adListener = $adListener;
        this.$nativeAd = $nativeAd;
        this.$adScene = $adScene;
    }

    @Override
    public final Continuation create(Object result, final Continuation continuation) {
        final NativeShowReport nativeShowReport = new NativeShowReport(this.$showId, this.$adListener, this.$nativeAd, this.$adScene, continuation);
        nativeShowReport.result = result;
        return nativeShowReport;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // The body runs once immediately and returns Unit; it has no suspension point.
        final NativeShowReport task = (NativeShowReport) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final CoroutineScope result = (CoroutineScope) this.result;
        final String sessionToken = AppConfig.getSessionToken();
        final HashMap loadStartTimes = AdManager.loadStartTimes;
        // The start time is read and then removed, so it is reported at most once per show id. A
        // missing entry is sent as an empty value.
        final String s = (String) loadStartTimes.get($showId);
        loadStartTimes.remove($showId);
        final AdPaidValue $adListener = this.$adListener;
        CoreUtils.requireNonNullNamed($adListener, "$it");
        final AdResponseInfo responseInfo = this.$nativeAd.getResponseInfo();
        final AdType adType = AdType.TYPE_OPEN;
        // The scene name is lowercased using the default locale.
        final String name = this.$adScene.name().toLowerCase();
        CoreUtils.requireNonNullNamed(name, "this as java.lang.String).toLowerCase()");
        final String value = s == null ? "" : s;
        AdReporter.reportAdImpression(new SqTbaAdData($adListener, responseInfo, "type_native", $showId, name, value, sessionToken));
        // Cancels the scope the task ran in once the report is sent, which also ends any other
        // work in that scope.
        CoroutineScopeKt.cancel(result, null);
        return Unit.INSTANCE;
    }
}
