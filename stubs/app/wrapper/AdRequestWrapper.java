// Stand-in for the Google Mobile Ads SDK (play-services-ads): the ad request (AdRequest), built from a request builder.
package app.wrapper;

import app.ads2.AdRequestParams;

public class AdRequestWrapper {
    public final AdRequestParams params;

    public AdRequestWrapper(TaggedWrapper builder) {
        this.params = (AdRequestParams) builder.target;
    }
}
