/*
 * Drives the disconnect wait on the main screen: it shows the connecting state with true, preloads
 * a SCENE_INS_DIS interstitial and a native ad, waits timeoutMillis, then reports the elapsed time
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

class MainSceneLauncher(private val activity: MainActivity) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        activity.showConnecting(true)
        activity.startTime = System.currentTimeMillis()
        AdManager.loadInsertAd(AdScene.SCENE_INS_DIS, activity, 4)
        AdManager.loadNativeAd(activity)
        delay(activity.timeoutMillis)
        // Unlike the connect path, showConnected is never called here; if the screen left the
        // foreground or connecting was cleared, nothing opens.
        if (activity.resumed && activity.connecting) {
            AdReporter.sendStatMap("g7_v0_l3p4", mapOf(
                "bhsws" to (System.currentTimeMillis() - activity.startTime).toString(),
                "shop_e" to AppConfig.vpnConnected.toString()
            ))
            activity.startActivity(Intent(activity, DetailsActivity::class.java).apply {
                // This boolean extra sets this launch apart from MainConnectLauncher, which opens
                // DetailsActivity without extras.
                putExtra("sq_disconnect_run", true)
            })
        }
    }
}
