// Stand-in for the Mobile Ads SDK's bundled Tink key parser interface (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import crypto.KeyMaterial;

public interface z41 {
    Object d(KeyMaterial key) throws GeneralSecurityException;
}
