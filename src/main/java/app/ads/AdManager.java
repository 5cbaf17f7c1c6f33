/*
 * Loads, caches, gates and shows interstitial and native ads, with all state held in static fields
 * shared by every caller. loadAdConfig fills the ad id sets and the per-scene token maps from one
 * remote config value. loadInsertAd and loadNativeAd then send a request for each configured id
 * that is neither loading nor cached, and hand each request a callback. showInsertAd and
 * showNativeAd take the first cached id in config order, check the token stored for the requested
 * scene, show the ad, count it and drop it from the cache. Daily show and click counters in
 * preferences are raised by recordAdCount and checked by isWithinAdLimit, which gates each load.
 * loadAdConfig must run first: until it does, the scene maps are empty and both load methods
 * return early.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.adload.AdLoaderInstance;
import app.wrapper.AdRequestWrapper;
import app.adload.NativeAdLoaderBuilder;

import adlog.AdErrorLogger;

import app.ads2.AdListenerWrapper;
import app.ads2.FullScreenCallbackWrapper;
import app.ads2.FullScreenRemote;
import app.ads2.MediaContentWrapper;
import app.ads2.NativeAdLoader;
import app.ads2.PaidEventWrapper;

import refs.CountHolder;
import refs.FlagHolder;
import androidx.viewbinding.ViewBindings;

import app.util.CoreUtils;

import org.greenrobot.eventbus.EventBus;

import interstitial.InsertAd;

import app.install.ReferrerTracker;

import kotlinx.coroutines.CoroutineScope;

import nativead.NativeAdHolder;

import app.nativeload.NativeAdListener;

import app.prefs.PrefsManager;

import app.session.AppConfig;
import app.session.BaseScreenActivity;

import app.tracking.AdReporter;

import app.ui.FirebaseHolder;

import app.wrapper.TaggedWrapper;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.ug;
import com.dalreza.kowwu.peoyw.R;
import com.dalreza.kowwu.peoyw.baadv.SqAdConfigData;
import com.dalreza.kowwu.peoyw.baadv.SquWtcpSh;
import com.dalreza.kowwu.peoyw.baadv.SquWtopSh;
import com.dalreza.kowwu.peoyw.baadv.SquWtysSh;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Every field is static and public, so the id sets, the cache and the in-flight flags are one
 * shared state for the whole process.
 */
public final class AdManager {

    /**
     * Coroutine scope created with kotlinx MainScope(), so work launched in it runs on the main
     * dispatcher.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * Maps an AdScene to the token string from config; a scene that is absent or maps to another
     * value is never shown.
     */
    public static final HashMap openSceneMap = new HashMap();
    public static final HashMap insertSceneMap = new HashMap();
    public static final HashMap nativeSceneMap = new HashMap();
    /**
     * Ad ids in config order; LinkedHashSet keeps insertion order and drops duplicates, so "first
     * cached id" in the show methods follows the order of the config list.
     */
    public static final LinkedHashSet<String> openAdIds = new LinkedHashSet<>();
    public static final LinkedHashSet insertAdIds = new LinkedHashSet();
    public static final LinkedHashSet nativeAdIds = new LinkedHashSet();
    /**
     * Ad id to cached ad object, cast to InsertAd or NativeAdHolder by the show methods; a
     * non-null entry is treated as "has cache", and each show removes its entry so an ad object is
     * displayed once.
     */
    public static final HashMap loadedAds = new HashMap();
    /**
     * Ad id to Boolean.TRUE while a request for it is in flight; it is read with equalsNullSafe,
     * so a missing or null entry counts as not loading.
     */
    public static final HashMap loadingFlags = new HashMap();
    /**
     * Ad id to the session token taken from AppConfig at the moment its request started.
     */
    public static final HashMap loadSessionTokens = new HashMap();

    // Scene value that allows showing in every mode
    public static final String showAllowedToken = "su";
    // Scene value that allows showing only when ReferrerTracker.needsVpnGuide() is false
    public static final String altShowToken = "cbd";
    /**
     * Both suffixes are appended to AdType.key to form preference keys, and are also the
     * operateType values recordAdCount tells apart; e.g. key "k" gives the counters "k_show" and
     * "k_click".
     */
    public static final String showSuffix = "_show";
    public static final String clickSuffix = "_click";

