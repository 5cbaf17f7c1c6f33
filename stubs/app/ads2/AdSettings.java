// Stand-in for the Mobile Ads SDK's ad settings value (play-services-ads, not on the class path); only its type is used.
package app.ads2;

public final class AdSettings {
}
