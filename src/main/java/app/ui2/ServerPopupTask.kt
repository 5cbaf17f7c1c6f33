package app.ui2

import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.ServerActivity
import kotlinx.coroutines.delay

/**
 * Waits AppConfig.xdssWindow seconds, then shows the popup dialog of a resumed
 * ServerActivity when the level configured for the given type is 1.
 * Type 2 also sets AppConfig.adsEnabled.
 */
suspend fun runServerPopupTask(activity: ServerActivity, type: Int) {
    // xdssWindow is in seconds; for example, 3 gives a 3000 ms delay.
    delay(AppConfig.xdssWindow * 1000L)
    if (activity.isResumed) {
        if (type == 1 && AppConfig.guwwsLevel == 1) {
            activity.getIpInfoModel().show()
            return
        }
        if (type == 2 && AppConfig.nhduwsLevel == 1) {
            activity.getIpInfoModel().show()
            // Only type 2 enables ads, and only after its popup is shown.
            AppConfig.adsEnabled = true
            return
        }
        if (type == 3 && AppConfig.lksowLevel == 1) {
            activity.getIpInfoModel().show()
        }
    }
}
