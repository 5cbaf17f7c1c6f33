// Stand-in for the remote-config SDK's settings task: kind 2 applies the fetch settings to the instance.
package common;

import androidx.emoji2.text.FetchSettings;
import config.FirebaseConfig;
import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable<Void> {
    private final FirebaseConfig config;
    private final int kind;
    private final FetchSettings settings;

    public ConfigFetchTask(FirebaseConfig config, int kind, FetchSettings settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 2) {
            config.applySettings(settings);
        }
        return null;
    }
}
