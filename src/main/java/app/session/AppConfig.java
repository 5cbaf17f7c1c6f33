/*
 * Process-wide static state for the session and ad screens: scene timing, session timeout, the VPN
 * profile's token and window levels from remote config. fetchWindowConfig reads an encoded string
 * from FirebaseHolder.sqFireConfig, unwraps it with decodeConfig and copies the parsed WindowData
 * fields into the level fields. Until that succeeds, those fields keep the static-block defaults
 * of 1 and true. decodeConfig needs decodeTable to hold an entry for every character it meets,
 * because an unmapped character appends the text null.
 */
package app.session;

import android.util.Base64;

import com.google.gson.Gson;
import com.dalreza.display.frontsq.sqwindow.WindowData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ui.FirebaseHolder;

import app.ads.AdScene;

import app.util.CoreUtils;

import config.FirebaseConfig;

import profile.ProfileRegistry;

import userinfo.UserInfo;
import userinfo.UserRecord;
import java.nio.charset.StandardCharsets;

public abstract class AppConfig {
    /**
     * Character-to-character map that decodeConfig applies to each character of the first decoded
     * text; nothing here fills it.
     */
    public static final LinkedHashMap decodeTable;
    public static final ArrayList pendingItems;
    public static final ArrayList recentItems;
    public static final ArrayList logItems;
    public static boolean firstRun;
    public static boolean sendEnabled;
    public static boolean yuewWindow;
    public static int xdssWindow;
    public static int guwwsLevel;
    public static int nhduwsLevel;
    public static int lksowLevel;
    public static int mnxsdLevel;
    public static int njsuwsLevel;
    public static int mkkowLevel;
    public static int mmksqaLevel;
    public static boolean adsEnabled;
    public static boolean sessionActive;
    public static boolean paused;
    public static boolean resumed;
    public static AdScene currentScene;
    public static long sceneStartTime;
    /**
     * 1,800,000 ms is 30 minutes; sessionTimeout starts at this value.
     */
    public final static int defaultSessionTimeout = 1800000;
    public static int sessionTimeout;
    public static long lastLaunchTime;
    public final static String windowConfigKey = "uuio_02";
    public static boolean vpnConnected;

    /**
     * True once more than one second has passed since sceneStartTime, or when the clock has moved
     * backwards. Example: with a start of 10,000 and a current time of 11,500, the difference
     * 1,500 exceeds 1,000, so the result is stale.
     */
    public static final boolean isStale() {
        return System.currentTimeMillis() - sceneStartTime > 1000L || System.currentTimeMillis() - sceneStartTime < 0L;
    }

    public static final String decodeConfig(String noRecordString) {
        CoreUtils.checkParameterNotNull(noRecordString, "noRecordString");
        // Empty input returns "" without trying to decode.
        if (noRecordString.length() == 0) {
            return "";
        }
        try {
            byte[] firstPass = Base64.decode(noRecordString, Base64.DEFAULT);
            CoreUtils.requireNonNullNamed(firstPass, "decode(...)");
            String decodedText = new String(firstPass, StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            // Each character is mapped through the table, then the first and last 9 characters swap places.
            for (int i = 0; i < decodedText.length(); i++) {
                sb.append(decodeTable.get(Character.valueOf(decodedText.charAt(i))));
            }
            // The text must be at least 18 characters long. For length 20, the result is chars 11
            // to 19, then 9 to 10, then 0 to 8. With fewer than 18, substring throws and the catch
            // returns "".
            byte[] secondPass = Base64.decode(sb.substring(sb.length() - 9) + sb.substring(9, sb.length() - 9) + sb.substring(0, 9), Base64.DEFAULT);
            CoreUtils.requireNonNullNamed(secondPass, "decode(...)");
            return new String(secondPass, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static final String formatElapsed(long ms) {
        if (ms < 0L) {
            return "00:00:00";
        }
        // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so
        // "01:02:05". Hours do not wrap, so 100 hours prints as "100".
        return String.format("%02d:%02d:%02d", ms / 3600000, (ms / 60000) % 60, (ms / 1000) % 60);
    }

    /**
     * Returns "" unless vpnConnected is set and the current profile has a token.
     */
    public static final String getSessionToken() {
        // A null profile returns early. The record is still null-checked below because it is
        // fetched again.
        if (ProfileRegistry.current() == null) {
            return "";
        }
        if (vpnConnected) {
            UserRecord record = ProfileRegistry.current();
            UserInfo userInfo = record != null ? record.info : null;
            if (userInfo != null) {
                String sessionToken = userInfo.token;
                if (sessionToken == null) {
                    return "";
                } else {
                    return sessionToken;
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public static final void fetchWindowConfig() {
        try {
            CoreUtils.checkParameterNotNull(windowConfigKey, "windowConfigKey");
            FirebaseConfig config = FirebaseHolder.sqFireConfig;
            if (config == null) {
                CoreUtils.throwUninitialized("sqFireConfig");
                throw null;
            }
            // Gson turns the "" that decodeConfig returns on failure into null. The next line then
            // throws, and the catch leaves every level unchanged.
            WindowData windowData = new Gson().fromJson(decodeConfig(config.remoteConfig.getString(windowConfigKey)), WindowData.class);
            yuewWindow = windowData.getYuew_w();
            xdssWindow = windowData.getXdss_w();
            guwwsLevel = windowData.getHsalw_pw().getGuwws();
            nhduwsLevel = windowData.getHsalw_pw().getNhduws();
            lksowLevel = windowData.getHsalw_pw().getLksow();
            mnxsdLevel = windowData.getNuws_oa().getMnxsd();
            njsuwsLevel = windowData.getNuws_oa().getNjsuws();
            mkkowLevel = windowData.getNuws_oa().getMkkow();
            mmksqaLevel = windowData.getNuws_oa().getMmksqa();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        decodeTable = new LinkedHashMap();
        pendingItems = new ArrayList();
        recentItems = new ArrayList();
        logItems = new ArrayList();
        firstRun = true;
        sendEnabled = true;
        yuewWindow = true;
        guwwsLevel = 1;
        nhduwsLevel = 1;
        lksowLevel = 1;
        mnxsdLevel = 1;
        njsuwsLevel = 1;
        mkkowLevel = 1;
        mmksqaLevel = 1;
        currentScene = AdScene.SCENE_NA_MAIN;
        // sceneStartTime and lastLaunchTime both start at class-load time, so isStale is false
        // only within the first second.
        sceneStartTime = System.currentTimeMillis();
        sessionTimeout = defaultSessionTimeout;
        lastLaunchTime = System.currentTimeMillis();
    }
}
