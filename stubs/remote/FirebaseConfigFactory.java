// Stand-in for the remote-config SDK's component that hands out the one remote-config instance.
package remote;

import android.content.Context;
import config.FirebaseConfig;

public final class FirebaseConfigFactory {
    private final Context context;
    private FirebaseConfig instance;

    public FirebaseConfigFactory(Context context) {
        this.context = context;
    }

    public synchronized FirebaseConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseConfig(context);
        }
        return instance;
    }
}
