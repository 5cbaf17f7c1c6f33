package app.ui2

import android.view.View
import app.ads.AdManager
import app.ads.AdScene
import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity
import kotlinx.coroutines.delay

/**
 * After one second, fills the still empty native ad container of a resumed
 * IpInfoActivity while the shop view is hidden.
 */
suspend fun runIpInfoSceneTask(activity: IpInfoActivity) {
    delay(1000)
    // A native ad goes only into an empty container, on a resumed activity, after the shop view is
    // hidden.
    if (activity.createBinding().adContainer.childCount == 0 && activity.isResumed && activity.createBinding().loadingView.visibility == View.GONE) {
        val scene = AdScene.SCENE_NA_A
        AppConfig.currentScene = scene
        AdManager.showNativeAd(activity, scene, activity.createBinding().adContainer)
    }
}
