package com.dalreza.kowwu.peoyw.frontsq;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.ads.AdEventType;
import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.SqAdEvent;
import app.binding.DetailsBinding;
import app.factory.ComponentFactory;
import app.install.ReferrerTracker;
import app.session.AppConfig;
import app.session.BaseScreenActivity;
import app.tracking.AdReporter;
import app.ui2.DetailsClickListener;
import app.ui2.DetailsDialogCheck;
import app.ui2.DetailsSceneTaskKt;

import com.dalreza.kowwu.peoyw.R;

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
 * This screen shows the connect or disconnect result, optionally after an interstitial.
 */
public final class DetailsActivity extends BaseScreenActivity {
    public final Lazy binding;
    public boolean disconnectRun;
    public boolean isResumed;

    public DetailsActivity() {
        super();
        this.binding = LazyKt.lazy(new ComponentFactory(5, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The extra defaults to false, so a missing extra takes the connect path with scene
        // SCENE_INS_CON.
        this.disconnectRun = getIntent().getBooleanExtra("sq_disconnect_run", false);
        // If no interstitial shows, the action runs now; otherwise receiveEvent runs it when the
        // INSERT_DISMISS event for SCENE_INS_DIS or SCENE_INS_CON arrives.
        if (!AdManager.showInsertAd(this, this.disconnectRun ? AdScene.SCENE_INS_DIS : AdScene.SCENE_INS_CON)) {
            connectOrDisconnect();
        }
        createBinding().backButton.setOnClickListener(new DetailsClickListener(this, 0));
        createBinding().addTimeButton.setOnClickListener(new DetailsClickListener(this, 1));
        createBinding().actionButton.setOnClickListener(new DetailsClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        getIpInfoModel().dismiss();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here and never finishes this activity; it opens
            // MainActivity with add_window 4, either now or after the ad's event.
            AdManager.loadNativeAd(this);
            if (AppConfig.vpnConnected) {
                AdReporter.sendStatMap("p2_j8_k1r5", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
            } else {
                AdReporter.sendStatMap("v1_q6_z0g3", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
            }
            // vpnConnected picks SCENE_INS_CONB when true and SCENE_INS_DISB when false.
            if (!AdManager.showInsertAd(this, AppConfig.vpnConnected ? AdScene.SCENE_INS_CONB : AdScene.SCENE_INS_DISB)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("add_window", 4);
                startActivity(intent);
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
        // The view reflects vpnConnected as it stands at each resume; addTimeButton is shown when
        // connected and removed from layout otherwise.
        if (AppConfig.vpnConnected) {
            createBinding().statusImage.setImageResource(R.drawable.sq_de_dis);
            createBinding().statusText.setText(getString(R.string.sq_connect));
            createBinding().actionText.setText(getString(R.string.sq_location));
            createBinding().addTimeButton.setVisibility(View.VISIBLE);
        } else {
            createBinding().statusImage.setImageResource(R.drawable.sq_de_con);
            createBinding().statusText.setText(getString(R.string.sq_disconnect));
            createBinding().actionText.setText(getString(R.string.sq_connect_again));
            createBinding().addTimeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (createBinding().adContainer.getChildCount() > 0) {
            createBinding().adContainer.removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(SqAdEvent sqAdEvent) {
        AdEventType eventType = sqAdEvent.eventType;
        if (eventType == AdEventType.INSERT_DISMISS) {
            if (AdScene.SCENE_INS_DIS == sqAdEvent.adScene || AdScene.SCENE_INS_CON == sqAdEvent.adScene) {
                connectOrDisconnect();
            } else if (AdScene.SCENE_INS_CONB == sqAdEvent.adScene || AdScene.SCENE_INS_DISB == sqAdEvent.adScene) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("add_window", 4);
                startActivity(intent);
            }
        } else if (eventType == AdEventType.NATIVE_SUCCESS) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DetailsSceneTaskKt.runDetailsSceneTask(this, c));
        } else if (eventType == AdEventType.NATIVE_CLICK && createBinding().adContainer.getChildCount() > 0) {
            createBinding().adContainer.removeAllViews();
        }
    }

    @Override
    public final DetailsBinding createBinding() {
        return (DetailsBinding) this.binding.getValue();
    }

    /**
     * The disconnect steps run first, so vpnConnected is already false for every check below.
     */
    public final void connectOrDisconnect() {
        this.isResumed = true;
        if (this.disconnectRun) {
            // setPackage limits the close broadcast to a single package.
            Intent intent = new Intent("com.github.shadowsocks.CLOSE").setPackage(core.AppState.getApplication().getPackageName());
            core.AppState.getApplication().sendBroadcast(intent);
            AppConfig.vpnConnected = false;
            // This resets the timeout to the default, dropping any amounts added by
            // AddTimeActivity.showAd.
            AppConfig.sessionTimeout = AppConfig.defaultSessionTimeout;
            AdReporter.sendStatMap("b5_m2_q9f1", null);
        }
        if (AppConfig.yuewWindow && AppConfig.vpnConnected && !ReferrerTracker.needsVpnGuide()) {
            new DetailsDialogCheck(this, 1).invoke(LifecycleOwnerKt.getLifecycleScope(this));
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DetailsSceneTaskKt.runDetailsSceneTask(this, c));
        // Exactly one of the two stat calls runs, chosen by vpnConnected.
        if (AppConfig.vpnConnected) {
            AdReporter.sendStatMap("t9_z4_g0c2", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
            return;
        }
        AdReporter.sendStatMap("d9_k2_j7x5", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
    }
}
