// Stand-in for an outside SDK's core holder (the Facebook SDK's application context accessor, not on the class path).
package sdk;

import android.content.Context;

import com.dalreza.kowwu.peoyw.SquirrelApplication;

public final class SdkCore {
    private SdkCore() {}

    /** The app's application context. */
    public static Context getApplicationContext() {
        return SquirrelApplication.Companion.getAppContext();
    }
}
