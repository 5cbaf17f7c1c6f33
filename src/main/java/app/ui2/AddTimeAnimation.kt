/*
 * Runs a timed loading sequence on the add-time screen: it starts the loading animator, shows the
 * loading view, waits, reports a stat, then shows an interstitial or the activity's own ad before
 * hiding the loading view.
 */
package app.ui2

import android.view.View
import app.ads.AdManager
import app.ads.AdScene
import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tracking.AdReporter

class AddTimeAnimation(private val activity: AddTimeActivity) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        activity.loadingAnimator.value.start()
        activity.createBinding().loadingView.visibility = View.VISIBLE
        delay(2900)
        AdReporter.sendStatMap("p6_g0_v4x9", mapOf("shop_e" to AppConfig.vpnConnected.toString()))

        // showAd runs only when showInsertAd reports that no SCENE_INS_A interstitial was shown.
        if (!AdManager.showInsertAd(activity, AdScene.SCENE_INS_A)) {
            activity.showAd()
        }
        delay(100)
        activity.createBinding().loadingView.visibility = View.GONE
        activity.loadingAnimator.value.cancel()
    }
}
