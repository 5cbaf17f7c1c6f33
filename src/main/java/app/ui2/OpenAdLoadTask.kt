/*
 * Loads the open-scene ads for a LoadingActivity and posts the first result as a SqAdEvent on
 * EventBus. It refreshes the ad config, evicts cached open ads and starts a native load. It then
 * posts OPEN_FAIL and stops if the ad limit or the openSceneMap tokens refuse the open scene.
 * Otherwise it requests each open ad id through OpenLoadCallback.
 */
package app.ui2

import app.ads.AdEventType
import app.ads.AdManager
import app.ads.AdScene
import app.ads.AdType
import app.ads.OpenLoadCallback
import app.ads.SqAdEvent
import app.install.ReferrerTracker
import app.session.AppConfig
import app.tracking.AdReporter
import app.wrapper.AdRequestWrapper
import app.wrapper.TaggedWrapper
import com.google.android.gms.internal.ads.ib_2
import com.dalreza.kowwu.peoyw.frontsq.LoadingActivity
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import refs.CountHolder
import refs.FlagHolder

/**
 * Open-scene ad loading for LoadingActivity.
 *
 *  - Waits 3 s when AppConfig.sendEnabled is set.
 *  - Calls AdManager.loadAdConfig(), drops cached open ads and starts the native ad load.
 *  - For each open ad id: skips it if already loading, reports success if cached, else loads it.
 *  - Posts OPEN_SUCCESS / OPEN_FAIL at most once via EventBus.
 */
suspend fun runOpenAdLoadTask(activity: LoadingActivity) {
    // With sendEnabled set, the scene becomes SCENE_OPEN_COOL and loading waits 3 s first.
    if (AppConfig.sendEnabled) {
        delay(3000)
    }

    AdManager.loadAdConfig()
    for (adId in AdManager.openAdIds) {
        if (AdManager.loadedAds[adId] != null) {
            AdManager.loadedAds.remove(adId)
        }
    }
    AdManager.loadNativeAd(activity)

    val scene = if (AppConfig.sendEnabled) AdScene.SCENE_OPEN_COOL else AdScene.SCENE_OPEN_HOT
    // Both holders go to every OpenLoadCallback, so all loads share one posted flag and one fail
    // count.
    val resultPosted = FlagHolder()
    val failCount = CountHolder()
    if (!AdManager.isWithinAdLimit(AdType.TYPE_OPEN)) {
        if (!resultPosted.value) {
            resultPosted.value = true
            EventBus.getDefault().post(SqAdEvent(AdEventType.OPEN_FAIL, "", scene))
        }
        return
    }
    // When a VPN guide is needed, only showAllowedToken in openSceneMap lets loading go on;
    // otherwise altShowToken also does.
    if (ReferrerTracker.needsVpnGuide()) {
        if (!AdManager.openSceneMap.values.contains(AdManager.showAllowedToken)) {
            if (!resultPosted.value) {
                resultPosted.value = true
                EventBus.getDefault().post(SqAdEvent(AdEventType.OPEN_FAIL, "", scene))
            }
            return
        }
    } else {
        if (!AdManager.openSceneMap.values.contains(AdManager.showAllowedToken) && !AdManager.openSceneMap.values.contains(AdManager.altShowToken)) {
            if (!resultPosted.value) {
                resultPosted.value = true
                EventBus.getDefault().post(SqAdEvent(AdEventType.OPEN_FAIL, "", scene))
            }
            return
        }
    }
    for (adId in AdManager.openAdIds) {
        // Ids still marked as loading are skipped, so no second request starts for them.
        if (AdManager.loadingFlags[adId] == true) {
            continue
        }
        // A cached ad counts as success without a new request.
        if (AdManager.loadedAds[adId] != null) {
            if (!resultPosted.value) {
                resultPosted.value = true
                EventBus.getDefault().post(SqAdEvent(AdEventType.OPEN_SUCCESS, adId, scene))
            }
            continue
        }
        AdReporter.logEvent("j7_l1_m4x6", mapOf("ghsd_w" to adId, "ooksd" to "type_open"))
        val startTime = System.currentTimeMillis()
        // The flag and the current session token are stored under the ad id before the request is
        // sent.
        AdManager.loadingFlags[adId] = true
        AdManager.loadSessionTokens[adId] = AppConfig.getSessionToken()
        ib_2.a(
            activity,
            adId,
            AdRequestWrapper(TaggedWrapper(11)),
            OpenLoadCallback(adId, startTime, resultPosted, scene, failCount)
        )
    }
}
