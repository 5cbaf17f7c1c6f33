/*
 * Handles clicks on the settings screen, with the action code set at construction. Code 0 reports
 * the VPN state and tries the settings insert ad. Code 1 opens the app's store page through a
 * market link, and code 2 shares the store link through a chooser. Any other code opens the
 * privacy page in a viewer.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AdManager;
import app.ads.AdScene;
import app.session.AppConfig;

import com.dalreza.kowwu.peoyw.R;
import com.dalreza.kowwu.peoyw.frontsq.SqSetActivity;
import app.tracking.AdReporter;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SettingsClickListener implements View.OnClickListener {
   public final int action;
   public final SqSetActivity activity;

   @Override
   public final void onClick(View v) {
      switch(action) {
         case 0:
            // The connection flag is sent as the string true or false.
            AdReporter.sendStatMap("ngs_w_9w", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
            // The activity finishes here only when showInsertAd returns false.
            if (!AdManager.showInsertAd(activity, AdScene.SCENE_INS_SETB)) {
               activity.finish();
            }
            break;
         case 1:
            // The link is built from the running package name, so it follows whatever package the
            // app is installed under.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(rateIntent);
            break;
         case 2:
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            String appName = activity.getString(R.string.app_name);
            // The chooser title combines a fixed prefix with the app name read from resources.
            activity.startActivity(Intent.createChooser(shareIntent, "Share " + appName));
            break;
         default:
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/")));
      }

   }

   public SettingsClickListener(SqSetActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}
