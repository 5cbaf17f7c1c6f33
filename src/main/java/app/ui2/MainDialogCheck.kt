/*
 * After waiting xdssWindow seconds, shows the add-time dialog on the main screen when the activity
 * is resumed, the connecting overlay is hidden and the remote level for the mode is 1.
 */
package app.ui2

import android.view.View
import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainDialogCheck(private val activity: MainActivity, private val mode: Int) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        delay(AppConfig.xdssWindow * 1000L)

        // Each mode has its own remote switch deciding whether the dialog is shown
        if (activity.resumed && activity.createBinding().connectingOverlay.visibility == View.GONE) {
            // Modes other than 1 to 4 match no branch and show nothing.
            if (mode == 1 && AppConfig.mnxsdLevel == 1) {
                activity.getAddTimeModel().show()
            } else if (mode == 2 && AppConfig.njsuwsLevel == 1) {
                activity.getAddTimeModel().show()
            } else if (mode == 3 && AppConfig.mkkowLevel == 1) {
                activity.getAddTimeModel().show()
            } else if (mode == 4 && AppConfig.mmksqaLevel == 1) {
                activity.getAddTimeModel().show()
            }
        }
    }
}
