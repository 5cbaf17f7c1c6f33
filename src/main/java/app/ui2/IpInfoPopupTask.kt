package app.ui2

import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity
import kotlinx.coroutines.delay

/**
 * Waits AppConfig.xdssWindow seconds, then shows the dialog of a resumed
 * IpInfoActivity when the level configured for the given type is 1.
 */
suspend fun runIpInfoPopupTask(activity: IpInfoActivity, type: Int) {
    // The Long multiplier keeps the seconds-to-milliseconds conversion in Long.
    delay(AppConfig.xdssWindow * 1000L)
    // A type outside 1 to 4, or a level other than 1, shows nothing; the returns stop at the first
    // match.
    if (activity.isResumed) {
        if (type == 1 && AppConfig.mnxsdLevel == 1) {
            activity.getAddTimeModel().show()
            return
        }
        if (type == 2 && AppConfig.njsuwsLevel == 1) {
            activity.getAddTimeModel().show()
            return
        }
        if (type == 3 && AppConfig.mkkowLevel == 1) {
            activity.getAddTimeModel().show()
            return
        }
        if (type == 4 && AppConfig.mmksqaLevel == 1) {
            activity.getAddTimeModel().show()
        }
    }
}
