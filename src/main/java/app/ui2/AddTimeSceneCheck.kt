/*
 * One second after launch, places a SCENE_NA_A native ad into the add-time ad container, but only
 * if the container is empty, the activity is resumed and the loading view is gone.
 */
package app.ui2

import android.view.View
import app.ads.AdManager
import app.ads.AdScene
import app.session.AppConfig
import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddTimeSceneCheck(private val activity: AddTimeActivity) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        delay(1000)
        activity.createBinding().adContainer.let {
            // An existing child means an ad is already shown, so none is added; a visible loading
            // view also skips the load.
            if (it.childCount == 0 && activity.isResumed && activity.createBinding().loadingView.visibility == View.GONE) {
                AppConfig.currentScene = AdScene.SCENE_NA_A
                AdManager.showNativeAd(activity, AppConfig.currentScene, it)
            }

        }
    }
}
