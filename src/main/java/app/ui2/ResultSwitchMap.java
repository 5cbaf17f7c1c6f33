package app.ui2;

import app.ads.AdEventType;

/**
 * Maps AdResult ordinals to switch labels: INSERT_SUCCESS maps to 1 and every other constant to 0.
 */
public abstract class ResultSwitchMap {
   public static final int[] $SwitchMap$app$ads$AdResult;

   static {
      int[] ordinals = new int[AdEventType.values().length];
      try {
         ordinals[AdEventType.INSERT_SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ads$AdResult = ordinals;
   }
}
