/*
 * Refreshes the download and upload speed labels of an IpInfoActivity from AppState.rxRate and
 * txRate, each formatted by Formatter.formatFileSize into R.string.speed.
 */
package app.ui2

import android.text.format.Formatter
import core.AppState
import com.dalreza.kowwu.peoyw.R
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity
import kotlinx.coroutines.delay

/**
 * Updates the download/upload speed labels every second while the
 * activity is resumed.
 */
suspend fun runIpSpeedUpdater(activity: IpInfoActivity) {
    while (activity.isResumed) {
        activity.createBinding().speedDown.text =
            "Down:" + activity.getString(
                R.string.speed,
                Formatter.formatFileSize(activity, AppState.rxRate)
            )
        activity.createBinding().speedUp.text =
            "Up:" + activity.getString(
                R.string.speed,
                Formatter.formatFileSize(activity, AppState.txRate)
            )
        // isResumed is checked only after this pause, so one more update can follow a pause.
        delay(1000)
    }
}
