/*
 * Robolectric tests of application start and reporting. Each case drives app code directly, then
 * checks preferences or the JSON bodies that reach the LocalServer from TestEnv. awaitPost finds a
 * post by polling the server's received list while idling the main looper, which gives background
 * sends time to finish. offMain runs a call on the single background executor and blocks for its
 * result. Preferences, remote config and AdReporter statics persist across cases, so each case
 * sets what it reads and restores what it swaps.
 */
package com.dalreza.kowwu.peoyw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.provider.Settings;
import com.android.installreferrer.api.InstallReferrerClient;
import app.install.InstallReferrerListener;
import app.session.AdIdFetcher;
import app.install.ReferrerTracker;
import app.prefs.PrefsManager;
import app.ui.FirebaseHolder;
import app.session.AppConfig;
import app.tracking.AdReporter;
import app.tracking.TbaFailData;
import com.dalreza.kowwu.peoyw.frontsq.SqSetActivity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.LocalServer;

/** Application start, stats posts and their retry, the session record, and the channel rules. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * One worker thread for calls the tests keep off the main thread; offMain blocks on it, and a
     * failure inside comes back from get() wrapped in an ExecutionException.
     */
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    @BeforeClass
    public static void setUp() throws Exception {
        TestEnv.start();
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        return background.submit(call).get();
    }

    private static LocalServer.Received awaitPost(String armament) throws Exception {
        return awaitPost(armament, "");
    }

    /**
     * Polls up to 100 rounds of 50 ms of main-looper time, about 5 s in all. A post matches only
     * on REPORT_PATH and only if its body holds the exact pair "armament":"<name>". An empty
     * needle matches any body, since contains("") is always true.
     */
    private static LocalServer.Received awaitPost(String armament, String needle) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (LocalServer.Received r : TestEnv.server.received()) {
                if (r.path.equals(TestEnv.REPORT_PATH) && r.body.contains("\"armament\":\"" + armament + "\"")
                        && r.body.contains(needle)) {
                    return r;
                }
            }
            // The condition is never true, so this only lets 50 ms of queued main-looper work run
            // before the next scan.
            TestEnv.idleUntil(() -> false, 50);
        }
        throw new AssertionError("no post " + armament);
    }

    @Test
    public void firstLaunch_writesIdsAndPostsFirstLaunchStat() throws Exception {
        // a device has an ANDROID_ID; start the app again as on a first launch with one
        SquirrelApplication app = (SquirrelApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        SharedPreferences prefs = PrefsManager.prefs();
        // Clearing with commit() rather than apply() makes the empty state visible before onCreate
        // runs, so onCreate takes the first-launch path.
        prefs.edit().clear().commit();
        app.onCreate();
        assertEquals("a1b2c3d4e5f60789", prefs.getString("sq_app_id", ""));
        assertTrue(prefs.contains("sq_first_value"));
        assertTrue(prefs.contains("sq_web_id"));
        // Using the ANDROID_ID as needle picks this launch's post, not one left on the server by
        // an earlier onCreate.
        JSONObject json = new JSONObject(awaitPost("r1_k7_x4j3", "a1b2c3d4e5f60789").body);
        assertEquals("armament", json.keys().next());
        assertEquals("com.dalreza.kowwu.peoyw", json.getString("package"));
        // the native key stand-in filled the decode table: a value encoded for it decodes
        assertEquals("{\"a\":1,\"b\":\"two\"}", AppConfig.decodeConfig(TestEnv.encode("{\"a\":1,\"b\":\"two\"}")));
        // An input that TestEnv.encode did not produce decodes to the empty string rather than
        // throwing.
        assertEquals("", AppConfig.decodeConfig("c2hvcnQ="));
    }

    @Test
    public void statWithExtras_arrivesAsBuiltJson() throws Exception {
        AdReporter.sendStatMap("t_stat_extras", Collections.singletonMap("k", "v"));
        JSONObject json = new JSONObject(awaitPost("t_stat_extras").body);
        assertEquals("v", json.getJSONObject("t_stat_extras").getString("k"));
    }

    @Test
    public void failedPost_isStoredThenResentAndDeleted() throws Exception {
        String endpoint = AdReporter.endpoint;
        // Port 1 on loopback refuses the connection, so the send fails and goes into the retry
        // cache; the finally block restores the endpoint so later posts reach the local server
        // again.
        AdReporter.endpoint = "http://127.0.0.1:1/unreachable";
        try {
            AdReporter.sendStatMap("t_fail_retry", null);
            // Waits up to 10 s for the failed stat to appear as a retry row.
            assertTrue(TestEnv.idleUntil(() -> rows().stream().anyMatch(r -> r.cacheString.contains("t_fail_retry")), 10000));
        } finally {
            AdReporter.endpoint = endpoint;
        }
        // The flush runs on the background thread and finishes before the resend is awaited.
        offMain(() -> {
            AdReporter.flushFailedCache();
            return null;
        });
        awaitPost("t_fail_retry");
        // The row is deleted once its resend has reached the server.
        assertFalse(rows().stream().anyMatch(r -> r.cacheString.contains("t_fail_retry")));
    }

    private static List<TbaFailData> rows() {
        try {
            // Queries only rows of typeListRetry, the type the failed post was stored under.
            return offMain(() -> (List<TbaFailData>) AdReporter.failDao.queryByCacheType(AdReporter.typeListRetry));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void sessionRecord_postedWhenAppComesToForeground() throws Exception {
        // The lifecycle provider must be started before the activity comes up, or its move to the
        // foreground is not seen and no "in" record is posted.
        TestEnv.startLifecycleProvider();
        Robolectric.buildActivity(SqSetActivity.class).setup();
        JSONObject json = new JSONObject(awaitPost("in").body);
        assertTrue(json.has("app_id"));
    }

    @Test
    public void channelRules_decideOrganicAndVpnGuide() throws Exception {
        TestEnv.fetchRemoteConfig(Collections.singletonMap(ReferrerTracker.channelRulesKey,
                "{\"huw_ow\":[{\"nsh_1\":[\"utm_source=ads\",\"campaign\"],\"nbx_2\":[\"test\"],\"njjsh_3\":\"paid-ads\"}],"
                        + "\"nsd_26\":{\"nbsh_00\":false}}"));
        SharedPreferences prefs = PrefsManager.prefs();
        // all terms present, no exclusion: non-organic, mapped value stored, guide flag from the rules
        assertFalse(ReferrerTracker.applyChannelRules("utm_source=ads&utm_campaign=x"));
        // The referrer holds both terms of the first list and lacks "test" from the second, so it
        // is non-organic and the rule's "paid-ads" is stored.
        assertEquals("paid-ads", prefs.getString("sq_referrer_value", ""));
        // The default is true, so this passes only if the rules wrote false.
        assertFalse(prefs.getBoolean("sq_first_vpn_guide", true));
        // an exclusion or a missing term: organic
        assertTrue(ReferrerTracker.applyChannelRules("utm_source=ads&utm_campaign=test"));
        // Lacks "utm_source=ads", so no rule matches and the install counts as organic.
        assertTrue(ReferrerTracker.applyChannelRules("utm_source=google-play&utm_medium=organic"));
        // the guide is off only for a cloaked, non-organic install
        prefs.edit().putBoolean("sq_is_organic", false).putString("sq_cloak_value", "homotopy").commit();
        assertFalse(ReferrerTracker.needsVpnGuide());
        prefs.edit().putString("sq_cloak_value", "earwig").commit();
        assertTrue(ReferrerTracker.needsVpnGuide());
        // no rule list: the stored value is cleared and the install counts as organic
        TestEnv.fetchRemoteConfig(Collections.singletonMap(ReferrerTracker.channelRulesKey, "{\"nsd_26\":{\"nbsh_00\":true}}"));
        assertTrue(ReferrerTracker.applyChannelRules("utm_source=ads&utm_campaign=x"));
        // With "paid-ads" as default, a removed key would fail this, so the key has to remain with
        // another value.
        assertNotEquals("paid-ads", prefs.getString("sq_referrer_value", "paid-ads"));
    }

    @Test
    public void installReferrer_answerStoresChannelAppliesRulesAndReportsAttribution() throws Exception {
        TestEnv.fetchRemoteConfig(Collections.singletonMap(ReferrerTracker.channelRulesKey,
                "{\"huw_ow\":[{\"nsh_1\":[\"utm_source=ads\"],\"nbx_2\":[],\"njjsh_3\":\"paid-ads\"}],"
                        + "\"nsd_26\":{\"nbsh_00\":true}}"));
        SquirrelApplication app = (SquirrelApplication) RuntimeEnvironment.getApplication();
        // Referrer string, two timestamps and a version are what the install referrer service will
        // answer.
        PlayServicesStandIn.installReferrerService(app, "utm_source=ads&utm_medium=cpc", 1700000000L, 1700000060L, "1.0");
        PlayServicesStandIn.installAdIdService(app, "38400000-8cf0-11bd-b23e-10b96e40000d", false);
        FirebaseHolder.notifyResumed();
        InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
        client.startConnection(new InstallReferrerListener(client));
        TestEnv.idleUntil(() -> PrefsManager.prefs().contains("sq_chan_string"), 5000);
        assertEquals("utm_source=ads&utm_medium=cpc", PrefsManager.prefs().getString("sq_chan_string", ""));
        // Non-organic because the referrer holds "utm_source=ads" and this rule's exclusion list
        // is empty.
        assertFalse(PrefsManager.prefs().getBoolean("sq_is_organic", true));
        assertEquals("paid-ads", PrefsManager.prefs().getString("sq_referrer_value", ""));
        assertTrue(AppConfig.sessionActive);
        // the remote-config fetch at start marked the app paused: attribution goes out as f9_j1_v2g6
        awaitPost("f9_j1_v2g6", "huws_p");
        // the install report goes out with the ad-id answer of the real AdvertisingIdClient
        JSONObject install = new JSONObject(awaitPost("ferreira").body);
        // The body is the failure message, so a miss shows what was posted.
        assertTrue(install.toString(), install.toString().contains("deviate"));
        // and the app's ad-id fetch stores the id
        java.util.concurrent.Future<?> fetch = background.submit(() -> new AdIdFetcher(app, null).invokeSuspend(kotlin.Unit.INSTANCE));
        // Idles the main looper for up to 10 s while the fetch runs, so any work it posts to the
        // main thread can complete.
        TestEnv.idleUntil(fetch::isDone, 10000);
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", PrefsManager.prefs().getString("sq_ga_id", ""));
    }
}
