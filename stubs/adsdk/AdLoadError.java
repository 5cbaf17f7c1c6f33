// Stand-in for the Google Mobile Ads SDK (play-services-ads): its load error (LoadAdError).
package adsdk;

/**
 * Public fields only: unlike LoadAdError, this class has no domain, cause or response info.
 */
public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
