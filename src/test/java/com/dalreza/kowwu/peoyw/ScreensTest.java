/*
 * Drives each screen through Robolectric activity controllers. A test builds a screen, clicks a
 * view or sends the back key, then reads the intent the screen started from the shadow's queue and
 * checks its target class and extras. Timed windows and loading screens are posted to the main
 * looper, so idle moves that looper's clock forward to let delayed work run. The screens read
 * static AppConfig fields and shared preferences, which setUp resets before every test, and they
 * also read the answers of the TestEnv server, which is shared by every test class.
 */
package com.dalreza.kowwu.peoyw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AdManager;
import app.node.ServerNode;
import app.session.AppConfig;
import com.dalreza.kowwu.peoyw.frontsq.*;
import com.github.shadowsocks.bg.VpnService;
import common.ProfileStore;
import core.AppState;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import profile.VpnProfile;

/** The seven screens as the user sees them: layout, texts, buttons, back key, windows, countdowns. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Application app;
    /**
     * Holds every controller in the order it was built. When a test uses open, index 0 is the
     * splash and index 1 is the screen under test, and mainOpensItsScreens relies on that order.
     */
    final List<ActivityController<?>> built = new ArrayList<>();
    /**
     * Only the main screen test sets this field, and tearDown destroys it.
     */
    ServiceController<VpnService> vpn;

    @BeforeClass
    public static void env() throws Exception {
        TestEnv.start();
        TestEnv.server.answer(TestEnv.POOL_PATH, 200, ""); // pool fetches leave the lists alone
    }

    @AfterClass
    public static void done() {
        // The server is one static instance shared by every test class, so its cloak answer is
        // reset here and does not reach the classes that run later.
        TestEnv.server.answer(TestEnv.CLOAK_PATH, 200, "");
    }

    @Before
    public void setUp() {
        TestEnv.server.answer(TestEnv.CLOAK_PATH, 200, "homotopy"); // with the prefs below: no VPN guide
        app = RuntimeEnvironment.getApplication();
        AdManager.loadedAds.clear(); // no ad ready: interstitials answer "not shown"
        // Static fields keep their values between tests in the same sandbox, so each test starts
        // from these known values.
        AppConfig.vpnConnected = false;
        AppConfig.yuewWindow = true;
        AppConfig.xdssWindow = 3;
        AppConfig.sessionTimeout = AppConfig.defaultSessionTimeout;
        AppConfig.lastLaunchTime = System.currentTimeMillis();
        AppConfig.recentItems.clear();
        // commit writes the values synchronously, so they are stored before any screen reads them.
        app.getSharedPreferences("squirrel_preference", 0).edit().putString("sq_cloak_value", "homotopy")
                .putBoolean("sq_is_organic", false).putBoolean("sq_first_value", false).commit();
    }

    static void idle(long ms) {
        // Runs every task on the main looper that falls due within the next ms milliseconds of
        // looper time, including postDelayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** SquirrelApplication sends the first started screen that is not the splash to the splash: start it first. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        // The splash is only created and started, not resumed, so it does not move on to the main
        // screen during the test.
        built.add(Robolectric.buildActivity(LoadingActivity.class).create().start());
        T a = build(type, intent);
        // A screen that is finishing here was sent back to the splash by the application.
        assertFalse(a.isFinishing());
        return a;
    }

    <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup takes the screen through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        built.add(c);
        return c.get();
    }

    /** Screens left open would stay on the event bus and answer later ad events. */
    @After
    public void tearDown() {
        // Screens are closed newest first, so each one goes before the screen that opened it.
        for (int i = built.size() - 1; i >= 0; i--) built.get(i).close();
        if (vpn != null) vpn.destroy();
    }

    /** Clicks the view with this id; returns the screen it started. */
    Intent click(Activity a, int id) {
        return click(a, a.findViewById(id));
    }

    Intent click(Activity a, View v) {
        // Empties the shared queue of started activities, so the intent read after the click comes
        // from this click; the result is null if the click started nothing.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        v.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    static boolean backKey(Activity a) {
        // The result is onKeyDown's return value: true means the screen consumed the back key.
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void assertOpens(Class<?> type, Intent started) {
        assertNotNull(started);
        // Only the target class name is compared; the package in the component is not checked.
        assertEquals(type.getName(), started.getComponent().getClassName());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void splashSwallowsBackThenOpensMainWithWindowTwo() throws Exception {
        // The splash is built directly, because open would start a second splash in front of it.
        LoadingActivity a = build(LoadingActivity.class, null);
        assertNotNull(a.findViewById(R.id.sq_lo_img));
        assertTrue(backKey(a));
        assertFalse(a.isFinishing());
        Intent next = null;
        // Each of up to 100 rounds sleeps 10 ms of real time and moves the looper 250 ms, so the
        // wait is about one second of wall time at most before assertOpens fails on null.
        for (int i = 0; i < 100 && next == null; i++) { // the consent stand-in runs on its own thread
            Thread.sleep(10);
            idle(250);
            next = shadowOf(a).getNextStartedActivity();
        }
        assertOpens(MainActivity.class, next);
        assertEquals(2, next.getIntExtra("add_window", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void mainOpensItsScreensAndShowsTheAddTimeWindowAfterItsDelay() {
        // The service's own binder is registered for its component, so the main screen's
        // bindService gets a live binder without a separate process.
        vpn = Robolectric.buildService(VpnService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnService.class),
                vpn.get().onBind(new Intent("com.github.shadowsocks.SERVICE")));
        MainActivity m = open(MainActivity.class, null);
        assertOpens(ServerActivity.class, click(m, R.id.main_smart_server));
        assertOpens(SqSetActivity.class, click(m, R.id.main_set));
        assertOpens(IpInfoActivity.class, click(m, R.id.main_speed));
        assertOpens(IpInfoActivity.class, click(m, R.id.main_check));
        assertOpens(AddTimeActivity.class, click(m, R.id.main_add));
        built.get(0).stop(); // the splash gone, the main screen alone is turned
        // recreate destroys the main screen and builds it again from its saved state, and the new
        // instance must stay open.
        assertFalse(built.get(1).recreate().get().isFinishing());

        AppConfig.vpnConnected = true;
        AppConfig.njsuwsLevel = 1;
        Intent fromSplash = new Intent(app, MainActivity.class).putExtra("add_window", 2);
        MainActivity w = build(MainActivity.class, fromSplash);
        // Worked timing: after 2500 ms the window has not appeared, and by 3100 ms it has, so it
        // shows between those two points.
        idle(2500);
        assertFalse(w.getAddTimeModel().isShowing());
        idle(600);
        assertTrue(w.getAddTimeModel().isShowing());
        assertOpens(AddTimeActivity.class, click(w, w.getAddTimeModel().findViewById(R.id.window_go)));
        assertFalse(w.getAddTimeModel().isShowing());

        AppConfig.yuewWindow = false; // the window switch off: no window
        MainActivity off = build(MainActivity.class, fromSplash);
        // 4000 ms is well past the 3100 ms by which the window showed when the switch was on.
        idle(4000);
        assertFalse(off.getAddTimeModel().isShowing());
    }

    @Test
    public void serverListRowsConnectAndBackReturnsToMain() {
        AppConfig.recentItems.add(new ServerNode("Tokyo", "127.0.0.11", 8388, "pw"));
        ServerActivity s = open(ServerActivity.class, null);
        RecyclerView list = s.findViewById(R.id.server_recyclerview);
        // The list is measured and laid out at 1000 by 2000 so that RecyclerView binds its rows;
        // without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // There are two rows: the smart server row first, then the one recent node added above.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder smart = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("smart server", ((TextView) smart.itemView.findViewById(R.id.node_name)).getText().toString());
        assertEquals("Tokyo", ((TextView) row.itemView.findViewById(R.id.node_name)).getText().toString());

        Intent picked = click(s, row.itemView.findViewById(R.id.all_node_layout));
        assertOpens(MainActivity.class, picked);
        assertTrue(picked.getBooleanExtra("sq_con", false));
        assertEquals("127.0.0.11", ((ServerNode) picked.getSerializableExtra("con_node")).host);
        Intent any = click(s, smart.itemView.findViewById(R.id.all_node_layout));
        assertTrue(any.getBooleanExtra("sq_con", false));
        assertFalse(any.hasExtra("con_node")); // Main picks a random node

        Intent back = click(s, R.id.back);
        assertOpens(MainActivity.class, back);
        assertEquals(3, back.getIntExtra("add_window", 0));
        assertTrue(backKey(s));
        // The back key leads to the same screen as the back button, with the same add_window value
        // of 3.
        assertEquals(3, shadowOf(s).getNextStartedActivity().getIntExtra("add_window", 0));
    }

    @Test
    public void detailsShowsTheResultAndItsButtonsAndCheckIpWindow() {
        // The timeout is doubled first, so the check below shows that disconnecting sets it back
        // to the default.
        AppConfig.sessionTimeout = 2 * AppConfig.defaultSessionTimeout;
        AppConfig.vpnConnected = true;
        Intent disconnect = new Intent(app, DetailsActivity.class).putExtra("sq_disconnect_run", true);
        DetailsActivity d = open(DetailsActivity.class, disconnect);
        assertFalse(AppConfig.vpnConnected);
        assertEquals(AppConfig.defaultSessionTimeout, AppConfig.sessionTimeout);
        assertEquals(app.getString(R.string.sq_disconnect), text(d, R.id.de_title));
        assertEquals(app.getString(R.string.sq_connect_again), text(d, R.id.de_text));
        assertEquals(View.GONE, d.findViewById(R.id.de_add_layout).getVisibility());
        assertTrue(click(d, R.id.de_lo_layout).getBooleanExtra("sq_con", false));
        // The back button on this screen passes add_window 4, where the server list passes 3 and
        // the splash passes 2.
        assertEquals(4, click(d, R.id.back).getIntExtra("add_window", 0));

        AppConfig.vpnConnected = true;
        AppConfig.guwwsLevel = 1;
        DetailsActivity c = build(DetailsActivity.class, null);
        assertEquals(app.getString(R.string.sq_connect), text(c, R.id.de_title));
        assertEquals(app.getString(R.string.sq_location), text(c, R.id.de_text));
        assertEquals(View.VISIBLE, c.findViewById(R.id.de_add_layout).getVisibility());
        assertOpens(AddTimeActivity.class, click(c, R.id.de_add_layout));
        assertOpens(IpInfoActivity.class, click(c, R.id.de_lo_layout));
        assertFalse(c.getIpInfoModel().isShowing());
        // The check-ip window appears within 3100 ms of looper time after the screen is built.
        idle(3100);
        assertTrue(c.getIpInfoModel().isShowing());
        assertOpens(IpInfoActivity.class, click(c, c.getIpInfoModel().findViewById(R.id.window_go)));
    }

    @Test
    public void ipInfoShowsTheCurrentProfileAfterLoading() {
        // The profile is stored and made current, so the screen shows its host and name as IP and
        // Location.
        VpnProfile p = ProfileStore.insert(new VpnProfile("Tokyo", "127.0.0.11", 8388, "pw", "chacha20-ietf-poly1305", 0));
        AppState.switchProfile(p.id);
        IpInfoActivity a = open(IpInfoActivity.class, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ip_lo_layout).getVisibility());
        assertTrue(backKey(a));
        assertFalse(a.isFinishing()); // the key is swallowed while loading
        // The loading layer is gone within 3100 ms of looper time, and after that the back key is
        // no longer swallowed.
        idle(3100);
        assertEquals(View.GONE, a.findViewById(R.id.ip_lo_layout).getVisibility());
        assertEquals("IP:127.0.0.11", text(a, R.id.info_ip));
        assertEquals("Location:Tokyo", text(a, R.id.info_location));
        assertTrue(text(a, R.id.info_down).startsWith("Down:"));
        assertTrue(text(a, R.id.info_up).startsWith("Up:"));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void addTimeAddsThirtyMinutesAfterItsAdAndCountsDown() {
        AddTimeActivity a = open(AddTimeActivity.class, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_lo_layout).getVisibility());
        assertTrue(backKey(a));
        assertFalse(a.isFinishing());
        // While the loading layer is up, the session timeout is unchanged; it doubles only after
        // the ad step ends.
        assertEquals(AppConfig.defaultSessionTimeout, AppConfig.sessionTimeout);
        idle(3100);
        // No ad is loaded (see setUp), yet the added time is still granted once the step ends.
        assertEquals(2 * AppConfig.defaultSessionTimeout, AppConfig.sessionTimeout);
        assertEquals(View.GONE, a.findViewById(R.id.add_lo_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.time_show).getVisibility());
        // The pattern allows the few seconds the countdown may already have run: any value from
        // 00:59:50 to 00:59:59, or a full 01:00:00.
        assertTrue(text(a, R.id.time_show), text(a, R.id.time_show).matches("00:59:5\\d|01:00:00"));

        Intent connect = click(a, R.id.add_con);
        assertOpens(MainActivity.class, connect);
        assertTrue(connect.getBooleanExtra("sq_con", false));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsRateSharePrivacyAndBack() {
        SqSetActivity s = open(SqSetActivity.class, null);
        Intent rate = click(s, R.id.sq_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate button opens the store with the market scheme, while share carries the web
        // link.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
        Intent chooser = click(s, R.id.sq_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share " + app.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://privacy.example/", click(s, R.id.sq_privacy).getDataString());
        s.findViewById(R.id.back).performClick();
        assertTrue(s.isFinishing());
        // A fresh screen is used, because s is already finishing after the back button.
        SqSetActivity k = build(SqSetActivity.class, null);
        assertTrue(backKey(k));
        assertTrue(k.isFinishing());
    }
}
