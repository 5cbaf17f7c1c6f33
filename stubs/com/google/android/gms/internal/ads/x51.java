// Stand-in for the Mobile Ads SDK's bundled Tink proto key serialization (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

import crypto.KeyMaterial;

public final class x51 implements KeyMaterial {
}