    /**
     * Reads the remote config value "squ_wt_toshow", decodes it with AppConfig.decodeConfig and
     * parses it with Gson into SqAdConfigData; any exception is printed and swallowed, so whatever
     * the fields held before stays in place.
     */
    public static void loadAdConfig() {
        try {
            String rawToShow = FirebaseHolder.sqFireConfig.remoteConfig.getValue("squ_wt_toshow");
            String json = AppConfig.decodeConfig(rawToShow);

            SqAdConfigData config = new com.google.gson.Gson().fromJson(json, SqAdConfigData.class);
            // The id sets are cleared and refilled only when parsing gives a config object; a null
            // result keeps the earlier ids.
            if (config != null) {
                openAdIds.clear();
                insertAdIds.clear();
                nativeAdIds.clear();
                openAdIds.addAll(config.getSqu_wtop_id());
                insertAdIds.addAll(config.getSqu_wtcp_id());
                nativeAdIds.addAll(config.getSqu_wtys_id());
            }

            // Scene maps are never cleared, only written key by key, so a section missing from the
            // config leaves that map with its earlier values.
            SquWtopSh sqWtopScene = config != null ? config.getSqu_wtop_sh() : null;
            if (sqWtopScene != null) {
                // Open ads have two scenes, cold and hot start.
                openSceneMap.put(AdScene.SCENE_OPEN_COOL, sqWtopScene.getSqu_wtop_sh_clod());
                openSceneMap.put(AdScene.SCENE_OPEN_HOT, sqWtopScene.getSqu_wtop_sh_hot());
            }

            SquWtcpSh sqWtcpScene = config != null ? config.getSqu_wtcp_sh() : null;
            if (sqWtcpScene != null) {
                // Eight interstitial scenes, each set to the token string given for it in config.
                insertSceneMap.put(AdScene.SCENE_INS_CON, sqWtcpScene.getSqu_wtcp_sh_vi());
                insertSceneMap.put(AdScene.SCENE_INS_CONB, sqWtcpScene.getSqu_wtcp_sh_vib());
                insertSceneMap.put(AdScene.SCENE_INS_DIS, sqWtcpScene.getSqu_wtcp_sh_vd());
                insertSceneMap.put(AdScene.SCENE_INS_DISB, sqWtcpScene.getSqu_wtcp_sh_vdb());
                insertSceneMap.put(AdScene.SCENE_INS_A, sqWtcpScene.getSqu_wtcp_sh_add());
                insertSceneMap.put(AdScene.SCENE_INS_AB, sqWtcpScene.getSqu_wtcp_sh_addb());
                insertSceneMap.put(AdScene.SCENE_INS_LISTB, sqWtcpScene.getSqu_wtcp_sh_svb());
                insertSceneMap.put(AdScene.SCENE_INS_SETB, sqWtcpScene.getSqu_wtcp_sh_stb());
            }

            SquWtysSh sqWtysScene = config != null ? config.getSqu_wtys_sh() : null;
            if (sqWtysScene != null) {
                // Four native scenes, read by loadNativeAd and showNativeAd.
                nativeSceneMap.put(AdScene.SCENE_NA_MAIN, sqWtysScene.getSqu_wtys_sh_ho());
                nativeSceneMap.put(AdScene.SCENE_NA_CON, sqWtysScene.getSqu_wtys_sh_vi());
                nativeSceneMap.put(AdScene.SCENE_NA_DIS, sqWtysScene.getSqu_wtys_sh_vd());
                nativeSceneMap.put(AdScene.SCENE_NA_A, sqWtysScene.getSqu_wtys_sh_add());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // bitmask bit 1: ignore the given scene; bit 4: post the result event
    public static void loadInsertAd(AdScene externalAdScene, Context mContext, int bitmask) {
        AdScene adScene = ((bitmask & 1) != 0) ? null : externalAdScene;
        boolean postResult = (bitmask & 4) != 0;
        CoreUtils.checkParameterNotNull(mContext, "mContext");
        // Checked and set before every post in this method, so one call posts at most one event
        // here; the same holder also goes to each InsertLoadCallback created below.
        final FlagHolder resultPosted = new FlagHolder();

        // One counter shared by every request this call starts.
        CountHolder failCount = new CountHolder();
        // The daily cap is checked first; when it is reached, a fail event with an empty id is
        // posted (if requested) and nothing loads.
        if (!isWithinAdLimit(AdType.TYPE_INSERT)) {
            if (!resultPosted.value && postResult) {
                resultPosted.value = true;
                EventBus.getDefault().post(new SqAdEvent(AdEventType.INSERT_FAIL, "", adScene));
            }
            return;
        }
        // The load goes ahead when any interstitial scene holds a token that is valid in the
        // current mode; the exact scene is checked only at show time. Example: a map holding only
        // "cbd" passes when needsVpnGuide() is false and stops here when it is true.
        if (ReferrerTracker.needsVpnGuide()) {
            if (!insertSceneMap.containsValue(showAllowedToken)) {
                if (!resultPosted.value && postResult) {
                    resultPosted.value = true;
                    EventBus.getDefault().post(new SqAdEvent(AdEventType.INSERT_FAIL, "", adScene));
                }
                return;
            }
        } else {
            if (!insertSceneMap.containsValue(showAllowedToken)) {
                if (!insertSceneMap.containsValue(altShowToken)) {
                    if (!resultPosted.value && postResult) {
                        resultPosted.value = true;
                        EventBus.getDefault().post(new SqAdEvent(AdEventType.INSERT_FAIL, "", adScene));
                    }
                    return;
                }
            }
        }

        // Every configured id is visited; each is in flight, cached, or started now, so one call
        // can start several requests.
        Iterator it = insertAdIds.iterator();
        while (it.hasNext()) {
            String adId = (String) it.next();
            // An id already in flight is skipped, so repeated calls do not stack requests for it.
            if (CoreUtils.equalsNullSafe(loadingFlags.get(adId), Boolean.TRUE)) {
                if (AppConfig.vpnConnected) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("type_insert id:");
                    sb3.append(adId);
                    sb3.append("  ,ad is loading");
                }
            } else {
                // A cached id posts INSERT_SUCCESS at most once per call, but the loop goes on, so
                // later ids without cache still start loading.
                if (loadedAds.get(adId) != null) {
                    if (AppConfig.vpnConnected) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("type_insert id:");
                        sb4.append(adId);
                        sb4.append("  ,ad have cache");
                    }
                    if (!resultPosted.value && postResult) {
                        resultPosted.value = true;
                        EventBus.getDefault().post(new SqAdEvent(AdEventType.INSERT_SUCCESS, adId, adScene));
                    }
                } else {
                    // Logs a load-start event with the id and type, then sets the loading flag and
                    // session token before calling load, so a call made while this request runs
                    // sees the flag and skips the id.
                    AdReporter.logEvent("j7_l1_m4x6", MapsKt.mapOf(new Pair("ghsd_w", adId), new Pair("ooksd", "type_insert")));
                    // Start time handed to the callback.
                    final long now = System.currentTimeMillis();
                    loadingFlags.put(adId, Boolean.TRUE);
                    loadSessionTokens.put(adId, AppConfig.getSessionToken());
                    if (AppConfig.vpnConnected) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("type_insert id:");
                        sb5.append(adId);
                        sb5.append(" ad start");
                    }
                    AdRequestWrapper adRequest = new AdRequestWrapper(new TaggedWrapper(11));
                    // The callback gets this call's fail counter, result holder, posting choice
                    // and scene, so its outcome can be tied back to this call.
                    InsertAd.load(mContext, adId, adRequest, new InsertLoadCallback(adId, now, failCount, resultPosted, postResult, adScene));
                }
            }
        }
    }

