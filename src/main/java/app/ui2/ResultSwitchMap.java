package app.ui2;

import app.ads.AdEventType;

/**
 * Maps AdEventType ordinals to switch labels: INSERT_SUCCESS maps to 1, every other constant to 0.
 */
public abstract class ResultSwitchMap {
   public static final int[] caseByOrdinal;

   static {
      int[] ordinals = new int[AdEventType.values().length];
      try {
         ordinals[AdEventType.INSERT_SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      caseByOrdinal = ordinals;
   }
}
