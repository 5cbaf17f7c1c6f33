/*
 * Shows the countdown text and rewrites it once a second with the remaining session time until the
 * add-time activity is no longer resumed.
 */
package app.ui2

import android.view.View
import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddTimeCountdown(private val activity: AddTimeActivity) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        activity.createBinding().countdownText.visibility = View.VISIBLE
        // Refresh the remaining session time every second while the screen is active
        while (activity.isResumed) {
            // Remaining time is lastLaunchTime plus sessionTimeout minus now; for example 1000 +
            // 60000 - 31000 gives 30000 ms, and after expiry the value passed on is negative.
            activity.createBinding().countdownText.text = AppConfig.formatElapsed(AppConfig.lastLaunchTime + AppConfig.sessionTimeout - System.currentTimeMillis())
            delay(1000L)
        }
    }
}
