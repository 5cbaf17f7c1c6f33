package app.ui2

import android.content.Intent
import app.session.AppConfig
import app.tracking.AdReporter
import com.dalreza.kowwu.peoyw.frontsq.MainActivity
import core.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainCountdownLoop(private val activity: MainActivity) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        // Exits once connected is false. The expiry branch clears it and skips the delay, so the
        // next pass breaks at once.
        while (true) {
            if (!activity.connected) {
                break
            }

            if (AppConfig.lastLaunchTime + AppConfig.sessionTimeout - System.currentTimeMillis() <= 0) {
                // Session time is used up: stop the service and reset the session
                activity.connected = false
                // Setting the package keeps the close broadcast inside this app.
                AppState.appContext().sendBroadcast(
                    Intent("com.github.shadowsocks.CLOSE").setPackage(
                        AppState.appContext().packageName
                    )
                )
                // The timeout and vpnConnected are reset before the stat is sent, so the next
                // session starts from defaults.
                AppConfig.sessionTimeout = AppConfig.defaultSessionTimeout
                AppConfig.vpnConnected = false
                AdReporter.sendStatMap("b5_m2_ggv", null)
            } else {
                if (activity.resumed) {
                    // The text is only updated while resumed, but the countdown and expiry keep
                    // running in the background.
                    activity.createBinding().countdownText.text =
                        AppConfig.formatElapsed(AppConfig.lastLaunchTime + AppConfig.sessionTimeout - System.currentTimeMillis())
                }
                delay(1000L)
            }
        }
    }
}
