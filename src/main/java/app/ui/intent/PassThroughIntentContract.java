/*
 * Launches a caller-supplied Intent unchanged and wraps the returned code and data in an
 * ActivityResult.
 */
package app.ui.intent;

import android.content.Intent;

import androidx.activity.n_2;
import androidx.activity.result.ActivityResult;

import results.ResultContract;

/** Contract that launches the given intent as it is. */
public final class PassThroughIntentContract extends ResultContract {
    @Override
    public final Intent createIntent(n_2 context, Object input) {
        // The input must be an Intent; anything else throws ClassCastException.
        return (Intent) input;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new ActivityResult(resultCode, intent);
    }
}
