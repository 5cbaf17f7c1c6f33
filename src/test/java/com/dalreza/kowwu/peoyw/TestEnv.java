/*
 * Holds the state that every test class shares, in static fields. start creates the local server
 * and the remote-config file once per JVM, then points the app's system properties at them on
 * every call. encode and remoteConfig write config values in the form the app decodes,
 * fetchRemoteConfig makes the app fetch them at once, and idleUntil pumps the main looper while it
 * waits.
 */
package com.dalreza.kowwu.peoyw;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import standin.LocalServer;

/**
 * What the tests share: one local stand-in server for the node pool, tracking and cloak endpoints, the
 * remote-config file, and the settings that point the app at them. Call {@link #start()} from a
 * {@code @BeforeClass}, before the application's classes read the settings.
 */
public final class TestEnv {

    public static final String POOL_PATH = "/pool/";
    public static final String REPORT_PATH = "/report/";
    public static final String CLOAK_PATH = "/cloak/";

    public static LocalServer server;
    public static File remoteConfigFile;

    private TestEnv() {
    }

    public static synchronized void start() throws IOException {
        // Only the first call creates the server and the file, and later calls reuse them, so
        // every test class talks to the same server.
        if (server == null) {
            server = new LocalServer();
            remoteConfigFile = File.createTempFile("remote-config", ".json");
            remoteConfigFile.deleteOnExit();
            // The file starts as an empty JSON object, so a fetch made before any test writes it
            // finds no values.
            Files.write(remoteConfigFile.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        }
        // The properties are set again on every call, in case something cleared them between
        // classes.
        System.setProperty("sq.nodepool.url", server.url(POOL_PATH));
        System.setProperty("sq.report.url", server.url(REPORT_PATH));
        System.setProperty("sq.cloak.url", server.url(CLOAK_PATH));
        System.setProperty("sq.remoteconfig.file", remoteConfigFile.getAbsolutePath());
    }

    /** Encodes a value the way AppConfig.decodeConfig reads it with the stand-in key of stubs/decodelib. */
    public static String encode(String json) {
        Base64.Encoder b64 = Base64.getEncoder();
        String inner = b64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
        int n = inner.length();
        // Swaps the first and last 9 characters around the middle: with n = 24, it gives chars 15
        // to 23, then 9 to 14, then 0 to 8. A value must encode to at least 18 Base64 characters
        // (13 or more UTF-8 bytes), or substring throws.
        String rotated = inner.substring(n - 9) + inner.substring(9, n - 9) + inner.substring(0, 9);
        return b64.encodeToString(rotated.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the fetched remote-config layer: each value is encoded as the app expects. */
    public static void remoteConfig(Map<String, String> plainValues) throws IOException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> e : plainValues.entrySet()) {
                // Keys are written as they are, and only the values are encoded.
                json.put(e.getKey(), encode(e.getValue()));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        // The whole file is replaced each time, so keys from an earlier call that are not in this
        // map are dropped.
        Files.write(remoteConfigFile.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes the fetched remote-config layer and makes the app fetch it now: the settings the app applies
     * allow one fetch in 30 minutes, so the fetch interval is set to 0 first, as a debug build would.
     */
    public static void fetchRemoteConfig(Map<String, String> plainValues) throws Exception {
        remoteConfig(plainValues);
        config.FirebaseConfig config = app.ui.FirebaseHolder.sqFireConfig;
        androidx.emoji2.text.FetchSettings settings = new androidx.emoji2.text.FetchSettings();
        // Setting the interval to 0 lets this fetch go ahead even if another fetch ran less than
        // 30 minutes ago.
        settings.minimumFetchIntervalSeconds = 0L;
        config.applySettings(settings);
        tasks.TaskHelper.Task task = config.fetchAndActivate();
        // Waits up to 5 s of wall time. A timeout or a failed task throws, and on a timeout the
        // cause may be null.
        if (!idleUntil(task::isComplete, 5000) || !task.isSuccessful()) {
            throw new IllegalStateException("remote config fetch failed", task.getException());
        }
    }

    /** Starts ProcessLifecycleOwner as the manifest's provider does on a device. */
    public static void startLifecycleProvider() {
        // The authority must be the one the manifest gives the provider for this application id.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.dalreza.kowwu.peoyw.androidx-startup");
    }

    /** Runs the main looper until the condition holds or the time is up; true if it held. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        // One last pass runs after the deadline, so a condition that became true during the final
        // sleep still counts.
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }
}
