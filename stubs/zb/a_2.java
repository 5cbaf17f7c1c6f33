// Stand-in for the logger the VPN engine's code logs through (warning level, arguments joined).
package zb;

import android.util.Log;

public final class a_2 {
    public static void f(Object[] args) {
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(arg);
        }
        Log.w("VpnEngine", sb.toString());
    }

    /**
     * Ends a log call; nothing more is written.
     */
    public static void e() {
    }
}
