package app.ui2

import android.content.Intent
import app.ads.AdManager
import app.ads.AdScene
import app.session.AppConfig
import app.tracking.AdReporter
import com.dalreza.kowwu.peoyw.frontsq.DetailsActivity
import com.dalreza.kowwu.peoyw.frontsq.MainActivity
import kotlinx.coroutines.delay

/**
 * Countdown-and-redirect coroutine for MainActivity.
 *
 *  - Calls showConnecting(true) to show the connecting overlay.
 *  - Records startTime, preloads the SCENE_INS_DIS insert ad and the native ad.
 *  - After timeoutMillis, if the activity is still resumed and connecting,
 *    reports a stat event and opens DetailsActivity with the "sq_disconnect_run" flag.
 */
suspend fun runMainSceneTask(activity: MainActivity) {
    activity.showConnecting(true)
    activity.startTime = System.currentTimeMillis()
    // Both ads are requested before the wait rather than after it.
    AdManager.loadInsertAd(AdScene.SCENE_INS_DIS, activity, 4)
    AdManager.loadNativeAd(activity)
    delay(activity.timeoutMillis)
    // After the wait, the redirect happens only if the user is still here and still connecting;
    // otherwise nothing is reported or opened.
    if (activity.resumed && activity.connecting) {
        // bhsws is the time since startTime: timeoutMillis plus any lag in resuming.
        AdReporter.logEvent(
            "g7_v0_l3p4",
            mapOf(
                "bhsws" to (System.currentTimeMillis() - activity.startTime).toString(),
                "shop_e" to AppConfig.vpnConnected.toString()
            )
        )
        val intent = Intent(activity, DetailsActivity::class.java)
        intent.putExtra("sq_disconnect_run", true)
        activity.startActivity(intent)
    }
}
