// Stand-in for the Google Mobile Ads SDK (play-services-ads): the native ad loader builder (AdLoader.Builder).
package app.adload;

import android.content.Context;

import app.ads2.NativeAdLoader;

public class NativeAdLoaderBuilder {
    public final NativeAdLoader loader = new NativeAdLoader();
    private final Context context;
    private final String adUnitId;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderInstance build() {
        return new AdLoaderInstance(context, adUnitId, loader);
    }
}
