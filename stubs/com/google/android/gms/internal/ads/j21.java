// Stand-in for the Mobile Ads SDK's bundled Tink Parameters base class (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

/**
 * Empty here; Tink's Parameters class declares an abstract hasIdRequirement method.
 */
public abstract class j21 {
}
