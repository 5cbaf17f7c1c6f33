// Stand-in for the VPN engine's foreground-service notification; its callback writes the traffic text.
package app.vpn;

import android.app.Service;

import androidx.core.app.NotificationCompat;

import app.traffic.TrafficNotifier;

import com.dalreza.kowwu.peoyw.R;

public final class NotificationHolder {
    public final Service serviceContext;
    public final NotificationCompat.Builder builder;
    public final TrafficNotifier callback = new TrafficNotifier(1, this);

    public NotificationHolder(Service service, String profileName) {
        this.serviceContext = service;
        this.builder = new NotificationCompat.Builder(service, "service-vpn")
                .setWhen(0)
                .setOngoing(true)
                .setContentTitle(profileName)
                .setSmallIcon(R.drawable.con_yes);
    }
}
