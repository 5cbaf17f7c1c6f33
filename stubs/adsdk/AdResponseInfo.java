// Stand-in for the Google Mobile Ads SDK (play-services-ads): the response info of a loaded ad (ResponseInfo).
package adsdk;

import ads.AdInfo;

import app.ads2.RemoteResponseInfo;

public class AdResponseInfo implements AdInfo {
    private final RemoteResponseInfo info;

    /**
     * info may be null (a failed remote lookup); both getters then return null.
     */
    public AdResponseInfo(RemoteResponseInfo info) {
        this.info = info;
    }

    @Override
    public String getResponseId() {
        return info == null ? null : info.responseId;
    }

    @Override
    public String getMediationAdapterClassName() {
        return info == null ? null : info.adapterClassName;
    }
}
