/*
 * Activity result callback dispatched by kind. Kind 20 takes the connect contract's Boolean and,
 * when the service did not start, shows the disconnected state on its MainActivity target.
 */
package callback;

import androidx.activity.result.ActivityResultCallback;

import com.dalreza.kowwu.peoyw.frontsq.MainActivity;

/**
 * Receives the result of the connect contract. Kind 20 gets true when the VPN permission was
 * refused and the service was not started.
 */
public final class ConnectResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object target;

    /**
     * For kind 20 the target is cast to MainActivity, so it must be one.
     */
    public ConnectResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Boolean notStarted) {
        // Any other kind throws IllegalArgumentException, so a callback built with a wrong kind
        // fails on its first result.
        switch (this.kind) {
            case 20:
                // false means the service was started; its state callbacks drive the screen.
                if (Boolean.TRUE.equals(notStarted)) {
                    ((MainActivity) this.target).showDisconnected();
                }
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
