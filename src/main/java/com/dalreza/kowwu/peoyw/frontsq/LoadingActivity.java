/*
 * A splash screen that shows a progress animation, starts an open-ad load, and then either shows a
 * loaded open ad or moves on to MainActivity with an "add_window" extra of 2. onStart starts the
 * animator, registers for bus events and queues an AdLoadTask on the loader's executor. SqAdEvent
 * results reach receiveEvent on the main thread, which either delays them or calls showAd. showAd
 * picks an ad id, checks the ad limit and the scene token, and then shows the ad and waits for its
 * dismiss event, or leaves at once. The resumed flag, set in onResume and cleared in onPause,
 * gates loadAd and showAd, while AppConfig.sendEnabled, set in onCreate, picks the cool or hot
 * scene and the stat keys.
 */
package com.dalreza.kowwu.peoyw.frontsq;

import app.ads.AdManager;
import app.ads.OpenAdListener;
import app.ads.AdScene;
import app.ads.AdType;
import app.ads.SqAdEvent;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;

import binding.ScreenBinding;

import com.google.android.gms.internal.ads.ib_2;
import com.google.android.gms.internal.ads.jb_2;

import common.AdLoaderHolder;
import common.ServiceLocator;

import consent.RequestParams;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import executor.ExecutorHolder;

import app.ui.FirebaseHolder;

import app.install.ReferrerTracker;

import java.util.HashMap;
import java.util.concurrent.Executor;

import adlog.AdErrorLogger;

import app.ui2.HostPoolFetcher;
import app.ui2.LoadingFinisher;
import app.ui2.LoadingDelayTaskKt;
import app.ui2.LoadingFinishTaskKt;
import app.ui2.LoadingViewFactory;
import app.ui2.OpenAdLoadTaskKt;
import app.ui2.SqPoolFetcher;

import app.session.AppConfig;
import app.session.BaseScreenActivity;

import tasks.AdLoadTask;

import app.tracking.AdReporter;

import app.util.CoreUtils;

