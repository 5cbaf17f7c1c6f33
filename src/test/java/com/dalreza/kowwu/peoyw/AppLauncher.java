/*
 * Runs the app from launcher to connect in one Robolectric test and prints each screen. run
 * answers the pool request, fetches the config, registers Play services and asks them again, and
 * binds the VPN service. It then waits for the splash to start MainActivity, builds MainActivity
 * from that intent, taps connect and feeds the recorded service start to the service.
 */
package com.dalreza.kowwu.peoyw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.install.InstallReferrerListener;
import app.prefs.PrefsManager;
import app.session.AdIdFetcher;
import app.vpn.VpnBinder;
import com.android.installreferrer.api.InstallReferrerClient;
import com.dalreza.kowwu.peoyw.frontsq.LoadingActivity;
import com.dalreza.kowwu.peoyw.frontsq.MainActivity;
import com.github.shadowsocks.bg.VpnService;
import core.AppState;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Starts the app as its users do, with Robolectric as the host: the local stand-in servers (node pool and
 * tracking) and the remote-config file, the launcher intent to the splash, on to the main screen, and a
 * connect to a stand-in node. Prints what each screen shows. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @BeforeClass
    public static void servers() throws Exception {
        TestEnv.start();
    }

    @Test
    public void run() throws Exception {
        // Registered before anything starts, so the app's first pool request already gets this 200
        // answer in TestEnv.encode form.
        TestEnv.server.answer(TestEnv.POOL_PATH, 200, TestEnv.encode("{\"cBDIQ\":200,\"nbTXL\":\"ok\",\"RNziB\":{"
                + "\"YASJV\":[{\"oVyUR\":\"stand-in-password\",\"WUaBy\":\"Stand-in node\"}],\"WgQdX\":\"\","
                + "\"sRrQX\":\"127.0.0.1\",\"IWpVu\":8388,\"eMdHL\":8390}}"));
        Map<String, String> config = new LinkedHashMap<>();
        // The open cold and hot, interstitial INS_CON and INS_DIS, and native NA_MAIN and NA_CON
        // scene keys, as AdRulesTest maps them, are set to su. The others are empty.
        config.put("squ_wt_toshow", "{\"squ_wtop_id\":[\"ca-app-pub-100/1\"],\"squ_wtop_sh\":{\"squ_wtop_sh_clod\":\"su\","
                + "\"squ_wtop_sh_hot\":\"su\"},\"squ_wtcp_id\":[\"ca-app-pub-100/2\"],\"squ_wtcp_sh\":{\"squ_wtcp_sh_vi\":\"su\","
                + "\"squ_wtcp_sh_vib\":\"\",\"squ_wtcp_sh_vd\":\"su\",\"squ_wtcp_sh_vdb\":\"\",\"squ_wtcp_sh_add\":\"\","
                + "\"squ_wtcp_sh_addb\":\"\",\"squ_wtcp_sh_svb\":\"\",\"squ_wtcp_sh_stb\":\"\"},\"squ_wtys_id\":[\"ca-app-pub-100/3\"],"
                + "\"squ_wtys_sh\":{\"squ_wtys_sh_ho\":\"su\",\"squ_wtys_sh_vi\":\"su\",\"squ_wtys_sh_vd\":\"\",\"squ_wtys_sh_add\":\"\"}}");
        config.put("uuio_02", "{\"yuew_w\":true,\"xdss_w\":3,\"hsalw_pw\":{\"guwws\":1,\"nhduws\":1,\"lksow\":1},"
                + "\"nuws_oa\":{\"mnxsd\":1,\"njsuws\":1,\"mkkow\":1,\"mmksqa\":1}}");
        TestEnv.fetchRemoteConfig(config);
        TestEnv.startLifecycleProvider();
        SquirrelApplication app = (SquirrelApplication) RuntimeEnvironment.getApplication();

        // the device's Play services: the referrer and ad-id services the real clients bind; the app asked both
        // during onCreate, before they could be registered, so they are asked again as the app does
        PlayServicesStandIn.installReferrerService(app, "utm_source=launcher&utm_medium=cpc", 1700000000L, 1700000060L, "1.0");
        PlayServicesStandIn.installAdIdService(app, "38400000-8cf0-11bd-b23e-10b96e40000d", false);
        InstallReferrerClient referrer = InstallReferrerClient.newBuilder(app).build();
        referrer.startConnection(new InstallReferrerListener(referrer));
        // invokeSuspend runs directly on a plain thread, so a blocking fetch does not hold the
        // test thread. The wait below allows it 10 s.
        Thread adId = new Thread(() -> new AdIdFetcher(app, null).invokeSuspend(kotlin.Unit.INSTANCE));
        adId.start();
        // The result is ignored, so a fetch still running after 10 s does not fail the run.
        TestEnv.idleUntil(() -> !adId.isAlive(), 10000);
        System.out.println("[play] referrer " + PrefsManager.prefs().getString("sq_chan_string", "")
                + ", ad id " + PrefsManager.prefs().getString("sq_ga_id", ""));

        // the VPN engine stand-in, bound as the service intent asks
        ServiceController<VpnService> service = Robolectric.buildService(VpnService.class).create();
        // The binder is cast to VpnBinder and registered for the service's component, so a
        // bindService from the app to it receives this binder.
        VpnBinder binder = (VpnBinder) service.get().onBind(new Intent("com.github.shadowsocks.SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnService.class), binder);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LoadingActivity> splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup();
        print("splash", splash.get());
        Intent toMain = null;
        // Runs up to 40 steps of 500 ms, 20 s of looper time in all. Each step drains all recorded
        // starts and keeps the last one aimed at MainActivity.
        for (int i = 0; i < 40 && toMain == null; i++) {
            idle(500);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    toMain = next;
                }
            }
        }
        if (toMain == null) {
            throw new AssertionError("the splash did not go on to the main screen");
        }
        splash.pause().stop();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        idle(0);
        print("main", main.get());
        save(main.get(), "main");

        // connect: tap, grant the VPN permission, run the start the app asked for on the stand-in
        ShadowVpnService.setPrepareResult(new Intent());
        // Earlier service starts are cleared, so the next one read is the connect's.
        shadowOf(app).clearStartedServices();
        main.get().createBinding().connectIcon.performClick();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(main.get()).getNextStartedActivityForResult()) != null; ) {
            shadowOf(main.get()).receiveResult(r.intent, Activity.RESULT_OK, null);
        }
        idle(0);
        Intent start = shadowOf(app).getNextStartedService();
        // With no recorded start the service gets no command, and the printed state shows it.
        if (start != null) {
            service.withIntent(start).startCommand(0, 1);
        }
        idle(18000);
        // Pause and resume run MainActivity's lifecycle callbacks again before the second print.
        main.pause().resume();
        idle(1000);
        System.out.println("[vpn] state " + binder.state.value + ", profile " + (AppState.currentProfile() == null ? "none"
                : AppState.currentProfile().host + ":" + AppState.currentProfile().remotePort));
        print("main, after connect", main.get());
        save(main.get(), "main-connected");
        System.out.println("[server] requests received: " + TestEnv.server.received().size());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        walk(activity.getWindow().getDecorView(), "  ");
    }

    private static void walk(View view, String indent) {
        // Views that are not VISIBLE (invisible or gone) are skipped, together with everything
        // under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids whose top byte is 0x7f, the app's own resource package, get names.
        // NO_ID is -1, and framework ids have another top byte.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        // Text views with text print their id or "text", and other clickable views with an app id
        // print as controls. The rest print nothing but are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (id == null ? "text" : id) + ": " + ((TextView) view).getText());
        } else if (id != null && view.isClickable()) {
            System.out.println(indent + id + " [control]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** Saves a picture of the screen where the machine's graphics allow it; nothing depends on it. */
    private static void save(Activity activity, String name) {
        try {
            View root = activity.getWindow().getDecorView();
            // A window never laid out has width 0, and createBitmap rejects a 0 size, so nothing
            // is saved.
            if (root.getWidth() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/" + name + ".png");
            // The mkdirs result is ignored; a failure shows up as the stream's exception, which is
            // caught below.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        } catch (Throwable e) {
            System.out.println("(no screenshot: " + e + ")");
        }
    }
}
