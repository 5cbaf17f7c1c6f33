/*
 * The main VPN screen. It binds VpnService through a RemoteServiceConnection in onCreate and tears
 * that binding down in onDestroy. On every resume it rebuilds the connected or disconnected UI
 * from AppConfig.vpnConnected. connectNode turns a chosen or random ServerNode into a stored
 * VpnProfile, then either tells a running service to reload or starts the connect launcher. Bus
 * events received between onStart and onStop open DetailsActivity after interstitial results,
 * recheck the scene when a native ad loads, or clear the ad container on a native click. An
 * "add_window" extra starts an ad-window job, and onStop cancels that job.
 */
package com.dalreza.kowwu.peoyw.frontsq;

import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.SqAdEvent;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import callback.ConnectResultCallback;

import com.github.shadowsocks.bg.VpnService;

import common.ProfileStore;

import contract.ConnectContract;

import core.AppState;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.install.ReferrerTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Random;

import app.node.ServerNode;

import profile.VpnProfile;

import app.ui2.AppInitTask;
import app.ui2.MainClickListener;
import app.ui2.MainCountdownLoop;
import app.ui2.MainDelayedShow;
import app.ui2.MainDialogCheck;
import app.ui2.MainHideDelay;
import app.ui2.FlushCacheLambda;
import app.ui2.MainSceneCheck;
import app.ui2.MainViewFactory;

import app.session.AppConfig;
import app.session.AppScope;
import app.session.BaseScreenActivity;

import app.tracking.AdReporter;

import app.traffic.RemoteServiceConnection;
import c4.TrafficListener;
import app.traffic.TrafficHost;

