package app.ui2

import android.animation.ObjectAnimator
import android.view.View
import app.ads.AdManager
import app.ads.AdScene
import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity
import kotlinx.coroutines.delay
import app.tracking.AdReporter

/**
 * Runs the shop animation, then tries to show the SCENE_INS_A insert ad and
 * falls back to showIpInfo() when no ad is shown.
 */
suspend fun runShopAnimationTask(activity: IpInfoActivity) {
    (activity.loadingAnimator.value as ObjectAnimator).start()
    activity.createBinding().loadingView.visibility = View.VISIBLE
    // Together with the later 100 ms, the shop view stays visible for about three seconds.
    delay(2900)
    AdReporter.sendStatMap("w0_n7_c3l5", mapOf("shop_e" to AppConfig.vpnConnected.toString()))
    // showIpInfo runs only when the insert ad was not shown.
    if (!AdManager.showInsertAd(activity, AdScene.SCENE_INS_A)) {
        activity.showIpInfo()
    }
    // The shop view is hidden only after the ad or the info has been started.
    delay(100)
    activity.createBinding().loadingView.visibility = View.GONE
    (activity.loadingAnimator.value as ObjectAnimator).cancel()
}
