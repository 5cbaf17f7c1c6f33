/*
 * Shows a one-column list of server nodes headed by a fixed smart-server entry, followed by the
 * first non-empty list among the recent, pending and log lists held in AppConfig. Back presses
 * send a stat event and try an interstitial ad, and MainActivity opens either at once or when
 * receiveEvent sees that ad's dismissal. The event subscription lives only between onStart and
 * onStop, so dismissal events posted outside that window are not handled here. On resume, a popup
 * coroutine may start when the VPN is connected and the AppConfig flags allow it.
 */
package com.dalreza.kowwu.peoyw.frontsq;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.SqAdEvent;
import app.factory.ComponentFactory;
import factory.NodeClick;
import app.install.ReferrerTracker;
import app.session.AppConfig;
import app.session.BaseScreenActivity;
import app.tracking.AdReporter;
import app.ui.ClickHandler;
import app.ui2.NodeListAdapter;
import app.ui2.ServerPopupTaskKt;

import binding.ScreenBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.node.ServerNode;

import layouts.ServerBinding;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServerActivity extends BaseScreenActivity {

    public NodeListAdapter nodeAdapter;
    public boolean isResumed;
    /**
     * Created on the first getValue call and reused afterwards, so onCreate and createBinding
     * share one view binding.
     */
    public final Lazy binding = LazyKt.lazy(new ComponentFactory(6,this));
    public static final int NO_REQUEST = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdReporter.sendStatMap("c1_t6_r4w8", null);
        ((ServerBinding) binding.getValue()).backButton.setOnClickListener(new ClickHandler(7, this));

        ArrayList<ServerNode> targetList = new ArrayList<>();
        // Index 0 keeps the smart-server entry first whatever list follows; with all three
        // AppConfig lists empty it is the only row.
        targetList.add(0, new ServerNode("smart server", "", 0, ""));
        // The first non-empty list is shown after the smart server entry
        ArrayList<ServerNode> initialList = new ArrayList<>();
        if (!AppConfig.recentItems.isEmpty()) {
            initialList = AppConfig.recentItems;
        } else if (!AppConfig.pendingItems.isEmpty()) {
            initialList = AppConfig.pendingItems;
        } else if (!AppConfig.logItems.isEmpty()) {
            initialList = AppConfig.logItems;
        }
        targetList.addAll(initialList);
        nodeAdapter = new NodeListAdapter(this, targetList, new NodeClick(4, this));
        ((ServerBinding) binding.getValue()).serverList.setLayoutManager(new GridLayoutManager(this, 1));
        ((ServerBinding) binding.getValue()).serverList.setAdapter(nodeAdapter);
    }

    @Override
    public final void onDestroy() {
        getIpInfoModel().dismiss();
        super.onDestroy();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. Without an ad, MainActivity opens at once; otherwise
        // receiveEvent opens it on INSERT_DISMISS for this scene.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, with the VPN connected the stat map is {shop_e="true"}.
            AdReporter.sendStatMap("p3_w8_b9k4", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
            var adShown = AdManager.showInsertAd(this, AdScene.SCENE_INS_LISTB);

            if (!adShown) {
                // Same intent and extra as in receiveEvent, so MainActivity opens identically
                // whether or not an ad was shown.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("add_window", 3);
                startActivity(intent);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        // All three flags must hold; the inner check then also requires that no VPN guide is
        // needed before the popup task starts.
        if (AppConfig.vpnConnected && !AppConfig.adsEnabled && AppConfig.yuewWindow) {
            if (AppConfig.vpnConnected && !ReferrerTracker.needsVpnGuide()) {
                // The coroutine runs in the lifecycle scope, so it is cancelled when this activity
                // is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ServerPopupTaskKt.runServerPopupTask(this, 2, c));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Paired with unregister in onStop; EventBus throws if the same subscriber registers
        // twice, so the pairing must stay balanced.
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
                // Only dismissals tagged with the scene used on back lead to MainActivity; other
                // scenes and event types are ignored.
                if (AdScene.SCENE_INS_LISTB == sqAdEvent.adScene) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("add_window", 3);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final ScreenBinding createBinding() {
        return (ServerBinding) binding.getValue();
    }
}
