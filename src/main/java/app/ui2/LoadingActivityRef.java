/*
 * Holds a LoadingActivity in a final field set once by the constructor.
 */
package app.ui2;

import com.dalreza.kowwu.peoyw.frontsq.LoadingActivity;

public final class LoadingActivityRef {
   public final LoadingActivity activity;

   public LoadingActivityRef(LoadingActivity activity) {
      this.activity = activity;
   }
}
