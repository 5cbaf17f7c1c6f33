package com.dalreza.kowwu.peoyw.frontsq;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ads.AdEventType;
import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.SqAdEvent;
import app.binding.IpInfoBinding;
import app.install.ReferrerTracker;
import app.session.AppConfig;
import app.session.BaseScreenActivity;
import app.tracking.AdReporter;
import app.ui.ClickHandler;
import app.ui2.IpInfoBindingLambda;
import app.ui2.IpInfoPopupTaskKt;
import app.ui2.IpInfoSceneTaskKt;
import app.ui2.IpSpeedUpdaterKt;
import app.ui2.ShopAnimationTaskKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * This mirrors AddTimeActivity: the back key goes through a SCENE_INS_AB interstitial, and
 * SCENE_INS_A shows the IP details.
 */
public final class IpInfoActivity extends BaseScreenActivity {
    public static final int windowNone = 0;
    public final Lazy binding;
    public boolean isResumed;
    public final Lazy loadingAnimator;

    public IpInfoActivity() {
        super();
        this.binding = LazyKt.lazy(new IpInfoBindingLambda(this, 0));
        this.loadingAnimator = LazyKt.lazy(new IpInfoBindingLambda(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdReporter.sendStatMap("y2_p4_m9f7", null);
        createBinding().backButton.setOnClickListener(new ClickHandler(6, this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && createBinding().loadingView.getVisibility() == View.VISIBLE) {
            // The back key is swallowed while the loading view is visible.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdManager.loadNativeAd(this);
            AdReporter.sendStatMap("k4_m1_d5z7", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
            // With no interstitial the activity finishes now; otherwise the SCENE_INS_AB event
            // finishes it. The key is consumed either way.
            if (!AdManager.showInsertAd(this, AdScene.SCENE_INS_AB)) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        ((android.animation.ObjectAnimator) this.loadingAnimator.getValue()).cancel();
        super.onDestroy();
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
        EventBus.getDefault().register(this);
        AdManager.loadNativeAd(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ShopAnimationTaskKt.runShopAnimationTask(this, c));
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (createBinding().adContainer.getChildCount() > 0) {
            createBinding().adContainer.removeAllViews();
        }
        // The add-time model is dismissed on every stop, not only at destroy.
        getAddTimeModel().dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(SqAdEvent sqAdEvent) {
        // A dismissed interstitial acts by its scene, a loaded native ad reruns the scene task, and a
        // native click clears the ad container.
        AdEventType eventType = sqAdEvent.eventType;
        if (eventType == AdEventType.INSERT_DISMISS) {
            if (AdScene.SCENE_INS_A == sqAdEvent.adScene) {
                showIpInfo();
            } else if (AdScene.SCENE_INS_AB == sqAdEvent.adScene) {
                finish();
            }
        } else if (eventType == AdEventType.NATIVE_SUCCESS) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> IpInfoSceneTaskKt.runIpInfoSceneTask(this, c));
        } else if (eventType == AdEventType.NATIVE_CLICK && createBinding().adContainer.getChildCount() > 0) {
            createBinding().adContainer.removeAllViews();
        }
    }

    public final void showIpInfo() {
        AdReporter.sendStatMap("l9_t2_w6p0", null);
        this.isResumed = true;
        // The popup runs only when yuewWindow and vpnConnected are true and no VPN guide is
        // needed.
        if (AppConfig.yuewWindow && AppConfig.vpnConnected && !ReferrerTracker.needsVpnGuide()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> IpInfoPopupTaskKt.runIpInfoPopupTask(this, 1, c));
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> IpSpeedUpdaterKt.runIpSpeedUpdater(this, c));
        TextView ipView = createBinding().ipText;
        StringBuilder ipLine = new StringBuilder();
        ipLine.append("IP:");
        profile.VpnProfile ipProfile = core.AppState.currentProfile();
        // A null result or a null field appends the text "null", giving "IP:null".
        ipLine.append(ipProfile == null ? null : ipProfile.host);
        ipView.setText(ipLine.toString());
        TextView locationView = createBinding().locationText;
        StringBuilder locationLine = new StringBuilder();
        locationLine.append("Location:");
        // The result is fetched again, and each line checks its own copy for null.
        profile.VpnProfile locationProfile = core.AppState.currentProfile();
        locationLine.append(locationProfile == null ? null : locationProfile.name);
        locationView.setText(locationLine.toString());
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> IpInfoSceneTaskKt.runIpInfoSceneTask(this, c));
    }

    @Override
    public final IpInfoBinding createBinding() {
        return (IpInfoBinding) this.binding.getValue();
    }
}
