/*
 * Settings screen whose back, rate, share and privacy buttons each get a listener told apart by an
 * index. A back press sends a stat event and then tries an interstitial ad for the settings scene.
 * The screen closes either right away or in receiveEvent once that ad is dismissed. The dismissal
 * is only seen while the activity is registered with EventBus, between onStart and onStop.
 */
package com.dalreza.kowwu.peoyw.frontsq;

import android.os.Bundle;
import android.view.KeyEvent;

import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.SqAdEvent;
import app.factory.ComponentFactory;
import app.session.AppConfig;
import app.session.BaseScreenActivity;
import app.ui2.SettingsClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import layouts.SettingsBinding;
import app.tracking.AdReporter;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SqSetActivity extends BaseScreenActivity {
    /**
     * Built on first access and reused, so each createBinding call in onCreate returns the same
     * binding.
     */
    public final Lazy binding = LazyKt.lazy(new ComponentFactory(7, this));
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createBinding().backButton.setOnClickListener(new SettingsClickListener(this, 0));
        createBinding().rateButton.setOnClickListener(new SettingsClickListener(this, 1));
        createBinding().shareButton.setOnClickListener(new SettingsClickListener(this, 2));
        createBinding().privacyButton.setOnClickListener(new SettingsClickListener(this, 3));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The map reports the VPN state as a string, e.g. {shop_e="false"} when disconnected.
            AdReporter.sendStatMap("ngs_w_9w", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
            // Back is always consumed. Without an ad the screen finishes now; with one,
            // receiveEvent finishes it on INSERT_DISMISS.
            var adShown = AdManager.showInsertAd(this, AdScene.SCENE_INS_SETB);
            if (!adShown) {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }
    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(final SqAdEvent sqAdEvent) {
        switch (sqAdEvent.eventType) {
            case INSERT_DISMISS:
                // Ads from other scenes leave this screen open.
                if (AdScene.SCENE_INS_SETB == sqAdEvent.adScene) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final SettingsBinding createBinding() {
        return (SettingsBinding) binding.getValue();
    }
}
