package app.ui2

import com.dalreza.kowwu.peoyw.frontsq.LoadingActivity
import kotlinx.coroutines.delay

/**
 * Waits until 3000 ms after startTime, cancels the pending adJob if resumed and shows the ad.
 */
suspend fun runLoadingDelayTask(activity: LoadingActivity, adId: String) {
    // For example, a start 1200 ms ago leaves 1800 ms; a negative value does not wait.
    val delayMs = 3000 + activity.startTime - System.currentTimeMillis()
    delay(delayMs)
    // While paused showAd does nothing, so the finish job is kept for a later try.
    if (activity.resumed) {
        activity.adJob?.cancel()
    }
    activity.showAd(adId)
}
