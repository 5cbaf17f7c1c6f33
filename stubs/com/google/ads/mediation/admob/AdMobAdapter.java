// Stand-in for the Google Mobile Ads SDK (play-services-ads): the AdMob mediation adapter (only its class is named).
package com.google.ads.mediation.admob;

/**
 * Empty here; the SDK's AdMobAdapter implements its mediation adapter interfaces.
 */
public class AdMobAdapter {
}
