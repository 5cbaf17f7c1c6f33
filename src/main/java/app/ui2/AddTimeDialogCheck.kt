/*
 * After waiting xdssWindow seconds, shows the IP info dialog on the add-time screen if the
 * activity is still resumed and the remote level for the given mode is 1.
 */
package app.ui2

import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddTimeDialogCheck(private val activity: AddTimeActivity, private val mode: Int) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        // xdssWindow is in seconds, so a value of 5 waits 5000 ms and 0 checks immediately.
        delay(AppConfig.xdssWindow * 1000L)

        // Each mode has its own remote switch deciding whether the dialog is shown
        if (activity.isResumed) {
            // Modes other than 1, 2 or 3 match no branch and show nothing.
            if (mode == 1 && AppConfig.guwwsLevel == 1) {
                activity.getIpInfoModel().show()
            } else if (mode == 2 && AppConfig.nhduwsLevel == 1) {
                activity.getIpInfoModel().show()
            } else if (mode == 3 && AppConfig.lksowLevel == 1) {
                activity.getIpInfoModel().show()
            }
        }
    }
}
