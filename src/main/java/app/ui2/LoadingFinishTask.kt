package app.ui2

import com.dalreza.kowwu.peoyw.frontsq.LoadingActivity
import kotlinx.coroutines.delay

/**
 * Waits timeoutMillis, then calls showAd without an ad id.
 */
suspend fun runLoadingFinishTask(activity: LoadingActivity) {
    delay(activity.timeoutMillis)
    // Shows with no ad id once timeoutMillis elapses.
    activity.showAd(null)
}