    /**
     * Uses the same cap, scene gate and three-way id loop as loadInsertAd, but every early return
     * is silent and the cached case always posts NATIVE_SUCCESS with a null scene, at most once
     * per call.
     */
    public static void loadNativeAd(Context mContext) {
        CoreUtils.checkParameterNotNull(mContext, "mContext");
        final FlagHolder resultPosted = new FlagHolder();
        if (!isWithinAdLimit(AdType.TYPE_NATIVE)) {
            return;
        }
        if (ReferrerTracker.needsVpnGuide()) {
            if (!nativeSceneMap.containsValue(showAllowedToken)) {
                return;
            }
        } else {
            if (!nativeSceneMap.containsValue(showAllowedToken)) {
                if (!nativeSceneMap.containsValue(altShowToken)) {
                    return;
                }
            }
        }

        Iterator it = nativeAdIds.iterator();
        while (it.hasNext()) {
            String adId = (String) it.next();
            if (CoreUtils.equalsNullSafe(loadingFlags.get(adId), Boolean.TRUE)) {
                if (AppConfig.vpnConnected) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("type_native id:");
                    sb3.append(adId);
                    sb3.append("  ,ad is loading");
                }
            } else {
                if (loadedAds.get(adId) != null) {
                    if (AppConfig.vpnConnected) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("type_native id:");
                        sb4.append(adId);
                        sb4.append("  ,ad have cache");
                    }
                    if (!resultPosted.value) {
                        resultPosted.value = true;
                        EventBus.getDefault().post(new SqAdEvent(AdEventType.NATIVE_SUCCESS, adId, null));
                    }
                } else {
                    AdReporter.logEvent("j7_l1_m4x6", MapsKt.mapOf(new Pair("ghsd_w", adId), new Pair("ooksd", "type_native")));
                    long now = System.currentTimeMillis();
                    loadingFlags.put(adId, Boolean.TRUE);
                    loadSessionTokens.put(adId, AppConfig.getSessionToken());
                    if (AppConfig.vpnConnected) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("type_native id:");
                        sb5.append(adId);
                        sb5.append(" ad start");
                    }
                    // A new builder per id; the listeners and options are set on its loader before
                    // build().
                    NativeAdLoaderBuilder adLoaderBuilder = new NativeAdLoaderBuilder(mContext, adId);
                    NativeAdLoader nativeAdLoader = adLoaderBuilder.loader;
                    NativeLoadCallback adLoadCallback = new NativeLoadCallback(adId, null, now);
                    // Each setter sits in its own try, so a RemoteException from one only logs a
                    // warning, and the other setters and the request still go ahead.
                    try {
                        nativeAdLoader.setAdListener(new AdListenerWrapper(adLoadCallback));
                    } catch (RemoteException e) {
                        AdErrorLogger.warn("Failed to set AdListener.", e);
                    }
                    // The native listener gets the same result holder as the cached branch above.
                    NativeAdListener nativeAdListener = new NativeAdListener(adId, now, resultPosted, null);
                    try {
                        nativeAdLoader.setNativeAdLoadedListener(new li(1, nativeAdListener));
                    } catch (RemoteException e) {
                        AdErrorLogger.warn("Failed to add google native ad listener", e);
                    }
                    try {
                        nativeAdLoader.setNativeAdOptions(new ug(4, false, -1, false, 1, null, false, 0, 0, false));
                    } catch (RemoteException e) {
                        AdErrorLogger.warn("Failed to specify native ad options", e);
                    }
                    // Built only after all listeners and options are set, then the request is
                    // sent.
                    AdLoaderInstance adLoader = adLoaderBuilder.build();
                    AdRequestWrapper adRequest = new AdRequestWrapper(new TaggedWrapper(11));
                    adLoader.loadAd(adRequest);
                }
            }
        }
    }

    /**
     * Logs a show or click event with id, type and scene name, then always adds one to the
     * preference counter adType.key + operateType. Example: showSuffix with 3 stored under
     * "k_show" writes 4. An operateType other than the two suffixes logs nothing but still bumps
     * its own key, which isWithinAdLimit never reads.
     */
    public static void recordAdCount(AdType adType, String operateType, AdScene adScene, String showId) {
        // adType is not checked here; a null adType fails at adType.key.
        CoreUtils.checkParameterNotNull(operateType, "saveType");
        CoreUtils.checkParameterNotNull(adScene, "adScene");
        CoreUtils.checkParameterNotNull(showId, "adId");
        if (CoreUtils.equalsNullSafe(operateType, showSuffix)) {
            AdReporter.logEvent("v8_j0_p2l4", MapsKt.mapOf(
                    new Pair("ghsd_w", showId),
                    new Pair("ooksd", adType.key),
                    new Pair("mshdha", adScene.sceneName)));
        } else if (CoreUtils.equalsNullSafe(operateType, clickSuffix)) {
            AdReporter.logEvent("x1_r6_n3m7", MapsKt.mapOf(
                    new Pair("ghsd_w", showId),
                    new Pair("ooksd", adType.key),
                    new Pair("khwea", adScene.sceneName)));
        }
        // The stored count defaults to 0, so the first show writes 1.
        int times = PrefsManager.getPrefs().getInt(adType.key + operateType, 0);
        if (AppConfig.vpnConnected) {
            StringBuilder sb = new StringBuilder();
            sb.append(adType.key);
            sb.append("  type");
            sb.append(operateType);
            sb.append("  times:");
            sb.append(times + 1);
        }
        // Written with commit(), so a limit check made right after this call sees the new count.
        PrefsManager.getPrefs().edit().putInt(adType.key + operateType, times + 1).commit();
    }

    /**
     * Returns true only when an interstitial was shown. False covers a non-Activity context, a
     * blocked scene and the case with no cached ad.
     */
    public static boolean showInsertAd(Context mContext, AdScene adScene) {
        CoreUtils.checkParameterNotNull(mContext, "mContext");
        String showId = "";
        // Takes the first id in config order that has a cached ad; showId stays empty when none
        // has.
        Iterator it = insertAdIds.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            if (loadedAds.get(id) != null) {
                showId = id;
                break;
            }
        }

        // The Activity check comes after the search and returns false without logging an event.
        if (!(mContext instanceof Activity)) {
            return false;
        }

        boolean allow = true;
        // Checks the token stored for this exact scene. Example: a scene mapped to "cbd" is
        // blocked when needsVpnGuide() is true and allowed otherwise; a scene missing from the map
        // gives null and is always blocked.
        if (ReferrerTracker.needsVpnGuide()) {
            if (!CoreUtils.equalsNullSafe(insertSceneMap.get(adScene), showAllowedToken)) {
                allow = false;
            }
        } else {
            allow = CoreUtils.equalsNullSafe(insertSceneMap.get(adScene), showAllowedToken)
                    || CoreUtils.equalsNullSafe(insertSceneMap.get(adScene), altShowToken);
        }

        // Value "2" in the event marks a show blocked by the scene token.
        if (!allow) {
            AdReporter.logEvent("y0_t9_z6w3", MapsKt.mapOf(
                    new Pair("ghsd_w", showId),
                    new Pair("ooksd", "type_insert"),
                    new Pair("hdhsa", "2")));
            if (AppConfig.vpnConnected) {
                StringBuilder sb = new StringBuilder();
                sb.append("type_insert  adScene:");
                sb.append(adScene);
                sb.append(",server show close");
            }
            return false;
        }

        // When no cached id was found, this test fails and the method falls through to the "0"
        // event below.
        if (loadedAds.get(showId) != null) {
            Object cached = loadedAds.get(showId);
            CoreUtils.requireNonNull(cached);

            InsertAd insertAd = (InsertAd) cached;
            // The content callback is attached before show() so it is in place for the ad's
            // events; a RemoteException only logs and the ad is still shown.
            InsertAdListener callbacks = new InsertAdListener(mContext, insertAd, adScene, showId);
            try {
                FullScreenRemote remote = ((ck) insertAd).c;
                if (remote != null) {
                    remote.setContentCallback(new FullScreenCallbackWrapper(callbacks));
                }
            } catch (RemoteException e) {
                AdErrorLogger.warnRemoteCall("#007 Could not call remote method.", e);
            }
            insertAd.show((Activity) mContext);
            if (AppConfig.vpnConnected) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("type_insert adScene:");
                sb2.append(adScene);
                sb2.append(" ,ad show success, id:");
                sb2.append(showId);
            }

            // Counted and removed right after show(), so this ad object is not offered again and
            // the next load call starts a new request for the id.
            recordAdCount(AdType.TYPE_INSERT, showSuffix, adScene, showId);
            loadedAds.remove(showId);
            return true;
        }

        // Value "0" in the event marks a show attempt with no cached ad.
        AdReporter.logEvent("y0_t9_z6w3", MapsKt.mapOf(
                new Pair("ghsd_w", showId),
                new Pair("ooksd", "type_insert"),
                new Pair("hdhsa", "0")));
        return false;
    }

    /**
     * Returns nothing, so the caller cannot tell success from failure. A null container still
     * binds, counts and removes the ad, but never attaches it to the screen.
     */
    public static void showNativeAd(BaseScreenActivity mContext, AdScene adScene, FrameLayout container) {
        CoreUtils.checkParameterNotNull(mContext, "mContext");
        String showId = "";
        Iterator it = nativeAdIds.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            if (loadedAds.get(id) != null) {
                showId = id;
                break;
            }
        }

        // Same scene token rule as showInsertAd, read from the native scene map.
        boolean allow = true;
        if (ReferrerTracker.needsVpnGuide()) {
            if (!CoreUtils.equalsNullSafe(nativeSceneMap.get(adScene), showAllowedToken)) {
                allow = false;
            }
        } else {
            allow = CoreUtils.equalsNullSafe(nativeSceneMap.get(adScene), showAllowedToken)
                    || CoreUtils.equalsNullSafe(nativeSceneMap.get(adScene), altShowToken);
        }

        if (!allow) {
            AdReporter.logEvent("y0_t9_z6w3", MapsKt.mapOf(
                    new Pair("ghsd_w", showId),
                    new Pair("ooksd", "type_native"),
                    new Pair("hdhsa", "2")));
            if (AppConfig.vpnConnected) {
                StringBuilder sb = new StringBuilder();
                sb.append("type_native  adScene:");
                sb.append(adScene);
                sb.append(",server show close");
            }
            return;
        }

        if (loadedAds.get(showId) != null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            final View adView;
            // Id of the first required child view that is missing from the inflated layout
            int missingId = R.id.sq_action;

            // The vpnConnected flag selects the layout. The big one also requires and fills a
            // MediaView, while the small one has none.
            if (AppConfig.vpnConnected) {
                adView = inflater.inflate(R.layout.ad_big_na, null, false);
                // Required views are looked up in a fixed order (action, body, headline, icon,
                // then media); the first one missing sets missingId and ends in the throw below.
                // Example: a layout without sq_body throws "Missing required view with ID: "
                // followed by that view's resource name.
                AppCompatButton sqAction = (AppCompatButton) ViewBindings.findChildViewById(adView, R.id.sq_action);
                if (sqAction != null) {
                    TextView sqBody = (TextView) ViewBindings.findChildViewById(adView, R.id.sq_body);
                    if (sqBody != null) {
                        TextView sqHeadline = (TextView) ViewBindings.findChildViewById(adView, R.id.sq_headline);
                        if (sqHeadline != null) {
                            ImageView sqIcon = (ImageView) ViewBindings.findChildViewById(adView, R.id.sq_icon);
                            if (sqIcon != null) {
                                MediaView sqMedia = (MediaView) ViewBindings.findChildViewById(adView, R.id.sq_media);
                                if (sqMedia != null) {
                                    // The cast needs the layout's root view to be a NativeAdView.
                                    NativeAdView nativeAdView = (NativeAdView) adView;
                                    // The earlier check on loadedAds already made sure the entry
                                    // is non-null, so requireNonNull only guards the cast that
                                    // follows.
                                    CoreUtils.checkParameterNotNull(showId, "showid");
                                    Object cached = loadedAds.get(showId);
                                    CoreUtils.requireNonNull(cached);

                                    NativeAdHolder ad = (NativeAdHolder) cached;
                                    String headline;
                                    // Each text asset is read in its own try, so a RemoteException
                                    // leaves only that text null and the rest of the binding goes
                                    // on.
                                    try {
                                        headline = ((kn) ad).a.x();
                                    } catch (RemoteException e) {
                                        AdErrorLogger.error("", e);
                                        headline = null;
                                    }
                                    sqHeadline.setText(headline);
                                    nativeAdView.setHeadlineView(sqHeadline);
                                    String body;
                                    try {
                                        body = ((kn) ad).a.t();
                                    } catch (RemoteException e) {
                                        AdErrorLogger.error("", e);
                                        body = null;
                                    }
                                    sqBody.setText(body);
                                    nativeAdView.setBodyView(sqBody);
                                    String callToAction;
                                    try {
                                        callToAction = ((kn) ad).a.u();
                                    } catch (RemoteException e) {
                                        AdErrorLogger.error("", e);
                                        callToAction = null;
                                    }
                                    sqAction.setText(callToAction);
                                    nativeAdView.setCallToActionView(sqAction);
                                    jn icon = ((kn) ad).c;
                                    // A missing icon sets a null drawable rather than skipping the
                                    // view.
                                    sqIcon.setImageDrawable(icon != null ? icon.b : null);
                                    nativeAdView.setIconView(sqIcon);

                                    // Stays null when the ad has no media or the read fails; the
                                    // MediaView then gets null content.
                                    MediaContentWrapper mediaContent = null;
                                    try {
                                        if (((kn) ad).a.i() != null) {
                                            mediaContent = new MediaContentWrapper(((kn) ad).a.i());
                                        }
                                    } catch (RemoteException e) {
                                        AdErrorLogger.error("", e);
                                    }
                                    sqMedia.setMediaContent(mediaContent);
                                    nativeAdView.setMediaView(sqMedia);

                                    // The final argument is 1 for the big layout and 0 for the
                                    // small one; the paid listener is attached before setNativeAd
                                    // binds the ad.
                                    ShowAdHandler paidListener = new ShowAdHandler(showId, ad, adScene, 1);
                                    PaidEventWrapper eventListener = new PaidEventWrapper(paidListener);
                                    try {
                                        ((kn) ad).a.C0(eventListener);
                                    } catch (RemoteException e) {
                                        AdErrorLogger.error("Failed to setOnPaidEventListener", e);
                                    }
                                    // Called after every asset view has been registered on the
                                    // NativeAdView.
                                    nativeAdView.setNativeAd(ad);

                                    // Old views are removed first, so the container holds only
                                    // this ad.
                                    if (container != null) {
                                        container.removeAllViews();
                                        if (AppConfig.vpnConnected) {
                                            StringBuilder sb2 = new StringBuilder();
                                            sb2.append("type_native   adScene:");
                                            sb2.append(adScene);
                                            sb2.append(" ,ad show success, id:");
                                            sb2.append(showId);
                                        }
                                        container.addView(nativeAdView);
                                    }

                                    // Counted and removed even when the container is null.
                                    recordAdCount(AdType.TYPE_NATIVE, showSuffix, adScene, showId);
                                    loadedAds.remove(showId);
                                    return;
                                }
                                missingId = R.id.sq_media;
                            } else {
                                missingId = R.id.sq_icon;
                            }
                        } else {
                            missingId = R.id.sq_headline;
                        }
                    } else {
                        missingId = R.id.sq_body;
                    }
                }
                // The resource name is looked up only to build the exception message.
                String name = adView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            } else {
                // The small layout checks action, body, headline and icon in the same order, and
                // has no media view.
                adView = inflater.inflate(R.layout.ad_small_na, null, false);
                AppCompatButton sqAction = (AppCompatButton) ViewBindings.findChildViewById(adView, R.id.sq_action);
                if (sqAction != null) {
                    TextView sqBody = (TextView) ViewBindings.findChildViewById(adView, R.id.sq_body);
                    if (sqBody != null) {
                        TextView sqHeadline = (TextView) ViewBindings.findChildViewById(adView, R.id.sq_headline);
                        if (sqHeadline != null) {
                            ImageView sqIcon = (ImageView) ViewBindings.findChildViewById(adView, R.id.sq_icon);
                            if (sqIcon != null) {
                                NativeAdView nativeAdView = (NativeAdView) adView;
                                CoreUtils.checkParameterNotNull(showId, "showid");
                                Object cached = loadedAds.get(showId);
                                CoreUtils.requireNonNull(cached);

                                NativeAdHolder ad = (NativeAdHolder) cached;
                                String headline;
                                try {
                                    headline = ((kn) ad).a.x();
                                } catch (RemoteException e) {
                                    AdErrorLogger.error("", e);
                                    headline = null;
                                }
                                sqHeadline.setText(headline);
                                nativeAdView.setHeadlineView(sqHeadline);
                                String body;
                                try {
                                    body = ((kn) ad).a.t();
                                } catch (RemoteException e) {
                                    AdErrorLogger.error("", e);
                                    body = null;
                                }
                                sqBody.setText(body);
                                nativeAdView.setBodyView(sqBody);
                                String callToAction;
                                try {
                                    callToAction = ((kn) ad).a.u();
                                } catch (RemoteException e) {
                                    AdErrorLogger.error("", e);
                                    callToAction = null;
                                }
                                sqAction.setText(callToAction);
                                nativeAdView.setCallToActionView(sqAction);
                                jn icon = ((kn) ad).c;
                                sqIcon.setImageDrawable(icon != null ? icon.b : null);
                                nativeAdView.setIconView(sqIcon);

                                // Same binding as the big layout, with the final argument 0.
                                ShowAdHandler paidListener = new ShowAdHandler(showId, ad, adScene, 0);
                                PaidEventWrapper eventListener = new PaidEventWrapper(paidListener);
                                try {
                                    ((kn) ad).a.C0(eventListener);
                                } catch (RemoteException e) {
                                    AdErrorLogger.error("Failed to setOnPaidEventListener", e);
                                }
                                nativeAdView.setNativeAd(ad);

                                if (container != null) {
                                    container.removeAllViews();
                                    if (AppConfig.vpnConnected) {
                                        StringBuilder sb2 = new StringBuilder();
                                        sb2.append("type_native   adScene:");
                                        sb2.append(adScene);
                                        sb2.append(" ,ad show success, id:");
                                        sb2.append(showId);
                                    }
                                    container.addView(nativeAdView);
                                }

                                recordAdCount(AdType.TYPE_NATIVE, showSuffix, adScene, showId);
                                loadedAds.remove(showId);
                                return;
                            }
                            missingId = R.id.sq_icon;
                        } else {
                            missingId = R.id.sq_headline;
                        }
                    } else {
                        missingId = R.id.sq_body;
                    }
                }
                // Same exception as the big layout, naming the first missing view.
                String name = adView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }

        // Reached only when no native id has a cached ad.
        AdReporter.logEvent("y0_t9_z6w3", MapsKt.mapOf(
                new Pair("ghsd_w", showId),
                new Pair("ooksd", "type_native"),
                new Pair("hdhsa", "0")));
    }

    /**
     * Returns false once this type's show or click count for the current period reaches its limit.
     * Shows are checked before clicks, and both counters are kept in preferences.
     */
    public static boolean isWithinAdLimit(AdType adType) {
        long now = System.currentTimeMillis();
        long lastClean = PrefsManager.getPrefs().getLong("sq_ad_time_clean", 0L);
        // Counters are reset once a day
        if (now - lastClean > DateUtils.DAY_IN_MILLIS) {
            // The new reset time is stored before the counters are zeroed, and each write is
            // committed on its own.
            PrefsManager.getPrefs().edit().putLong("sq_ad_time_clean", System.currentTimeMillis()).commit();
            for (AdType type : AdType.values()) {
                PrefsManager.getPrefs().edit().putInt(type.key + showSuffix, 0).commit();
                PrefsManager.getPrefs().edit().putInt(type.key + clickSuffix, 0).commit();
            }
        }

        int show = PrefsManager.getPrefs().getInt(adType.key + showSuffix, 0);
        int click = PrefsManager.getPrefs().getInt(adType.key + clickSuffix, 0);
        // Example: with maxShow 5 and a stored show count of 5, this returns false and no new
        // requests start until the next reset.
        if (show >= adType.maxShow) {
            if (AppConfig.vpnConnected) {
                StringBuilder sb = new StringBuilder();
                sb.append(adType.key);
                sb.append(" show over");
            }
            return false;
        }
        if (click >= adType.maxClick) {
            if (AppConfig.vpnConnected) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(adType.key);
                sb2.append(" click over");
            }
            return false;
        }
        return true;
    }
}
