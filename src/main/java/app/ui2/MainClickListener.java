/*
 * Handles clicks on the main screen, with the action code set at construction choosing the
 * behaviour. Codes 0 and 1 act only when AppConfig.isStale() is true. They stamp the scene start
 * time, then either send an event and launch an ad task into activity.adJob when the VPN is
 * connected, or call connectNode directly. Codes 2 to 5 open other screens, and any other code
 * opens IpInfoActivity, as code 4 does.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.session.AppConfig;
import app.tracking.AdReporter;

import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity;
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity;
import com.dalreza.kowwu.peoyw.frontsq.MainActivity;
import com.dalreza.kowwu.peoyw.frontsq.ServerActivity;
import com.dalreza.kowwu.peoyw.frontsq.SqSetActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainClickListener implements View.OnClickListener {
   public final int action;
   public final MainActivity activity;

   @Override
   public final void onClick(View view) {
      switch(action) {
         case 0:
            if (AppConfig.isStale()) {
               // The start time is set before either branch runs, so both paths begin from the
               // same stamp.
               AppConfig.sceneStartTime = System.currentTimeMillis();
               if (AppConfig.vpnConnected) {
                  AdReporter.sendStatMap("x3_n6_d0y7", null);
                  // The task runs on the activity's lifecycle scope, and the returned job replaces
                  // whatever adJob held before.
                  activity.adJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> MainSceneTaskKt.runMainSceneTask(activity, c));
               } else {
                  // When not connected, no ad task starts and the node connects at once.
                  activity.connectNode(null);
               }
            }
            break;
         case 1:
            if (AppConfig.isStale()) {
               AppConfig.sceneStartTime = System.currentTimeMillis();
               if (AppConfig.vpnConnected) {
                  AdReporter.sendStatMap("x3_n6_d0y7", null);
                  // Case 1 differs from case 0 only in how the job is built: MainSceneLauncher
                  // creates it from the same lifecycle scope.
                  activity.adJob = new MainSceneLauncher(activity).invoke(LifecycleOwnerKt.getLifecycleScope(activity));
               } else {
                  activity.connectNode(null);
               }
            }
            break;
         case 2:
            // Only the server and settings screens send an event before opening. Codes 4, 5 and
            // the default open their screens without one.
            AdReporter.sendStatMap("f3_z9_l5t0", null);
            Intent serverIntent = new Intent(activity, ServerActivity.class);
            activity.startActivity(serverIntent);
            break;
         case 3:
            AdReporter.sendStatMap("nhds_82_sod", null);
            Intent settingsIntent = new Intent(activity, SqSetActivity.class);
            activity.startActivity(settingsIntent);
            break;
         case 4:
            Intent ipInfoIntent = new Intent(activity, IpInfoActivity.class);
            activity.startActivity(ipInfoIntent);
            break;
         case 5:
            Intent addTimeIntent = new Intent(activity, AddTimeActivity.class);
            activity.startActivity(addTimeIntent);
            break;
         default:
            // Any code outside 0 to 5 falls back to the same screen as code 4.
            Intent defaultIntent = new Intent(activity, IpInfoActivity.class);
            activity.startActivity(defaultIntent);
      }

   }

   public MainClickListener(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}
