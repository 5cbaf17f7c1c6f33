/*
 * Result contract for starting the VPN. getSynchronousResult asks VpnService.prepare: if no
 * permission is needed, it starts the service at once. Otherwise it stores the permission intent,
 * which createIntent hands to the launcher. parseResult starts the service once the user approves.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

import core.AppState;

/**
 * Asks for the VPN permission and starts the service once it is granted. The result is true when
 * the service was not started.
 */
public final class ConnectContract extends ActivityResultContract<Void, Boolean> {
    // The permission intent from the last prepare call, handed out once by createIntent.
    public Intent pending;

    @Override
    public final ActivityResultContract.SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        // prepare returns null when this app may already run a VPN; otherwise it returns the
        // system consent intent.
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            this.pending = intent;
            // Returning null makes the launcher call createIntent and show the consent screen.
            return null;
        }
        // Permission already held: no screen to show.
        AppState.startService();
        return new ActivityResultContract.SynchronousResult<>(false);
    }

    @Override
    public final Intent createIntent(Context context, Void input) {
        // pending is cleared when handed out, so a second createIntent without a new prepare
        // returns null.
        Intent intent = this.pending;
        this.pending = null;
        return intent;
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        // Any other code, such as a cancelled dialog, returns true, so kind 20's callback shows
        // the disconnected state.
        if (resultCode == Activity.RESULT_OK) {
            AppState.startService();
            return false;
        }
        return true;
    }
}
