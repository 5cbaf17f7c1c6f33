/*
 * Wraps a LoadingActivity, and finishLoading only forwards to its loadAd method.
 */
package app.ui2;

import com.dalreza.kowwu.peoyw.frontsq.LoadingActivity;

public final class LoadingFinisher {
   public final LoadingActivity activity;

   public final void finishLoading() {
      this.activity.loadAd();
   }

   public LoadingFinisher(LoadingActivity activity) {
      this.activity = activity;
   }
}
