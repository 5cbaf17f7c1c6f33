// Stand-in for the Mobile Ads SDK's ad view owner (play-services-ads, not on the class path): its video controller
// and its remote ad service.
package app.ads2;

public class AdOwner {
    public f.d_2 callback;
    /** May be null. */
    public RemoteAdService remote;

    public AdOwner(f.d_2 callback, RemoteAdService remote) {
        this.callback = callback;
        this.remote = remote;
    }
}
