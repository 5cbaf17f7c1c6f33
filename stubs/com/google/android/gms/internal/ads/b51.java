// Stand-in for the Mobile Ads SDK's bundled Tink parameters serializer interface (play-services-ads, not on the
// class path).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface b51 {
    h51 i(j21 parameters) throws GeneralSecurityException;
}
