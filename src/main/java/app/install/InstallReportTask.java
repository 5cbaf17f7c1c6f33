/*
 * Coroutine body that builds one install report from the referrer details, device info, the stored
 * web id, the ad-tracking setting and the package install times, then serialises it with Gson and
 * posts it as JSON. A 200 response sets "sq_install_ok" so the listener skips later uploads. An
 * exception during the post queues the payload in the failure table, which keeps at most one
 * install-type entry. invoke binds a fresh copy to the completion and runs its body once.
 */
package app.install;

import android.content.pm.PackageInfo;
import android.os.Build;

import app.prefs.PrefsManager;
import app.tracking.AdReporter;
import app.tracking.TbaFailData;
import app.tracking.TbaFailDataDao;
import app.util.CoreUtils;
import kotlin.ResultKt;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The arity 2 passed to super matches Function2's two arguments, the scope and the continuation.
 */
public final class InstallReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReferrerDetails referrerDetails;

    public InstallReportTask(ReferrerDetails referrerDetails, Continuation continuation) {
        super(2, continuation);
        this.referrerDetails = referrerDetails;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance holding the same details, so the instance handed to
        // launch only serves as a template.
        return new InstallReportTask(this.referrerDetails, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InstallReportTask task = (InstallReportTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to the end on the caller's dispatcher, IO when
        // started from the listener, before Unit is returned.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(result);

            ReferrerDetails details = this.referrerDetails;
            CoreUtils.checkParameterNotNull(details, "referrerDetails");
            // LinkedHashMap keeps insertion order, so the JSON lists the fixed first key, then the
            // device info, then the referrer fields.
            LinkedHashMap outerMap = new LinkedHashMap();
            outerMap.put("armament", "ferreira");
            outerMap.putAll(AdReporter.collectDeviceInfo());

            LinkedHashMap innerMap = new LinkedHashMap();
            StringBuilder sb = new StringBuilder();
            sb.append("build/");
            sb.append(Build.ID);
            innerMap.put("militia", sb.toString());

            innerMap.put("harold", details.getInstallReferrer());

            String installVersion = details.getInstallVersion();
            // A null install version is sent as the fixed fallback "2.0.0".
            innerMap.put("rydberg", installVersion != null ? installVersion : "2.0.0");

            // Sent as an empty string when no web id has been stored.
            innerMap.put("privy", PrefsManager.prefs().getString("sq_web_id", ""));

            // This lookup blocks and may not run on the main thread, which the IO dispatcher
            // satisfies; if it throws, the outer catch rethrows and nothing is posted.
            AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(PrefsManager.context());
            innerMap.put("helmut", adIdInfo.isLimitAdTrackingEnabled() ? "rho" : "deviate");

            // These are the second-based timestamps from ReferrerDetails; the device-side and
            // server-side pairs are sent side by side.
            innerMap.put("tennyson", details.getReferrerClickTimestampSeconds());
            innerMap.put("merritt", details.getInstallBeginTimestampSeconds());
            innerMap.put("beijing", details.getReferrerClickTimestampServerSeconds());
            innerMap.put("refugee", details.getInstallBeginTimestampServerSeconds());

            try {
                // Install times are optional: if the package lookup fails they are left out and
                // the report still goes out.
                PackageInfo packageInfo = PrefsManager.context().getPackageManager().getPackageInfo(PrefsManager.context().getPackageName(), 0);
                innerMap.put("hospice", packageInfo.firstInstallTime);
                innerMap.put("blare", packageInfo.lastUpdateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // innerMap is added after the device info, so on a key clash the referrer fields win.
            outerMap.putAll(innerMap);
            Gson gson = new Gson();
            String jsonPayload = gson.toJson(outerMap);
            CoreUtils.checkParameterNotNull(jsonPayload, "toJson(...)");

            CoreUtils.checkParameterNotNull("postSqInstallMap start post-->:" + jsonPayload, "msg");

            if (jsonPayload.length() > 0) {
                Response response = null;
                try {
                    response = AdReporter.postJson(jsonPayload);

                    // A null response is neither a success nor an exception, so nothing is queued
                    // and the next OK setup tries again.
                    if (response == null) return Unit.INSTANCE;

                    // Only exactly 200 counts; any other code leaves the flag unset and queues
                    // nothing.
                    if (response.code() == 200) {
                        StringBuilder resBuilder = new StringBuilder();
                        resBuilder.append("postSqInstallMap success post-->:");

                        ResponseBody body = response.body();
                        String responseBodyText = null;
                        if (body != null) {
                            // Reads the whole body; it is used only to build the success message.
                            responseBodyText = body.string();
                        }
                        resBuilder.append(responseBodyText);
                        CoreUtils.checkParameterNotNull(resBuilder.toString(), "msg");

                        PrefsManager.prefs().edit().putBoolean("sq_install_ok", true).commit();
                    }

                } catch (Exception ex) {
                    CoreUtils.checkParameterNotNull("postRealInstallMap error post-->:" + ex.getMessage(), "msg");

                    // Keep the payload for a later retry unless one is already queued
                    TbaFailDataDao failDao = AdReporter.failDao;
                    int cacheType = AdReporter.typeInstall;
                    // Queues only when no install-type entry exists yet, so repeated failures add
                    // no duplicates.
                    if (failDao.queryByCacheType(cacheType).isEmpty()) {
                        // Stores the current time in milliseconds with the exact JSON that was
                        // sent.
                        failDao.insert(new TbaFailData(0, cacheType, System.currentTimeMillis(), jsonPayload));
                    }

                } finally {
                    if (response != null) {
                        // Closing releases the connection after success, after a non-200 code and
                        // after a thrown exception alike.
                        response.close();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable from the outer block, checked ones included, is rethrown unchanged so
            // the coroutine fails with it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable propagates as it is
        // and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
