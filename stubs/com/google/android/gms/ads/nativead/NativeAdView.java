// Stand-in for the Google Mobile Ads SDK (play-services-ads): the root view of a native ad layout.
// setNativeAd makes each registered asset view report a click on the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.kn;

import nativead.NativeAdHolder;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;
    private NativeAdHolder nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public void setNativeAd(NativeAdHolder ad) {
        this.nativeAd = ad;
        final kn shown = (kn) ad;
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.click();
            }
        };
        // Only clicks are wired, and only on asset views set before this call; no impression is
        // ever recorded, unlike the SDK's NativeAdView.
        for (View asset : new View[]{headlineView, bodyView, callToActionView, iconView, mediaView}) {
            if (asset != null) {
                asset.setOnClickListener(click);
            }
        }
    }
}
