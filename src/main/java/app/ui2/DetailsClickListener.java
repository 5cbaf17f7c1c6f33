/*
 * Routes clicks on the details screen by a fixed action code, branching on the global connection
 * flag. Action 0 loads a native ad, reports one of two stat events, and tries an interstitial,
 * opening MainActivity only when none is shown. Action 1 opens AddTimeActivity. Any other action
 * opens IpInfoActivity or MainActivity.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity;
import com.dalreza.kowwu.peoyw.frontsq.DetailsActivity;
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity;
import com.dalreza.kowwu.peoyw.frontsq.MainActivity;
import app.ads.AdManager;
import app.ads.AdScene;
import app.session.AppConfig;
import app.tracking.AdReporter;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DetailsClickListener implements View.OnClickListener {
    public final int action;
    public final DetailsActivity activity;

    public DetailsClickListener(DetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                AdManager.loadNativeAd(activity);
                // The event name differs by connection state, yet both events carry the same
                // shop_e value.
                if (AppConfig.vpnConnected) {
                    AdReporter.sendStatMap("p2_j8_k1r5", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
                } else {
                    AdReporter.sendStatMap("v1_q6_z0g3", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
                }
                // The flag is read again here, so a change since the report would pick the other
                // scene.
                if (!AdManager.showInsertAd(activity,
                        AppConfig.vpnConnected ? AdScene.SCENE_INS_CONB : AdScene.SCENE_INS_DISB)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // MainActivity receives add_window as the int 4.
                    intent.putExtra("add_window", 4);
                    activity.startActivity(intent);
                }
                return;
            }

            case 1: {
                activity.startActivity(new Intent(activity, AddTimeActivity.class));
                return;
            }

            default: {
                // When connected this opens the IP info screen. Otherwise it sends the user to
                // MainActivity with sq_con set to true.
                if (AppConfig.vpnConnected) {
                    activity.startActivity(new Intent(activity, IpInfoActivity.class));
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("sq_con", true);
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