import wrap.ObjectHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoadingActivity extends BaseScreenActivity {

    public final Lazy binding;
    /**
     * Holds the finish-task job from loadAd. It is cancelled when an ad is about to show or the
     * screen leaves, so that task cannot also act.
     */
    public Job adJob;
    /**
     * True between onResume and onPause. loadAd and showAd do nothing while it is false.
     */
    public boolean resumed;
    /**
     * Cleared on each onResume and set once showAd gets past its resumed check. An OPEN_DISMISS
     * event leaves the screen only when this is true.
     */
    public boolean adReady;
    /**
     * Set at construction and again in loadAd. The time elapsed since it drives the three-second
     * minimum in receiveEvent and the "bhsws" value that showAd sends.
     */
    public long startTime;
    public final long timeoutMillis = 18000L;
    /**
     * Built on first use, started in onStart and cancelled on each path that leaves for
     * MainActivity.
     */
    public final Lazy progressAnimator;

    public LoadingActivity() {
        this.startTime = System.currentTimeMillis();
        // One factory class builds both lazy values. Index 0 gives the binding that createBinding
        // casts, and index 1 gives the ObjectAnimator.
        this.binding = LazyKt.lazy(new LoadingViewFactory(this, 0));
        this.progressAnimator = LazyKt.lazy(new LoadingViewFactory(this, 1));
    }

    public static final int windowNone = 0;

    @Override
    public final ScreenBinding createBinding() {
        // The first call builds the binding through the lazy factory, and later calls return the
        // same instance.
        return (layouts.LoadingBinding) this.binding.getValue();
    }

    /**
     * Launches two coroutines in the lifecycle scope, so both are cancelled if the activity is
     * destroyed. Only the finish task's job is kept, in adJob, so that receiveEvent and showAd can
     * cancel it. The open-ad load job is not kept.
     */
    public final void loadAd() {
        if(!this.resumed) {
            return;
        }
        // Restarting the clock here also restarts the three-second window that receiveEvent
        // measures.
        this.startTime = System.currentTimeMillis();
        this.adJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LoadingFinishTaskKt.runLoadingFinishTask(this, c));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> OpenAdLoadTaskKt.runOpenAdLoadTask(this, c));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the create that finds firstRun set clears it and turns sendEnabled on. Every later
        // create turns sendEnabled off and sends the other stat key.
        if(AppConfig.firstRun) {
            AppConfig.firstRun = false;
            AppConfig.sendEnabled = true;
            AdReporter.sendStatMap("p8_l3_d7y0", null);
        }else {
            AppConfig.sendEnabled = false;
            AdReporter.sendStatMap("c7_n0_b3x5", null);
        }
        // Both pool fetches run on the IO dispatcher and are not awaited. The lifecycle scope
        // cancels them if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new HostPoolFetcher(null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SqPoolFetcher(null));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed while loading
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // From here until the next onResume, showAd and loadAd return at once.
        this.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        // Clearing adReady means a dismiss event can only finish the screen after showAd has run
        // again since this resume.
        this.adReady = false;
        FirebaseHolder.notifyResumed();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((ObjectAnimator)this.progressAnimator.getValue()).start();
        // Registering here and unregistering in onStop means events are only received while the
        // activity is started.
        EventBus.getDefault().register(this);
        RequestParams defaults = new RequestParams();
        RequestParams params = new RequestParams(defaults);
        ServiceLocator serviceLocator = ServiceLocator.get(this);
        // With no current loader, onStart only starts the animation and registers for events.
        AdLoaderHolder loader = (AdLoaderHolder)serviceLocator.holder.current();
        if(loader != null) {
            LoadingFinisher adLoadedRef = new LoadingFinisher(this);
            LoadingFinisher adFailedRef = new LoadingFinisher(this);
            // busy is written under loader.lock, and this happens before the task is queued.
            synchronized (loader.lock) {
                loader.busy = true;
            }
            ExecutorHolder executorHolder = loader.executorHolder;
            ((Executor)executorHolder.executor).execute(new AdLoadTask(executorHolder, this, params, adLoadedRef, adFailedRef, 3));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(SqAdEvent sqAdEvent) {
        // An open-ad load result, success or failure, leads to showing an ad, and a dismissed open
        // ad to leaving the screen.
        switch(sqAdEvent.eventType) {
            case OPEN_SUCCESS:
            case OPEN_FAIL:
                // Keep the loading screen up for at least three seconds
                if(System.currentTimeMillis() - this.startTime < 3000L) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LoadingDelayTaskKt.runLoadingDelayTask(this, sqAdEvent.adId, c));
                    return;
                }else {
                    // Cancel the finish job so it does not also act once the ad is up. While
                    // paused showAd does nothing, so the finish job is kept for a later try.
                    Job job = this.adJob;
                    if(job != null && this.resumed) {
                        job.cancel(null);
                    }
                    this.showAd(sqAdEvent.adId);
                    return;
                }
            case OPEN_DISMISS:
                // Dismiss events from any other scene are ignored.
                if(sqAdEvent.adScene == AdScene.SCENE_OPEN_COOL || sqAdEvent.adScene == AdScene.SCENE_OPEN_HOT) {
                    if(this.adReady) {
                        Job job = this.adJob;
                        if(job != null) {
                            job.cancel(null);
                        }
                        ((ObjectAnimator)this.progressAnimator.getValue()).cancel();
                        Intent intent = new Intent(this, MainActivity.class);
                        // MainActivity reads this value as a window mode. When vpnConnected is
                        // true, it passes 2 to showAdWindow.
                        intent.putExtra("add_window", 2);
                        this.startActivity(intent);
                        // Finishing keeps this screen out of the back stack behind the main
                        // screen.
                        this.finish();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing while not resumed. A null id means the first loaded id from openAdIds is used.
     */
    public final void showAd(String adId) {
        if(!this.resumed) {
            return;
        }
        // The same elapsed time and vpnConnected pair is sent under a key chosen by first create
        // or not.
        if(!AppConfig.sendEnabled) {
            Pair[] params = new Pair[2];
            params[0] = new Pair("bhsws", String.valueOf(System.currentTimeMillis() - this.startTime));
            params[1] = new Pair("shop_e", String.valueOf(AppConfig.vpnConnected));
            AdReporter.sendStatMap("y4_p1_r9f6", MapsKt.mapOf(params));
        }else {
            Pair[] params = new Pair[2];
            params[0] = new Pair("bhsws", String.valueOf(System.currentTimeMillis() - this.startTime));
            params[1] = new Pair("shop_e", String.valueOf(AppConfig.vpnConnected));
            AdReporter.sendStatMap("t2_z6_q5m9", MapsKt.mapOf(params));
        }
        this.adReady = true;
        // The same scene goes to the listener and to the ad count. receiveEvent matches it on
        // dismiss.
        AdScene adScene = AppConfig.sendEnabled ? AdScene.SCENE_OPEN_COOL : AdScene.SCENE_OPEN_HOT;
        HashMap loadedAds = AdManager.loadedAds;
        // Without an explicit id, take the first listed id that has a loaded ad
        if (adId == null) {
            adId = "";
            // The order of openAdIds sets the priority among loaded ads.
            for (String key : AdManager.openAdIds) {
                if (loadedAds.get(key) != null) {
                    adId = key;
                    break;
                }
            }
        }
        AdType type = AdType.TYPE_OPEN;
        boolean shown = false;
        // Each skipped show sends the same stat key with "hdhsa" set by branch: 1 when over the
        // limit, 2 when the scene token does not match, and 0 when no ad is loaded for the id.
        if(!AdManager.isWithinAdLimit(type)) {
            Pair[] params = new Pair[3];
            params[0] = new Pair("ghsd_w", adId);
            params[1] = new Pair("ooksd", "type_open");
            params[2] = new Pair("hdhsa", "1");
            AdReporter.sendStatMap("y0_t9_z6w3", MapsKt.mapOf(params));
        }else {
            // When needsVpnGuide is true, only showAllowedToken allows showing. In the other
            // branch, altShowToken is also accepted.
            if(ReferrerTracker.needsVpnGuide()) {
                if(!CoreUtils.equalsNullSafe(AdManager.openSceneMap.get(adScene), AdManager.showAllowedToken)) {
                    Pair[] params = new Pair[3];
                    params[0] = new Pair("ghsd_w", adId);
                    params[1] = new Pair("ooksd", "type_open");
                    params[2] = new Pair("hdhsa", "2");
                    AdReporter.sendStatMap("y0_t9_z6w3", MapsKt.mapOf(params));
                }else{
                    if(loadedAds.get(adId) == null) {
                        Pair[] params = new Pair[3];
                        params[0] = new Pair("ghsd_w", adId);
                        params[1] = new Pair("ooksd", "type_open");
                        params[2] = new Pair("hdhsa", "0");
                        AdReporter.sendStatMap("y0_t9_z6w3", MapsKt.mapOf(params));
                    }else {
                        Object cached = loadedAds.get(adId);
                        CoreUtils.requireNonNull(cached);
                        ib_2 openAd = (ib_2)cached;
                        // The listener carries the id and scene chosen here. It is set on the ad
                        // before r2 is called.
                        OpenAdListener callback = new OpenAdListener(adId, adScene, openAd);
                        jb_2 callbackBinder = openAd.b;
                        callbackBinder.a = callback;
                        try{
                            openAd.a.r2(new ObjectHolder(this), callbackBinder);
                            shown = true;
                        }catch(RemoteException e) {
                            // A RemoteException is only logged. The ad is still counted and
                            // removed, but shown stays false, so the screen goes on to the main
                            // screen instead of waiting for a close event that never comes.
                            AdErrorLogger.error("#007 Could not call remote method.", e);
                        }
                        // The count and the removal run whether or not the call threw, so each
                        // loaded ad is used at most once.
                        AdManager.recordAdCount(type, AdManager.showSuffix, adScene, adId);
                        loadedAds.remove(adId);
                    }
                }
            }else{
                if(!CoreUtils.equalsNullSafe(AdManager.openSceneMap.get(adScene), AdManager.showAllowedToken) && !CoreUtils.equalsNullSafe(AdManager.openSceneMap.get(adScene), AdManager.altShowToken)) {
                    Pair[] params = new Pair[3];
                    params[0] = new Pair("ghsd_w", adId);
                    params[1] = new Pair("ooksd", "type_open");
                    params[2] = new Pair("hdhsa", "2");
                    AdReporter.sendStatMap("y0_t9_z6w3", MapsKt.mapOf(params));
                }else{
                    if(loadedAds.get(adId) == null) {
                        Pair[] params = new Pair[3];
                        params[0] = new Pair("ghsd_w", adId);
                        params[1] = new Pair("ooksd", "type_open");
                        params[2] = new Pair("hdhsa", "0");
                        AdReporter.sendStatMap("y0_t9_z6w3", MapsKt.mapOf(params));
                    }else {
                        Object cached = loadedAds.get(adId);
                        CoreUtils.requireNonNull(cached);
                        ib_2 openAd = (ib_2)cached;
                        OpenAdListener callback = new OpenAdListener(adId, adScene, openAd);
                        jb_2 callbackBinder = openAd.b;
                        callbackBinder.a = callback;
                        try{
                            openAd.a.r2(new ObjectHolder(this), callbackBinder);
                            shown = true;
                        }catch(RemoteException e) {
                            AdErrorLogger.error("#007 Could not call remote method.", e);
                        }
                        AdManager.recordAdCount(type, AdManager.showSuffix, adScene, adId);
                        loadedAds.remove(adId);
                    }
                }
            }
        }
        // No ad was shown: go straight to the main screen
        if (!shown) {
            // Takes the same exit as a dismiss: cancel the finish job and the animator, start
            // MainActivity with window mode 2, and finish.
            Job job = this.adJob;
            if (job != null) {
                job.cancel(null);
            }
            ((ObjectAnimator) this.progressAnimator.getValue()).cancel();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("add_window", 2);
            this.startActivity(intent);
            this.finish();
        }
    }

}
