/*
 * Sends analytics reports as JSON POSTs on the IO dispatcher and keeps a failed ad-impression post
 * in a Room table for a later retry. Event calls go through sendStatMap, which launches a
 * PostSqDdsMapCoroutine in the app scope. Impressions use ImpressionPost, which builds the full
 * record from the device info and the ad data. flushFailedCache re-posts the stored rows type by
 * type and deletes each row that gets a 200. fetchCloakValue is a separate GET that sends the same
 * device info and stores the answer in preferences.
 */
package app.tracking;

import ads.AdInfo;
import ads.AdValue;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import androidx.room.Room;
import app.prefs.PrefsManager;
import app.session.AppScope;
import kotlin.ResultKt;
import com.dalreza.kowwu.peoyw.batba.SqFailDatabase;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The tracking client: every report is one JSON object POSTed to the report endpoint. A post that
 * throws is kept in the fail table (sq_fail_table) and sent again by flushFailedCache.
 */
public final class AdReporter {

    /** Where reports go: the setting sq.report.url (the default is a placeholder). */
    public static String endpoint = System.getProperty("sq.report.url", "https://prod.tracking.example/report/");
    /** Where the cloak value is asked: the setting sq.cloak.url (the default is a placeholder). */
    public static String cloakEndpoint = System.getProperty("sq.cloak.url", "https://prod.tracking.example/cloak/");

    /**
     * Type codes stored in cacheType; flushFailedCache retries them in this order: 1, 2, then 3.
     */
    public static final int typeAdMap = 1;
    public static final int typeInstall = 2;
    public static final int typeListRetry = 3;

    /**
     * The armament value that marks a posted JSON record as an impression.
     */
    public static final String adImpressionRecord = "ad_impression";

    /**
     * Built when the class first loads, so the application context must already be set by then;
     * every method shares this one database.
     */
    public static final TbaFailDataDao failDao =
            Room.databaseBuilder(PrefsManager.context(), SqFailDatabase.class, "sq_fail.db").build().failDao();

    /**
     * One shared client reuses connections across all posts and the cloak request.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().build();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private AdReporter() {
    }

    /**
     * Returns as soon as the coroutine is launched, so a caller on the main thread never waits for
     * the network.
     */
    public static void sendStatMap(String key, Map extras) {
        BuildersKt.launch(AppScope.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PostSqDdsMapCoroutine(key, extras, null));
    }

    /**
     * logEvent and report are this same call under other names.
     */
    public static void logEvent(String key, Map extras) {
        sendStatMap(key, extras);
    }

    public static void report(String key, Map extras) {
        sendStatMap(key, extras);
    }

    /**
     * Runs ImpressionPost in the app scope on the IO dispatcher; the call returns before the post
     * is made.
     */
    public static void reportAdImpression(SqTbaAdData data) {
        BuildersKt.launch(AppScope.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImpressionPost(data, null));
    }

    /** Posts the JSON synchronously; the caller reads and closes the response. */
    public static Response postJson(String json) throws IOException {
        // execute() blocks until an answer arrives or an IOException is thrown; a non-200 answer
        // is returned, not thrown.
        Request request = new Request.Builder().url(endpoint).post(RequestBody.create(json, JSON)).build();
        return client.newCall(request).execute();
    }

    public static Map collectDeviceInfo() {
        // LinkedHashMap keeps insertion order, so the JSON and the cloak query list the fields in
        // the order they are put here.
        Map<String, Object> info = new LinkedHashMap<>();
        Context context = PrefsManager.context();
        SharedPreferences prefs = PrefsManager.prefs();
        // Missing ids become empty strings, not null.
        info.put("app_id", prefs.getString("sq_app_id", ""));
        info.put("ga_id", prefs.getString("sq_ga_id", ""));
        info.put("package", context.getPackageName());
        String versionName = "";
        // If the package lookup throws, the version stays an empty string and the other fields are
        // still collected.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.put("app_version", versionName);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        // Read on every call, so each report carries the time it was built, not the time the class
        // loaded.
        info.put("client_ts", System.currentTimeMillis());
        return info;
    }

    /**
     * The same map as collectDeviceInfo, rebuilt on each call.
     */
    public static Map commonParams() {
        return collectDeviceInfo();
    }

