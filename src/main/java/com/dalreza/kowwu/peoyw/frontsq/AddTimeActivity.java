package com.dalreza.kowwu.peoyw.frontsq;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.ads.AdEventType;
import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.SqAdEvent;
import app.binding.AddTimeBinding;
import app.install.ReferrerTracker;
import app.session.AppConfig;
import app.session.BaseScreenActivity;
import app.tracking.AdReporter;
import app.ui2.AddTimeAnimation;
import app.ui2.AddTimeBindingLambda;
import app.ui2.AddTimeClickListener;
import app.ui2.AddTimeCountdown;
import app.ui2.AddTimeDialogCheck;
import app.ui2.AddTimeSceneCheck;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The ad flow here is driven by SqAdEvent posts that arrive only between onStart and onStop.
 */
public final class AddTimeActivity extends BaseScreenActivity {
    public final Lazy binding;
    public boolean isResumed;
    public final Lazy<android.animation.ObjectAnimator> loadingAnimator;

    public AddTimeActivity() {
        super();
        this.binding = LazyKt.lazy(new AddTimeBindingLambda(this, 0));
        this.loadingAnimator = LazyKt.lazy(new AddTimeBindingLambda(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdReporter.sendStatMap("z1_b3_n8r2", null);
        createBinding().backButton.setOnClickListener(new AddTimeClickListener(this, 0));
        createBinding().reconnectButton.setOnClickListener(new AddTimeClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        getIpInfoModel().dismiss();
        this.loadingAnimator.getValue().cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && createBinding().loadingView.getVisibility() == View.VISIBLE) {
            // The back key is swallowed while the loading view is showing.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdManager.loadNativeAd(this);
            AdReporter.sendStatMap("q8_w5_j2y4", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
            // If no interstitial shows, the activity finishes now; otherwise the SCENE_INS_AB
            // event in receiveEvent finishes it later.
            if (!AdManager.showInsertAd(this, AdScene.SCENE_INS_AB)) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This is paired with the EventBus call in onStop, which limits receiveEvent to the
        // started period.
        EventBus.getDefault().register(this);
        AdManager.loadNativeAd(this);
        new AddTimeAnimation(this).invoke(LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The count check skips the clearing call when adContainer is already empty.
        if (createBinding().adContainer.getChildCount() > 0) {
            createBinding().adContainer.removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(SqAdEvent sqAdEvent) {
        // A dismissed interstitial acts by its scene, a loaded native ad reruns the scene check, and a
        // native click clears the ad container.
        AdEventType eventType = sqAdEvent.eventType;
        if (eventType == AdEventType.INSERT_DISMISS) {
            if (AdScene.SCENE_INS_A == sqAdEvent.adScene) {
                showAd();
            } else if (AdScene.SCENE_INS_AB == sqAdEvent.adScene) {
                finish();
            }
        } else if (eventType == AdEventType.NATIVE_SUCCESS) {
            new AddTimeSceneCheck(this).invoke(LifecycleOwnerKt.getLifecycleScope(this));
        } else if (eventType == AdEventType.NATIVE_CLICK && createBinding().adContainer.getChildCount() > 0) {
            createBinding().adContainer.removeAllViews();
        }
    }

    public final void showAd() {
        AdReporter.sendStatMap("t7_l9_k3c2", null);
        this.isResumed = true;
        // Each call adds one default amount, so with a default of 300 a timeout of 600 becomes
        // 900.
        AppConfig.sessionTimeout += AppConfig.defaultSessionTimeout;
        // The dialog check runs only when yuewWindow and vpnConnected are both true and no VPN
        // guide is needed.
        if (AppConfig.yuewWindow && AppConfig.vpnConnected && !ReferrerTracker.needsVpnGuide()) {
            new AddTimeDialogCheck(this, 3).invoke(LifecycleOwnerKt.getLifecycleScope(this));
        }
        new AddTimeCountdown(this).invoke(LifecycleOwnerKt.getLifecycleScope(this));
        new AddTimeSceneCheck(this).invoke(LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public final AddTimeBinding createBinding() {
        return (AddTimeBinding) this.binding.getValue();
    }
}
