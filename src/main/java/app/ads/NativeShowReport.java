package app.ads;

import java.util.HashMap;

import adsdk.AdPaidValue;
import adsdk.AdResponseInfo;

import tasks.TaskScope;
import continuation.TaskContinuation;
import suspend.SuspendTask;
import functions.TwoArgFunction;
import intrinsics.CoroutineState;
import core.UnitValue;
import logging.EventLogger;

import app.session.AppConfig;
import app.tracking.AdReporter;
import app.tracking.SqTbaAdData;
import app.util.CoreUtils;
import app.util.ScopeUtils;
import app.util.TaskUtils;

import nativead.NativeAdHolder;

/**
 * One-shot background task that reports a native ad's paid value as a show, together with its
 * response info, scene and recorded load start time.
 */
public final class NativeShowReport extends SuspendTask implements TwoArgFunction {
    public final AdPaidValue $adListener;
    public final AdScene $adScene;
    public final NativeAdHolder $nativeAd;
    public final String $showId;
    public Object result;

    public NativeShowReport(final String $showId, final AdPaidValue $adListener, final NativeAdHolder $nativeAd, final AdScene $adScene, final TaskContinuation continuation) {
        super(2, continuation);
        this.$showId = $showId;
        this.$adListener = $adListener;
        this.$nativeAd = $nativeAd;
        this.$adScene = $adScene;
    }

    @Override
    public final TaskContinuation create(Object result, final TaskContinuation continuation) {
        final NativeShowReport nativeShowReport = new NativeShowReport(this.$showId, this.$adListener, this.$nativeAd, this.$adScene, continuation);
        nativeShowReport.result = result;
        return nativeShowReport;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // The body runs once immediately and returns Unit; it has no suspension point.
        final NativeShowReport task = (NativeShowReport) this.create((TaskScope) coroutineScope, (TaskContinuation) continuation);
        final UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineState coroutine_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;
        TaskUtils.throwOnFailure(o);
        final TaskScope result = (TaskScope) this.result;
        final String sessionToken = AppConfig.getSessionToken();
        final HashMap loadStartTimes = AdManager.loadStartTimes;
        // The start time is read and then removed, so it is reported at most once per show id. A
        // missing entry is sent as an empty value.
        final String s = (String) loadStartTimes.get($showId);
        loadStartTimes.remove($showId);
        final EventLogger logger = AdReporter.logger;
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
        ScopeUtils.cancel(result);
        return UnitValue.INSTANCE;
    }
}
