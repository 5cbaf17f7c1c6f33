// Stand-in for the VPN engine's notification channel set-up (channels service-vpn, service-proxy, service-transproxy).
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {

    private NotificationChannels() {
    }

    public static void prepare() {
    }

    public static NotificationChannel vpn(CharSequence name, int importance) {
        return new NotificationChannel("service-vpn", name, importance);
    }

    public static NotificationChannel proxy(CharSequence name) {
        return new NotificationChannel("service-proxy", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel transProxy(CharSequence name) {
        return new NotificationChannel("service-transproxy", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** Removes the channel the engine no longer uses. */
    public static void registerGroup(NotificationManager manager) {
        manager.deleteNotificationChannel("service-nat");
    }
}
