/*
 * Handles clicks on the add-time screen by a fixed action code. Action 0 loads a native ad,
 * reports a stat event carrying the connection flag, and tries an interstitial, finishing the
 * activity only when none is shown. Any other action opens MainActivity with the sq_con extra set
 * to true.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity;
import com.dalreza.kowwu.peoyw.frontsq.MainActivity;
import app.ads.AdManager;
import app.ads.AdScene;
import app.session.AppConfig;
import app.tracking.AdReporter;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AddTimeClickListener implements View.OnClickListener {
    public final int action;
    public final AddTimeActivity activity;

    public AddTimeClickListener(AddTimeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                AdManager.loadNativeAd(activity);
                // String.valueOf sends the flag as "true" or "false" under the key shop_e.
                AdReporter.sendStatMap("q8_w5_j2y4", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
                // When showInsertAd returns true the activity stays open here.
                if (!AdManager.showInsertAd(activity, AdScene.SCENE_INS_AB)) {
                    activity.finish();
                }
                return;
            }

            default: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("sq_con", true);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
