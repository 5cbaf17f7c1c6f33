/*
 * Checks ads as the screens show them, under Robolectric, reusing AdRulesTest's config helpers and
 * reset. Shows and clicks are counted in preferences under the type's key plus AdManager's suffix,
 * which count reads. idleFor moves main-looper time forward, so splash, animation and scene delays
 * run without real waiting.
 */
package com.dalreza.kowwu.peoyw;

import static com.dalreza.kowwu.peoyw.AdRulesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;
import app.ads.*;
import app.prefs.PrefsManager;
import app.session.AppConfig;
import com.dalreza.kowwu.peoyw.frontsq.*;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ads as the screens show them: the splash open ad, the interstitial on back, the native ad in a screen. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @BeforeClass
    public static void env() throws Exception { TestEnv.start(); }

    @Before
    public void setUp() { reset(); }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int count(AdType type, String suffix) {
        return PrefsManager.prefs().getInt(type.key + suffix, 0);
    }

    @Test
    public void splashShowsOpenAdAndItsDismissGoesToMain() throws Exception {
        AppConfig.firstRun = false; // a later start: the hot open scene, no start delay
        feed(adConfig(OPEN, INS, NAT, "wtop_sh_hot=su"));
        ActivityController<LoadingActivity> first = Robolectric.buildActivity(LoadingActivity.class).setup();
        LoadingActivity splash = first.get();
        // Waits for the open ad to be cached before time moves, so the splash finds it ready.
        assertTrue(TestEnv.idleUntil(() -> AdManager.loadedAds.get(OPEN) != null, 5000));
        idleFor(3200); // 3 s of splash, the ad shows and is dismissed
        // One show, and the cache is empty afterwards, since the shown ad is taken out of it.
        assertEquals(1, count(AdType.TYPE_OPEN, AdManager.showSuffix));
        assertNull(AdManager.loadedAds.get(OPEN));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("add_window", 0));
        assertTrue(splash.isFinishing());
        first.pause().stop().destroy();

        // paused under a dialog when its 3 s are up, the next splash shows its ad once it is back
        ActivityController<LoadingActivity> again = Robolectric.buildActivity(LoadingActivity.class).setup();
        assertTrue(TestEnv.idleUntil(() -> AdManager.loadedAds.get(OPEN) != null, 5000));
        // Paused before its 3 s pass, the splash holds the ad, so the count stays 1 until resume.
        again.pause();
        idleFor(3200);
        assertEquals(1, count(AdType.TYPE_OPEN, AdManager.showSuffix));
        again.resume();
        // 3200 plus 15000 ms puts the clock at least 18.2 s after setup, just past that wait.
        idleFor(15000); // the splash's 18 s wait
        assertEquals(2, count(AdType.TYPE_OPEN, AdManager.showSuffix));
        assertTrue(again.get().isFinishing());
    }

    @Test
    public void interstitialOnBackShowsAndScreenGoesOnAfterDismiss() throws Exception {
        // svb, stb, vdb, addb and vd are all opened with su, so no screen below is held back by a
        // closed scene.
        feed(adConfig(OPEN, INS, NAT, "wtcp_sh_svb=su", "wtcp_sh_stb=su", "wtcp_sh_vdb=su", "wtcp_sh_addb=su", "wtcp_sh_vd=su"));
        AdManager.loadAdConfig();
        foreground();
        for (Class<? extends Activity> type : Arrays.asList(ServerActivity.class, SqSetActivity.class,
                DetailsActivity.class, AddTimeActivity.class, IpInfoActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type).setup();
            Activity a = c.get();
            idleFor(3200); // add time and IP info animate for 3 s before back is taken
            while (shadowOf(a).getNextStartedActivity() != null) ; // starts are recorded app-wide
            // A fresh load for each screen, since a shown ad leaves the cache, as the null check
            // after back confirms.
            AdManager.loadInsertAd(null, a, 0);
            idle();
            back(a);
            // Right after back the ad is up: no finish and no MainActivity start yet.
            assertFalse(type.getSimpleName(), wentOn(a));
            assertNull(type.getSimpleName(), AdManager.loadedAds.get(INS));
            idle();
            // Idling delivers the dismiss, after which the screen goes on in either way wentOn
            // accepts.
            assertTrue(type.getSimpleName(), wentOn(a));
            c.pause().stop().destroy();
        }
        assertEquals(5, count(AdType.TYPE_INSERT, AdManager.showSuffix));

        // the disconnect result's own interstitial covers it, so it stops before the ad closes
        AdManager.loadInsertAd(null, RuntimeEnvironment.getApplication(), 0);
        idle();
        AppConfig.vpnConnected = true;
        // Created with the disconnect flag, then paused and stopped before idle, so the ad is
        // dismissed while the screen is no longer in front.
        ActivityController<DetailsActivity> d = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("sq_disconnect_run", true)).create().start().resume().pause().stop();
        // The disconnect has not run yet; it waits for the ad to close.
        assertTrue(AppConfig.vpnConnected);
        idle();
        assertFalse(AppConfig.vpnConnected); // the dismissal still runs the disconnect
        d.destroy();
    }

    static boolean wentOn(Activity a) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        // && binds tighter than ||, so this means finishing, or a recorded MainActivity start.
        // peek leaves that start queued for later reads.
        return a.isFinishing() || next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void nativeAdIsBoundIntoScreenContainerAndClickClearsIt() throws Exception {
        feed(adConfig(OPEN, INS, NAT, "wtys_sh_add=su"));
        AdManager.loadAdConfig();
        foreground();
        IpInfoActivity ip = Robolectric.buildActivity(IpInfoActivity.class).setup().get();
        idleFor(4200); // load, 3 s animation, then the scene task
        FrameLayout box = ip.findViewById(R.id.sq_native);
        assertEquals(1, box.getChildCount());
        NativeAdView view = (NativeAdView) box.getChildAt(0);
        TextView headline = view.findViewById(R.id.sq_headline);
        // The headline text equals NAT, the only native id configured.
        assertEquals(NAT, headline.getText().toString());
        assertEquals(1, count(AdType.TYPE_NATIVE, AdManager.showSuffix));
        // A headline click counts one native click and, once idle runs, empties the container.
        headline.performClick();
        idle();
        assertEquals(0, box.getChildCount());
        assertEquals(1, count(AdType.TYPE_NATIVE, AdManager.clickSuffix));
    }
}
