// Stand-in for the Mobile Ads SDK's bundled Tink legacy proto key (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class v51 {
    public final Object idRequirement;

    public v51(Object idRequirement) {
        this.idRequirement = idRequirement;
    }
}