    /** Asks the cloak endpoint with the device info; a 200 answer is kept in pref sq_cloak_value. */
    public static void fetchCloakValue() {
        try {
            HttpUrl.Builder url = HttpUrl.get(cloakEndpoint).newBuilder();
            // Each device field becomes a query parameter with its value as a string; for example,
            // client_ts 123 becomes client_ts=123.
            for (Object entry : collectDeviceInfo().entrySet()) {
                Map.Entry param = (Map.Entry) entry;
                url.addQueryParameter(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
            }
            // try-with-resources closes the response even when reading the body throws.
            try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
                ResponseBody body = response.body();
                // Any other code, or a missing body, leaves the stored value as it was; the text
                // is trimmed, so surrounding whitespace and a trailing newline are dropped.
                if (response.code() == 200 && body != null) {
                    PrefsManager.prefs().edit().putString("sq_cloak_value", body.string().trim()).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sends every stored report again; a 200 answer removes it from the fail table. */
    public static void flushFailedCache() {
        // Types are walked in a fixed order, and the rows of each type in the order the DAO
        // returns them.
        for (int type : new int[]{typeAdMap, typeInstall, typeListRetry}) {
            for (Object row : failDao.queryByCacheType(type)) {
                TbaFailData data = (TbaFailData) row;
                Response response = null;
                try {
                    // The stored string is the full JSON body, so it is sent unchanged.
                    response = postJson(data.cacheString);
                    if (response.code() == 200) {
                        // Deletes by cacheString, so one success removes every stored row with an
                        // identical report.
                        failDao.deleteByCacheString(data.cacheString);
                        if (type == typeInstall) {
                            // A delivered install row also sets sq_install_ok to true.
                            PrefsManager.prefs().edit().putBoolean("sq_install_ok", true).commit();
                        }
                    }
                } catch (Exception e) {
                    // A row whose post throws is only printed and stays stored; the loop moves on
                    // to the next row.
                    e.printStackTrace();
                } finally {
                    // Closing here releases the connection for a 200 and for any other answer
                    // alike.
                    if (response != null) {
                        response.close();
                    }
                }
            }
        }
    }

    /** Posts one ad impression record; on an exception the record is kept with typeAdMap. */
    static final class ImpressionPost extends SuspendLambda implements Function2<Object, Object, Object> {
        private final SqTbaAdData data;

        ImpressionPost(SqTbaAdData data, Continuation completion) {
            // Arity 2 matches Function2, which takes the scope and the continuation.
            super(2, completion);
            this.data = data;
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before any work is done.
            ResultKt.throwOnFailure(result);
            Map<String, Object> params = new LinkedHashMap<>();
            // The record type goes in first, then the device fields, then the ad fields, all in
            // insertion order.
            params.put("armament", adImpressionRecord);
            params.putAll(commonParams());
            AdValue value = data.sqAdValue;
            // Without a paid value, the three money fields are left out of the map entirely.
            if (value != null) {
                params.put("value_micros", value.getValueMicros());
                params.put("currency", value.getCurrencyCode());
                params.put("precision", value.getPrecisionType());
            }
            AdInfo info = data.sqAdInfo;
            // network is put as null when there is no ad info; the other ad fields are copied as
            // they are.
            params.put("network", info != null ? info.getMediationAdapterClassName() : null);
            params.put("ad_type", data.sqAdType);
            params.put("ad_id", data.sqAdId);
            params.put("ad_scene", data.sqAdScene);
            params.put("load_ip", data.sqLoadIp);
            params.put("show_ip", data.sqShowIp);
            String json = new Gson().toJson(params);
            Response response = null;
            try {
                // Only an exception stores the record; a non-200 answer is closed and not kept.
                response = postJson(json);
            } catch (Exception e) {
                // The row keeps the built JSON with type typeAdMap, so flushFailedCache resends it
                // with the other type 1 rows.
                failDao.insert(new TbaFailData(0, typeAdMap, System.currentTimeMillis(), json));
            } finally {
                if (response != null) {
                    response.close();
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            // Builds a fresh instance for each start, carrying the same record.
            return new ImpressionPost(data, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // A direct start with no suspension point: create a new instance, then run its body
            // with Unit as the incoming result.
            return ((ImpressionPost) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
