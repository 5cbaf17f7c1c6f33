/*
 * Static access to the application's shared preferences and context. Both are read from the
 * application's companion on every call, not cached here.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import com.dalreza.kowwu.peoyw.SquirrelApplication;

/**
 * The app's preferences file and context, as SquirrelApplication sets them in onCreate.
 */
public final class PrefsManager {

    private PrefsManager() {
    }

    public static SharedPreferences prefs() {
        return SquirrelApplication.Companion.getSharedPreferences();
    }

    /**
     * getPrefs and getContext only forward to prefs and context, so each pair returns the same
     * object.
     */
    public static SharedPreferences getPrefs() {
        return prefs();
    }

    public static Context context() {
        return SquirrelApplication.Companion.getAppContext();
    }

    public static Context getContext() {
        return context();
    }
}
