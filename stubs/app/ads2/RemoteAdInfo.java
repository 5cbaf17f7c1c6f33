// Stand-in for the Mobile Ads SDK's remote video-controller info interface (play-services-ads, not on the class path).
package app.ads2;

public interface RemoteAdInfo {
}
