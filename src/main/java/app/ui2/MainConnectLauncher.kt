/*
 * Drives the connect wait on the main screen: it shows the connecting state, preloads interstitial
 * and native ads, waits timeoutMillis, then reports the elapsed time, marks the screen connected
 * and opens DetailsActivity.
 */
package app.ui2

import android.content.Intent
import app.ads.AdManager
import app.ads.AdScene
import app.session.AppConfig
import app.tracking.AdReporter
import com.dalreza.kowwu.peoyw.frontsq.DetailsActivity
import com.dalreza.kowwu.peoyw.frontsq.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainConnectLauncher(private val activity: MainActivity) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        activity.showConnecting(false)
        // startTime is read again after the delay; a start at 1000 and a report at 5500 sends
        // "4500".
        activity.startTime = System.currentTimeMillis()
        AdManager.loadInsertAd(AdScene.SCENE_INS_CON, activity, 4)
        AdManager.loadNativeAd(activity)
        delay(activity.timeoutMillis)
        // If the screen left the foreground or connecting was cleared during the wait, no stat is
        // sent and nothing opens.
        if (activity.resumed && activity.connecting) {
            AdReporter.sendStatMap("f2_q3_v7y0", mapOf(
                "bhsws" to (System.currentTimeMillis() - activity.startTime).toString(),
                "shop_e" to AppConfig.vpnConnected.toString()
            ))
            activity.showConnected()
            activity.startActivity(Intent(activity, DetailsActivity::class.java))
        }
    }
}
