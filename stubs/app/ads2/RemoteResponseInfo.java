// Stand-in for the Google Mobile Ads SDK (play-services-ads): the remote response info of a loaded ad.
package app.ads2;

public class RemoteResponseInfo {
    public final String responseId;
    public final String adapterClassName;

    public RemoteResponseInfo(String responseId, String adapterClassName) {
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
    }
}
