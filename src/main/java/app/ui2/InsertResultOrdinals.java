package app.ui2;

import app.ads.AdEventType;

/**
 * Switch lookup for AdEventType. Entries that are not mapped stay 0, which matches no case.
 */
public abstract class InsertResultOrdinals {
	public static final int[] caseByOrdinal;

	static {
		// Sized from values(), so every ordinal is a valid index.
		int[] ordinals = new int[AdEventType.values().length];
		try {
			// Maps INSERT_DISMISS to switch case 1
			ordinals[AdEventType.INSERT_DISMISS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		caseByOrdinal = ordinals;
	}
}
