// Stand-in for the remote-config SDK (not served): a defaults layer set from the app's own parse of its
// defaults XML, and a fetched layer read on each fetch from the local JSON file (key -> string value) named
// by the setting sq.remoteconfig.file. Lookups go active -> default -> "". Values are returned as stored.
package config;

import android.content.Context;
import androidx.emoji2.text.FetchSettings;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import remotestore.ConfigValues;
import tasks.TaskHelper;

public final class FirebaseConfig {
    public final Context context;
    public final Executor executor;
    public final Cache defaultsCache = new Cache();
    public final Values remoteConfig = new Values();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private long minimumFetchIntervalMillis = 43200L * 1000L;
    private long lastFetch = -1L;

    public FirebaseConfig(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "remote-config");
            t.setDaemon(true);
            return t;
        });
    }

    public void applySettings(FetchSettings settings) {
        synchronized (this) {
            minimumFetchIntervalMillis = settings.minimumFetchIntervalSeconds * 1000L;
        }
    }

    /** Fetches the layer from the setting's file (if due) and makes it active; true when values changed. */
    public TaskHelper.Task fetchAndActivate() {
        return TaskHelper.callOn(() -> {
            synchronized (this) {
                long now = System.currentTimeMillis();
                if (lastFetch >= 0 && now - lastFetch < minimumFetchIntervalMillis) {
                    return false;
                }
                Map<String, String> fetched = new HashMap<>();
                // The fetched layer comes from a local JSON file named by a system property,
                // unlike Firebase Remote Config, which fetches from its backend.
                String path = System.getProperty("sq.remoteconfig.file");
                if (path != null && new File(path).isFile()) {
                    JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        fetched.put(key, json.getString(key));
                    }
                }
                lastFetch = now;
                boolean changed = !fetched.equals(active);
                active.clear();
                active.putAll(fetched);
                return changed;
            }
        }, executor);
    }

    private synchronized String lookup(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public final class Cache {
        public TaskHelper.Task store(ConfigValues values) {
            synchronized (FirebaseConfig.this) {
                defaults.clear();
                JSONObject configs = values.getConfigs();
                for (Iterator<String> keys = configs.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    defaults.put(key, configs.optString(key));
                }
            }
            return TaskHelper.completed(values);
        }
    }

    public final class Values {
        public String getString(String key) {
            return lookup(key);
        }

        /**
         * Returns the stored string, unlike Firebase Remote Config, whose getValue gives a
         * FirebaseRemoteConfigValue that can be read as several types.
         */
        public String getValue(String key) {
            return lookup(key);
        }
    }
}
