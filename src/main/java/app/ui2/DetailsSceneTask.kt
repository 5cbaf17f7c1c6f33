package app.ui2

import app.ads.AdManager
import app.ads.AdScene
import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.DetailsActivity
import kotlinx.coroutines.delay

/**
 * After one second, fills the still empty native ad container of a resumed
 * DetailsActivity. The scene depends on AppConfig.vpnConnected.
 */
suspend fun runDetailsSceneTask(activity: DetailsActivity) {
    delay(1000)
    // An ad already in the container is never replaced, and nothing is filled once the user has
    // left the activity.
    if (activity.createBinding().adContainer.childCount == 0 && activity.isResumed) {
        // The scene depends on whether the VPN is connected.
        val scene = if (AppConfig.vpnConnected) AdScene.SCENE_NA_CON else AdScene.SCENE_NA_DIS
        AppConfig.currentScene = scene
        AdManager.showNativeAd(activity, scene, activity.createBinding().adContainer)
    }
}
