/*
 * Waits three seconds, then calls openDetails(false) on the main activity unless the scope is
 * cancelled first.
 */
package app.ui2

import com.dalreza.kowwu.peoyw.frontsq.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainHideDelay(private val activity: MainActivity) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        delay(3000)
        activity.openDetails(false)
    }
}
