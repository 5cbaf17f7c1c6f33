package app.ui2;

import app.ads.AdResult;

/**
 * Maps AdResult ordinals to switch labels: INSERT_SUCCESS maps to 1 and every other constant to 0.
 */
public abstract class ResultSwitchMap {
   public static final int[] $SwitchMap$app$ads$AdResult;

   static {
      int[] ordinals = new int[AdResult.values().length];
      try {
         ordinals[AdResult.INSERT_SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ads$AdResult = ordinals;
   }
}
