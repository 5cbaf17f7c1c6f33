// Stand-in for the Mobile Ads SDK's remote ad manager interface (play-services-ads, not on the class path).
package app.ads2;

public interface RemoteAdService {
    RemoteAdInfo getRemoteInfo();
}
