/*
 * Checks AdManager's config loading, daily caps and scene gate under Robolectric. Each test builds
 * a config with adConfig, delivers it with feed and calls AdManager.loadAdConfig before loading or
 * showing ads. AdManager's maps and the two AppConfig flags are static, so reset clears them
 * before every test. Report checks look only at requests after an index taken just before the
 * action.
 */
package com.dalreza.kowwu.peoyw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import app.ads.*;
import app.prefs.PrefsManager;
import app.session.AppConfig;
import com.dalreza.kowwu.peoyw.frontsq.*;
import com.google.android.gms.internal.ads.ck;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** AdManager's rules: the remote ad config, the daily caps and the scene gate with its reported reasons. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Ad unit ids for the open, interstitial and native groups. Loaded ads are looked up in
     * AdManager.loadedAds by these same strings.
     */
    static final String OPEN = "ca-app-pub-100/1", INS = "ca-app-pub-100/2", NAT = "ca-app-pub-100/3";

    @BeforeClass
    public static void env() throws Exception { TestEnv.start(); }

    @Before
    public void setUp() { reset(); }

    static void reset() {
        AdManager.loadedAds.clear();
        AdManager.loadingFlags.clear();
        AdManager.openSceneMap.clear();
        AdManager.insertSceneMap.clear();
        AdManager.nativeSceneMap.clear();
        AppConfig.vpnConnected = false;
        AppConfig.yuewWindow = false;
    }

    // ids comma-separated; scenes like "wtcp_sh_svb=su", others ""
    static String adConfig(String open, String ins, String nat, String... scenes) throws Exception {
        // The groups come in open, interstitial, native order, matching ids. The first entry is
        // the key stem and the rest are its scenes, so the interstitial group yields squ_wtcp_id,
        // squ_wtcp_sh and keys such as squ_wtcp_sh_vi.
        String[][] groups = {{"wtop", "clod", "hot"}, {"wtcp", "vi", "vib", "vd", "vdb", "add", "addb", "svb", "stb"},
                {"wtys", "ho", "vi", "vd", "add"}};
        String[] ids = {open, ins, nat};
        JSONObject c = new JSONObject();
        for (int g = 0; g < 3; g++) {
            String p = "squ_" + groups[g][0];
            c.put(p + "_id", new JSONArray(Arrays.asList(ids[g].split(","))));
            JSONObject sh = new JSONObject();
            for (int i = 1; i < groups[g].length; i++) sh.put(p + "_sh_" + groups[g][i], "");
            c.put(p + "_sh", sh);
        }
        for (String s : scenes) {
            String[] kv = s.split("=");
            // The group comes from the key's first four letters: "wtcp_sh_svb=su" puts
            // squ_wtcp_sh_svb = "su" into squ_wtcp_sh. A key with another stem makes getJSONObject
            // throw, and a value holding '=' is cut at it.
            c.getJSONObject("squ_" + kv[0].substring(0, 4) + "_sh").put("squ_" + kv[0], kv[1]);
        }
        return c.toString();
    }

    // squ_wt_toshow through the remote-config file and a fetch, as the app gets it
    static void feed(String json) throws Exception {
        TestEnv.fetchRemoteConfig(Collections.singletonMap("squ_wt_toshow", json));
    }

    // a started splash keeps the app in the foreground: the next screen is not sent to the splash
    static void foreground() {
        Robolectric.buildActivity(LoadingActivity.class).create().start();
    }

    static void idle() { ShadowLooper.idleMainLooper(); }

    static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // a y0_t9_z6w3 stat post (ad not shown) with this reason, after request number from
    static void assertReason(int from, String reason) throws Exception {
        // Polls for up to 5000 ms for a report-path request whose body holds the event name and
        // whose hdhsa field equals reason. (?s) lets .* cross newlines, and reason is read as part
        // of the regex.
        assertTrue("reason " + reason, TestEnv.idleUntil(() -> TestEnv.server.received().stream().skip(from)
                .anyMatch(r -> r.path.startsWith(TestEnv.REPORT_PATH) && r.body.contains("y0_t9_z6w3")
                        && r.body.matches("(?s).*\"hdhsa\"\\s*:\\s*\"" + reason + "\".*")), 5000));
    }

    @Test
    public void configFromRemoteConfigFillsIdsAndScenes() throws Exception {
        // Each entry pairs an AdScene name without SCENE_ with the scene key expected in its map.
        // The map is chosen below by the OPEN, INS or NA prefix.
        String[] map = ("OPEN_COOL:wtop_sh_clod OPEN_HOT:wtop_sh_hot INS_CON:wtcp_sh_vi INS_CONB:wtcp_sh_vib "
                + "INS_DIS:wtcp_sh_vd INS_DISB:wtcp_sh_vdb INS_A:wtcp_sh_add INS_AB:wtcp_sh_addb INS_LISTB:wtcp_sh_svb "
                + "INS_SETB:wtcp_sh_stb NA_MAIN:wtys_sh_ho NA_CON:wtys_sh_vi NA_DIS:wtys_sh_vd NA_A:wtys_sh_add").split(" ");
        List<String> scenes = new ArrayList<>();
        // Each scene's value is its own key, e.g. wtcp_sh_vi=wtcp_sh_vi, so no two map entries
        // look alike.
        for (String m : map) scenes.add(m.split(":")[1] + "=" + m.split(":")[1]);
        feed(adConfig(OPEN + ",ca-app-pub-100/9", INS, NAT, scenes.toArray(new String[0])));
        AdManager.loadAdConfig();
        assertEquals(List.of(OPEN, "ca-app-pub-100/9"), new ArrayList<>(AdManager.openAdIds));
        assertEquals(List.of(INS), new ArrayList<>(AdManager.insertAdIds));
        assertEquals(List.of(NAT), new ArrayList<>(AdManager.nativeAdIds));
        for (String m : map) {
            String name = m.split(":")[0];
            HashMap sceneMap = name.startsWith("OPEN") ? AdManager.openSceneMap
                    : name.startsWith("INS") ? AdManager.insertSceneMap : AdManager.nativeSceneMap;
            assertEquals(name, m.split(":")[1], sceneMap.get(AdScene.valueOf("SCENE_" + name)));
        }
        // A later config replaces the id lists; a value that does not parse keeps what was loaded.
        feed(adConfig("ca-app-pub-100/9", INS, NAT));
        AdManager.loadAdConfig();
        assertEquals(List.of("ca-app-pub-100/9"), new ArrayList<>(AdManager.openAdIds));
        feed("this remote value is not an ad config");
        AdManager.loadAdConfig();
        assertEquals(List.of("ca-app-pub-100/9"), new ArrayList<>(AdManager.openAdIds));
        // The second config left every scene empty, and that, not the unparsable third value, is
        // what the interstitial map still holds.
        assertEquals("", AdManager.insertSceneMap.get(AdScene.SCENE_INS_CON));
    }

    @Test
    public void dailyShowAndClickCapsStopShows() throws Exception {
        feed(adConfig(OPEN, INS, NAT, "wtcp_sh_svb=su"));
        AdManager.loadAdConfig();
        foreground();
        Activity a = Robolectric.buildActivity(SqSetActivity.class).setup().get();
        // maxShow shows, each after a fresh load, reach the daily show cap, so the next show is
        // refused even though an ad loads.
        for (int i = 0; i < AdType.TYPE_INSERT.maxShow; i++) {
            assertTrue("show " + i, loadAndShow(a, false));
        }
        assertFalse(loadAndShow(a, false));
        // The counters start again a day after the last reset.
        PrefsManager.prefs().edit().putLong("sq_ad_time_clean", System.currentTimeMillis() - 86_400_001L - 60_000L).commit();
        for (int i = 0; i < AdType.TYPE_INSERT.maxClick; i++) {
            // Every click round also counts a show, so this needs maxClick no larger than maxShow.
            // Afterwards the click count equals its cap and shows stop.
            assertTrue("click " + i, loadAndShow(a, true));
        }
        assertEquals(AdType.TYPE_INSERT.maxClick, PrefsManager.prefs().getInt("type_insert_click", 0));
        assertFalse(loadAndShow(a, false));
    }

    static boolean loadAndShow(Activity a, boolean click) {
        AdManager.loadInsertAd(null, a, 0);
        idle();
        ck ad = (ck) AdManager.loadedAds.get(INS);
        boolean shown = AdManager.showInsertAd(a, AdScene.SCENE_INS_LISTB);
        if (shown && click) ad.c.click();
        idle();
        return shown;
    }

    @Test
    public void sceneGateLetsScreensGoOnAndReportsWhy() throws Exception {
        feed(adConfig(OPEN, INS, NAT, "wtcp_sh_svb=su", "wtcp_sh_stb=cbd"));
        AdManager.loadAdConfig();
        foreground();
        Activity set = Robolectric.buildActivity(SqSetActivity.class).setup().get();
        // An interstitial is loaded first, so the back press has an ad it could show.
        AdManager.loadInsertAd(null, set, 0);
        idle();
        assertNotNull(AdManager.loadedAds.get(INS));
        // VPN guide on (default prefs): only "su" opens a scene, "cbd" does not; the screen closes at once
        int from = TestEnv.server.received().size();
        back(set);
        assertTrue(set.isFinishing());
        // The ad is still cached: the gate refused the show without using the ad.
        assertNotNull(AdManager.loadedAds.get(INS));
        assertReason(from, "2");
        // no VPN guide: "cbd" opens it too; the ad shows, the screen closes on its dismiss
        PrefsManager.prefs().edit().putString("sq_cloak_value", "homotopy").putBoolean("sq_is_organic", false)
                .putBoolean("sq_first_value", false).commit();
        Activity set2 = Robolectric.buildActivity(SqSetActivity.class).setup().get();
        back(set2);
        // While the ad is up the screen stays open. idle delivers the dismiss, and only then does
        // the screen finish.
        assertFalse(set2.isFinishing());
        idle();
        assertTrue(set2.isFinishing());
        // Scene on but nothing loaded: the server list goes straight to the main screen.
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class).setup().get();
        from = TestEnv.server.received().size();
        while (shadowOf(server).getNextStartedActivity() != null) ;
        back(server);
        assertEquals(MainActivity.class.getName(), shadowOf(server).getNextStartedActivity().getComponent().getClassName());
        assertReason(from, "0");
    }
}
