// Stand-in for an R8-renamed copy of androidx.activity's ActivityResultContract (its context type is R8-renamed
// too, so the served class does not fit).
package results;

import android.content.Intent;

import androidx.activity.n_2;

public abstract class ResultContract {
    public abstract Intent createIntent(n_2 context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);
}
