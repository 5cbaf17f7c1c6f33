// Stand-in for the Mobile Ads SDK's bundled Tink serialization registry (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class y41 {
}
