/*
 * Robolectric tests of connecting and disconnecting the VPN from MainActivity and ServerActivity
 * against a VpnService built by a ServiceController. setUp resets the static AppConfig state,
 * binds the service's VpnBinder so the app's bindService receives it, and builds the main screen.
 * A connect flow always runs tap, then grantAndStart, which answers the permission request and
 * delivers the started service intent by hand. After that, openedDetailsAndBack waits out the
 * result screen. Time moves only through idle, which advances the main looper clock.
 */
package com.dalreza.kowwu.peoyw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import androidx.recyclerview.widget.RecyclerView;
import app.node.ServerNode;
import app.session.AppConfig;
import app.vpn.VpnBinder;
import app.vpn.VpnState;
import com.dalreza.kowwu.peoyw.frontsq.DetailsActivity;
import com.dalreza.kowwu.peoyw.frontsq.MainActivity;
import com.dalreza.kowwu.peoyw.frontsq.ServerActivity;
import com.github.shadowsocks.bg.VpnService;
import common.ProfileStore;
import core.AppState;
import java.time.Duration;
import layouts.MainBinding;
import layouts.ServerBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

/** The VPN connection driven from the main screen and the server list, with the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Distinct loopback hosts let the asserts on currentProfile().host tell which node was chosen.
     */
    static final ServerNode TOKYO = new ServerNode("Tokyo", "127.0.0.11", 8388, "pw");
    static final ServerNode OSAKA = new ServerNode("Osaka", "127.0.0.12", 8389, "pw");

    Application app;
    ServiceController<VpnService> service;
    VpnBinder binder;
    ActivityController<MainActivity> main;

    @BeforeClass
    public static void env() throws Exception {
        TestEnv.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ProfileStore.clear();
        AppConfig.vpnConnected = false;
        AppConfig.sceneStartTime = 0;
        // AppConfig fields are static and live across tests, so each one is reset to a known
        // start: one pool node, TOKYO, and empty other lists.
        AppConfig.sessionTimeout = AppConfig.defaultSessionTimeout;
        AppConfig.recentItems.clear();
        AppConfig.logItems.clear();
        AppConfig.pendingItems.clear();
        AppConfig.pendingItems.add(TOKYO);
        // A non-null prepare result makes VpnService.prepare return an intent, so each connect
        // must go through the permission request.
        ShadowVpnService.setPrepareResult(new Intent());
        service = Robolectric.buildService(VpnService.class).create();
        binder = (VpnBinder) service.get().onBind(new Intent("com.github.shadowsocks.SERVICE"));
        // Without this registration the app's bindService would not reach the binder taken from
        // the built service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnService.class), binder);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        // Dropping services started during setup leaves only those caused by a test's own taps for
        // getNextStartedService.
        shadowOf(app).clearStartedServices();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        service.destroy();
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    MainBinding ui() {
        return main.get().createBinding();
    }

    String status() {
        return ui().statusText.getText().toString();
    }

    void tap() {
        AppConfig.sceneStartTime = 0; // a tap within a second of the last one is ignored
        ui().connectIcon.performClick();
    }

    /** The VPN-permission request the connect launcher made, if any. */
    Intent permission() {
        // Drains the queue and returns the first request with a request code of 0 or more; entries
        // before it are consumed, and null means no such request was made.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(main.get()).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode >= 0) return r.intent;
        }
        return null;
    }

    /** Grants the permission and runs the service start the app asked for on the stand-in. */
    void grantAndStart() {
        // Fails with a null intent if no permission request is pending, so this must follow a tap
        // that made one.
        shadowOf(main.get()).receiveResult(permission(), Activity.RESULT_OK, null);
        idle(0);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VpnService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service on its own, so the intent is delivered to the
        // controller with startId 1.
        service.withIntent(started).startCommand(0, 1);
        idle(0);
    }

    Intent nextStarted(Class<?> screen) {
        // Non-matching intents ahead of the match are consumed and lost.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        return null;
    }

    /** After the connect/disconnect wait the result screen opens; the user comes back to the main screen. */
    Intent openedDetailsAndBack() {
        // 18 s of looper time covers the connect or disconnect wait before DetailsActivity opens.
        idle(18000);
        Intent details = nextStarted(DetailsActivity.class);
        assertNotNull(details);
        main.pause().resume();
        idle(0);
        return details;
    }

    int iconRes() {
        return shadowOf(ui().connectIcon.getDrawable()).getCreatedFromResId();
    }

    CharSequence notification(String key) {
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        return n.extras.getCharSequence(key);
    }

    @Test
    public void tapConnectPicksPoolNodeAndShowsConnectedWithCountdown() {
        tap();
        grantAndStart();
        assertEquals(VpnState.Connected, binder.state.value);
        assertTrue(AppConfig.vpnConnected);
        assertEquals("127.0.0.11", AppState.currentProfile().host);
        assertEquals("Tokyo", notification(Notification.EXTRA_TITLE).toString());
        // Status stays on "connecting" until the details screen has opened and the user has come
        // back.
        assertEquals(app.getString(R.string.sq_connecting), status());

        openedDetailsAndBack();
        assertEquals(app.getString(R.string.sq_connected), status());
        assertEquals(R.drawable.con_yes, iconRes());
        String left = ui().countdownText.getText().toString();
        // Either minute is accepted, because the countdown may already have ticked past a second
        // boundary.
        assertTrue(left, left.startsWith("00:29:") || left.startsWith("00:30:"));
        // Moving the launch time back adds 60 s to the elapsed time, so after the next 1 s tick
        // the display drops to 00:28.
        AppConfig.lastLaunchTime -= 60000; // a minute of the session used
        idle(1000);
        assertTrue(ui().countdownText.getText().toString().startsWith("00:28:"));
    }

    @Test
    public void connectRefusedOrWithoutNodesStartsNothing() {
        tap();
        // sceneStartTime is not reset here, so this second click falls inside the one-second guard
        // and makes no new request.
        ui().connectIcon.performClick(); // double tap: one request only
        Intent perm = permission();
        // The first call consumed the only request, so a second one finds nothing.
        assertNull(permission());
        shadowOf(main.get()).receiveResult(perm, Activity.RESULT_CANCELED, null);
        idle(0);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(app.getString(R.string.sq_to_connect), status());
        main.pause().stop(); // the user leaves the screen while not connected
        assertFalse(main.get().connected);
        assertEquals(android.view.View.GONE, ui().countdownText.getVisibility());
        main.restart().resume();

        // With both pendingItems and logItems empty, the service starts but has no node, so it
        // stops itself.
        AppConfig.pendingItems.clear();
        tap();
        grantAndStart();
        assertEquals(VpnState.Stopped, binder.state.value);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(AppConfig.vpnConnected);

        AppConfig.logItems.add(OSAKA); // second list is used when the first is empty
        tap();
        grantAndStart();
        assertEquals(VpnState.Connected, binder.state.value);
        assertEquals("127.0.0.12", AppState.currentProfile().host);
    }

    @Test
    public void tapWhileConnectedDisconnectsThroughDetails() {
        tap();
        grantAndStart();
        openedDetailsAndBack();

        tap();
        assertEquals(app.getString(R.string.sq_disconnecting), status());
        idle(18000);
        Intent details = nextStarted(DetailsActivity.class);
        // The flag tells DetailsActivity to perform the disconnect when it is created.
        assertTrue(details.getBooleanExtra("sq_disconnect_run", false));
        DetailsActivity screen = Robolectric.buildActivity(DetailsActivity.class, details).create().get();
        idle(0);
        // The screen is created but never destroyed, so unregistering it keeps it from getting
        // events from the shared default EventBus in later tests.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
        assertEquals(VpnState.Stopped, binder.state.value);
        assertFalse(AppConfig.vpnConnected);
        assertEquals(app.getString(R.string.sq_to_connect), status());
        assertEquals(R.drawable.con_no, iconRes());
    }

    void pick(ActivityController<ServerActivity> list, int row) {
        RecyclerView rv = ((ServerBinding) list.get().createBinding()).serverList;
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        // RecyclerView creates view holders only on layout, so a fixed 1000 × 2000 measure and
        // layout are needed before findViewHolderForAdapterPosition returns one.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, exactly), android.view.View.MeasureSpec.makeMeasureSpec(2000, exactly));
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.all_node_layout).performClick();
        // Passes the MainActivity intent that the row click started to the running main screen, as
        // the system would for an existing activity.
        main.newIntent(nextStarted(MainActivity.class));
        idle(0);
    }

    @Test
    public void pickingServerConnectsThenReloadsToNewNode() {
        AppConfig.pendingItems.add(OSAKA);
        ActivityController<ServerActivity> list = Robolectric.buildActivity(ServerActivity.class).setup();
        // With TOKYO and OSAKA pending, row 1 is TOKYO and row 2 is OSAKA.
        pick(list, 2); // row 0 is the smart server
        grantAndStart();
        assertEquals(VpnState.Connected, binder.state.value);
        assertEquals("127.0.0.12", AppState.currentProfile().host);

        pick(list, 1);
        // Switching nodes while connected reuses the running service: no new permission request,
        // no new service start.
        assertNull(permission());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(VpnState.Connected, binder.state.value);
        assertTrue(AppConfig.vpnConnected);
        assertEquals("127.0.0.11", AppState.currentProfile().host);
        assertEquals("Tokyo", notification(Notification.EXTRA_TITLE).toString());
        list.pause().stop().destroy();
    }

    @Test
    public void sessionExpiryClosesTunnel() {
        tap();
        grantAndStart();
        openedDetailsAndBack();
        // The extra 60 s keeps the session alive on the next tick.
        AppConfig.sessionTimeout = AppConfig.defaultSessionTimeout + 60000; // time added
        idle(1000);
        assertEquals(VpnState.Connected, binder.state.value);
        // Moving the launch time back by the whole timeout makes elapsed time reach the limit on
        // the next tick, which stops the tunnel and resets the timeout to its default.
        AppConfig.lastLaunchTime -= AppConfig.sessionTimeout;
        idle(1000);
        assertEquals(VpnState.Stopped, binder.state.value);
        assertFalse(AppConfig.vpnConnected);
        assertEquals(AppConfig.defaultSessionTimeout, AppConfig.sessionTimeout);
        assertEquals(app.getString(R.string.sq_to_connect), status());
    }

    @Test
    public void trafficReachesNotificationAndRates() {
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(1000);
        // -1 cannot come from a byte difference, so the asserts show the rates were actually
        // recomputed.
        AppState.txRate = AppState.rxRate = -1;
        tap();
        grantAndStart();
        ShadowTrafficStats.setTotalTxBytes(1000 + 2048);
        ShadowTrafficStats.setTotalRxBytes(1000 + 4096);
        // Totals rose by 2048 and 4096 bytes within one 1 s tick, so the rates are 2048 and 4096
        // bytes per second.
        idle(1000);
        assertEquals(2048, AppState.txRate);
        assertEquals(4096, AppState.rxRate);
        String text = notification(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.contains(Formatter.formatFileSize(app, 2048) + "/s"));
        assertTrue(text, text.contains(Formatter.formatFileSize(app, 4096) + "/s"));

        idle(1000); // nothing moved: rates drop to 0, totals stay
        assertEquals(0, AppState.txRate);
        String totals = notification(Notification.EXTRA_SUB_TEXT).toString();
        assertTrue(totals, totals.contains(Formatter.formatFileSize(app, 4096)));

        // After the close broadcast the counters are no longer sampled: a large jump in
        // transmitted bytes over 3 s leaves txRate at 0.
        app.sendBroadcast(new Intent("com.github.shadowsocks.CLOSE").setPackage(app.getPackageName()));
        idle(0);
        ShadowTrafficStats.setTotalTxBytes(99999);
        idle(3000);
        assertEquals(0, AppState.txRate);
    }
}
