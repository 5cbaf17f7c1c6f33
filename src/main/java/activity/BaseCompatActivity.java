/*
 * Base activity for the screens that exposes a request-code counter and the result registry as
 * fields, so a subclass constructor can register result launchers before onCreate runs.
 */
package activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * AppCompat base of the screens. The two fields let a subclass constructor register an activity
 * result launcher by hand: key "activity_rq#" + mNextLocalRequestCode.getAndIncrement(), then
 * mActivityResultRegistry.register(key, this, contract, callback). ComponentActivity has built its
 * registry before these initialisers run.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {
    /**
     * Starts at 0 and only grows, so every key built from it is unique within one activity
     * instance.
     */
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry mActivityResultRegistry = getActivityResultRegistry();
}