import vpn.UnregisterCallbackTask;
import app.vpn.VpnBinder;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainActivity extends BaseScreenActivity implements TrafficHost {

    public final Lazy binding;
    public final long timeoutMillis = 18000L;
    /**
     * Set once at construction. The time elapsed since it drives the three-second rule in
     * receiveEvent and the "bhsws" value in openDetails.
     */
    public long startTime;
    /**
     * Cancelled in openDetails before the details screen opens.
     */
    public Job adJob;
    /**
     * Started by showConnecting and cancelled by showConnected and showDisconnected.
     */
    public final Lazy connectAnimator;
    /**
     * Set by showConnecting and cleared in onStop. openDetails does nothing while it is false.
     */
    public boolean connecting;
    public boolean resumed;
    /**
     * Kept so that onStop can cancel a pending ad-window check.
     */
    public Job windowAdJob;
    /**
     * Set in showConnected and in onStop while connected. Cleared in showDisconnected.
     */
    public boolean connected;
    public RemoteServiceConnection serviceConnection;
    public final ActivityResultLauncher connectLauncher;

    public MainActivity() {
        this.binding = LazyKt.lazy(new MainViewFactory(this, 0));
        this.startTime = System.currentTimeMillis();
        this.connectAnimator = LazyKt.lazy(new MainViewFactory(this, 1));
        ConnectContract intentContract = new ConnectContract();
        ConnectResultCallback resultCallback = new ConnectResultCallback(20, this);
        String key = "activity_rq#" + this.mNextLocalRequestCode.getAndIncrement();
        // Registration has to happen before the activity reaches STARTED, or the androidx registry
        // throws, which is why it is done in the constructor. The counter makes each key unique.
        this.connectLauncher = this.mActivityResultRegistry.register(key, this, intentContract, resultCallback);
    }

    /**
     * Same value as the default for the "add_window" extra. Only values above it start an ad
     * window.
     */
    public static final int windowNone = 0;

    @Override
    public final layouts.MainBinding createBinding() {
        return (layouts.MainBinding)this.binding.getValue();
    }

    @Override
    public final void onBackPressed() {
        // The task goes to the back; the default back handling runs only if it could not.
        if(!this.moveTaskToBack(true)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.loadAdConfig();
        RemoteServiceConnection connection = new RemoteServiceConnection();
        this.serviceConnection = connection;
        // The service is bound at most once per connection. The owner must still be null or the
        // check throws.
        if(!connection.connected) {
            connection.connected = true;
            if(connection.owner != null) {
                throw new IllegalStateException("Check failed.");
            }
            connection.owner = this;
            // BIND_AUTO_CREATE creates the service if it is not already running.
            Intent serviceIntent = new Intent(this, VpnService.class).setAction("com.github.shadowsocks.SERVICE");
            this.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        }
        Intent intent = this.getIntent();
        if(intent != null) {
            // For example, a launch from LoadingActivity carries 2 here. With vpnConnected true,
            // resumed is set before onResume has run, and showAdWindow gets 2.
            int windowMode = intent.getIntExtra("add_window", 0);
            if(windowMode > 0 && AppConfig.vpnConnected) {
                this.resumed = true;
                this.showAdWindow(windowMode);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AppInitTask(null));
        // Each view gets its own MainClickListener index, from 0 to 6.
        this.createBinding().statusText.setOnClickListener(new MainClickListener(this, 0));
        this.createBinding().connectIcon.setOnClickListener(new MainClickListener(this, 1));
        this.createBinding().serverButton.setOnClickListener(new MainClickListener(this, 2));
        this.createBinding().settingsButton.setOnClickListener(new MainClickListener(this, 3));
        this.createBinding().speedButton.setOnClickListener(new MainClickListener(this, 4));
        this.createBinding().addTimeButton.setOnClickListener(new MainClickListener(this, 5));
        this.createBinding().checkIpButton.setOnClickListener(new MainClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy runs.
        getAddTimeModel().dismiss();
        super.onDestroy();
        final RemoteServiceConnection connection = this.serviceConnection;
        VpnBinder service = connection.remoteService;
        final TrafficListener callback = connection.callback;
        if(service != null && connection.registered) {
            // The unregister runs as a coroutine in the service's scope, while the callback is
            // removed from service.callbacks right away.
            BuildersKt.launch(service, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnregisterCallbackTask(service, callback, null));
            service.callbacks.remove(callback);
        }
        connection.registered = false;
        if(connection.connected) {
            try{
                // unbindService throws IllegalArgumentException when the connection is not bound.
                // That case is swallowed.
                this.unbindService(connection);
            }catch(IllegalArgumentException illegalArgumentException) {
            }
        }
        connection.connected = false;
        try{
            IBinder binder = connection.binder;
            if(binder != null) {
                // unlinkToDeath throws NoSuchElementException when the recipient was never linked.
                // That is also swallowed.
                binder.unlinkToDeath(connection, 0);
            }
        }catch(NoSuchElementException noSuchElementException) {
        }
        connection.binder = null;
        VpnBinder remoteService = connection.remoteService;
        if(remoteService != null) {
            BuildersKt.launch(remoteService, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnregisterCallbackTask(remoteService, callback, null));
        }
        connection.remoteService = null;
        // Clearing owner lets the check in onCreate pass if this connection is bound again.
        connection.owner = null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null) {
            boolean connect = intent.getBooleanExtra("sq_con", false);
            int windowMode = intent.getIntExtra("add_window", 0);
            if(connect) {
                Serializable serializableExtra = intent.getSerializableExtra("con_node");
                // If the node is missing or of another type, connectNode gets null and picks a
                // random server.
                this.connectNode(serializableExtra instanceof ServerNode ? (ServerNode)serializableExtra : null);
            }
            if(windowMode > 0) {
                // Same rule as onCreate: a window request only counts once vpnConnected is true.
                if(AppConfig.vpnConnected) {
                    this.resumed = true;
                    this.showAdWindow(windowMode);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        // Runs on every resume, and again when a native ad loads.
        new MainSceneCheck(this).invoke(LifecycleOwnerKt.getLifecycleScope(this));
        // The displayed state is rebuilt from vpnConnected on every resume.
        if(AppConfig.vpnConnected) {
            this.showConnected();
        }else {
            this.showDisconnected();
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FlushCacheLambda(null));
        // Sends the current vpnConnected value on every resume.
        AdReporter.sendStatMap("l6_x2_t9d4", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(SqAdEvent sqAdEvent) {
        // An interstitial load result opens details, a loaded native ad rechecks the scene and a
        // native click clears the ad container.
        switch(sqAdEvent.eventType) {
            case INSERT_SUCCESS:
            case INSERT_FAIL:
                // Events within three seconds of the start are handled after a delay
                if(System.currentTimeMillis() - this.startTime < 3000L) {
                    if(sqAdEvent.adScene == AdScene.SCENE_INS_CON) {
                        new MainHideDelay(this).invoke(LifecycleOwnerKt.getLifecycleScope(this));
                        return;
                    }
                    if(sqAdEvent.adScene == AdScene.SCENE_INS_DIS) {
                        new MainDelayedShow(this).invoke(LifecycleOwnerKt.getLifecycleScope(this));
                    }
                    return;
                }else {
                    if(sqAdEvent.adScene == AdScene.SCENE_INS_CON) {
                        this.openDetails(false);
                        return;
                    }
                    if(sqAdEvent.adScene == AdScene.SCENE_INS_DIS) {
                        this.openDetails(true);
                        return;
                    }
                    return;
                }
            case NATIVE_SUCCESS:
                new MainSceneCheck(this).invoke(LifecycleOwnerKt.getLifecycleScope(this));
                return;
            case NATIVE_CLICK:
                if(this.createBinding().adContainer.getChildCount() > 0) {
                    this.createBinding().adContainer.removeAllViews();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing connecting means a later interstitial result cannot open details until
        // showConnecting runs again.
        this.connecting = false;
        EventBus.getDefault().unregister(this);
        if(this.createBinding().adContainer.getChildCount() > 0) {
            this.createBinding().adContainer.removeAllViews();
        }
        // Only while connected: the countdown is launched on the app scope, so it keeps running
        // after the activity stops.
        if(AppConfig.vpnConnected) {
            this.connected = true;
            this.createBinding().countdownText.setVisibility(View.VISIBLE);
            new MainCountdownLoop(this).invoke(AppScope.appScope);
        }
        Job windowJob = this.windowAdJob;
        if(windowJob != null) {
            // Stops a pending ad-window check started by showAdWindow.
            windowJob.cancel(null);
        }
        // The overlay from showConnecting is hidden whatever the connection state.
        this.createBinding().connectingOverlay.setVisibility(View.GONE);
    }

    /**
     * Runs only when yuewWindow and vpnConnected are both true and needsVpnGuide is false. The job
     * is kept so onStop can cancel it.
     */
    public final void showAdWindow(int mode) {
        if(!AppConfig.yuewWindow || !AppConfig.vpnConnected) {
        }else {
            if(ReferrerTracker.needsVpnGuide()) {
                return;
            }
            this.windowAdJob = new MainDialogCheck(this, mode).invoke(LifecycleOwnerKt.getLifecycleScope(this));
        }
    }

    /**
     * Ignored unless resumed. Details open only while connecting is set, which showConnecting sets
     * and onStop clears. disconnect becomes "sq_disconnect_run" and picks the stat key.
     */
    public final void openDetails(boolean disconnect) {
        if(!this.resumed) {
            return;
        }
        Job job = this.adJob;
        if(job != null) {
            job.cancel(null);
        }
        // disconnect picks one of two stat keys. Both carry the elapsed time and vpnConnected.
        if(this.connecting) {
            if(disconnect) {
                Pair[] params = new Pair[2];
                params[0] = new Pair("bhsws", String.valueOf(System.currentTimeMillis() - this.startTime));
                params[1] = new Pair("shop_e", String.valueOf(AppConfig.vpnConnected));
                AdReporter.sendStatMap("g7_v0_l3p4", MapsKt.mapOf(params));
            }else {
                Pair[] params = new Pair[2];
                params[0] = new Pair("bhsws", String.valueOf(System.currentTimeMillis() - this.startTime));
                params[1] = new Pair("shop_e", String.valueOf(AppConfig.vpnConnected));
                AdReporter.sendStatMap("f2_q3_v7y0", MapsKt.mapOf(params));
            }
            Intent intent = new Intent(this, DetailsActivity.class);
            intent.putExtra("sq_disconnect_run", disconnect);
            this.startActivity(intent);
        }
    }

    /**
     * disconnecting only picks the status text. The animator, the running icon, the progress and
     * the overlay stay up until showConnected or showDisconnected hides them, and onStop also
     * hides the overlay.
     */
    public final void showConnecting(boolean disconnecting) {
        this.connecting = true;
        if(disconnecting) {
            this.createBinding().statusText.setText(this.getString(com.dalreza.kowwu.peoyw.R.string.sq_disconnecting));
        }else {
            this.createBinding().statusText.setText(this.getString(com.dalreza.kowwu.peoyw.R.string.sq_connecting));
        }
        ((ObjectAnimator)this.connectAnimator.getValue()).start();
        this.createBinding().connectIcon.setImageResource(com.dalreza.kowwu.peoyw.R.drawable.con_running);
        this.createBinding().connectingProgress.setVisibility(View.VISIBLE);
        this.createBinding().connectingOverlay.setVisibility(View.VISIBLE);
    }

    public final void connectNode(ServerNode serverNode) {
        AdReporter.sendStatMap("j3_r5_w0z7", null);
        // While connected, the profile is switched and a RELOAD broadcast goes out; otherwise the
        // connect launcher starts. A -1 from selectAndSaveNode is passed on unchanged.
        if(AppConfig.vpnConnected) {
            // Already running: switch the profile and tell the service to reload
            AppState.switchProfile(selectAndSaveNode(serverNode));
            // setPackage limits the RELOAD broadcast to this app's own package.
            AppState.getApplication().sendBroadcast(new Intent("com.github.shadowsocks.RELOAD").setPackage(AppState.getApplication().getPackageName()));
        }else {
            AppState.switchProfile(selectAndSaveNode(serverNode));
            // The profile is switched before the launcher starts, so the connect flow uses the new
            // profile.
            this.connectLauncher.launch(null);
        }
    }

    /**
     * Besides showing the connected views, this starts the countdown on the app scope, so the
     * countdown outlives the activity.
     */
    public final void showConnected() {
        this.connected = true;
        this.createBinding().connectIcon.setImageResource(com.dalreza.kowwu.peoyw.R.drawable.con_yes);
        ((ObjectAnimator)this.connectAnimator.getValue()).cancel();
        this.createBinding().connectingProgress.setVisibility(View.GONE);
        this.createBinding().statusText.setText(this.getString(com.dalreza.kowwu.peoyw.R.string.sq_connected));
        this.createBinding().connectingOverlay.setVisibility(View.GONE);
        this.createBinding().speedButton.setVisibility(View.VISIBLE);
        this.createBinding().checkIpButton.setVisibility(View.VISIBLE);
        this.createBinding().addTimeButton.setVisibility(View.VISIBLE);
        this.createBinding().countdownText.setVisibility(View.VISIBLE);
        new MainCountdownLoop(this).invoke(AppScope.appScope);
    }

    /**
     * With a node given, it stores a profile for that node. With null, it picks uniformly from
     * pendingItems, or from logItems when pendingItems is empty. Either way it returns the new
     * profile's id, or -1 when both lists are empty. For example, with pendingItems empty and
     * three logItems, nextInt(3) picks index 0, 1 or 2.
     */
    public static long selectAndSaveNode(ServerNode serverNode) {
        if(serverNode == null) {
            ArrayList pending = new ArrayList();
            ArrayList items = AppConfig.pendingItems;
            // Prefer the first list, fall back to the second
            if(!items.isEmpty() || !(items = AppConfig.logItems).isEmpty()) {
                pending = items;
            }
            if(pending.isEmpty()) {
                return -1L;
            }
            ServerNode server = (ServerNode)pending.get(new Random().nextInt(pending.size()));
            VpnProfile profile = new VpnProfile(server.name, server.host, server.port, server.password, "chacha20-ietf-poly1305", 2097089);
            ProfileStore.insert(profile);
            return profile.id;
        }else {
            VpnProfile profile = new VpnProfile(serverNode.name, serverNode.host, serverNode.port, serverNode.password, "chacha20-ietf-poly1305", 2097089);
            ProfileStore.insert(profile);
            return profile.id;
        }
    }

    /**
     * Reverses showConnected: it stops the animator and hides the progress, the overlay, the three
     * action buttons and the countdown.
     */
    public final void showDisconnected() {
        this.connected = false;
        ((ObjectAnimator)this.connectAnimator.getValue()).cancel();
        this.createBinding().connectingProgress.setVisibility(View.GONE);
        this.createBinding().connectIcon.setImageResource(com.dalreza.kowwu.peoyw.R.drawable.con_no);
        this.createBinding().statusText.setText(this.getString(com.dalreza.kowwu.peoyw.R.string.sq_to_connect));
        this.createBinding().connectingOverlay.setVisibility(View.GONE);
        this.createBinding().speedButton.setVisibility(View.GONE);
        this.createBinding().checkIpButton.setVisibility(View.GONE);
        this.createBinding().addTimeButton.setVisibility(View.GONE);
        this.createBinding().countdownText.setVisibility(View.GONE);
    }

}
