/*
 * Turns each paid event of an interstitial into one impression report. onPaidEvent launches a
 * coroutine in AdManager's scope that gathers both session tokens, builds SqTbaAdData and passes
 * it to AdReporter.
 */
package paid

import adsdk.AdPaidValue
import adsdk.PaidEventListener
import android.content.Context
import app.ads.AdManager
import app.ads.AdScene
import app.session.AppConfig
import app.tracking.AdReporter
import app.tracking.SqTbaAdData
import interstitial.InsertAd
import kotlinx.coroutines.launch
import java.util.Locale
import kotlinx.coroutines.Dispatchers

/**
 * Paid-event listener for one shown interstitial: reports the paid value with the ad's response
 * info, scene and the session token recorded at load on the background dispatcher, as
 * OpenReportCoroutine does for open ads.
 */
class InsertPaidListener(
    private val context: Context,
    private val ad: InsertAd,
    private val adScene: AdScene,
    private val adId: String
) : PaidEventListener {
    override fun onPaidEvent(adValue: AdPaidValue) {
        AdManager.scope.launch(Dispatchers.IO) {
            // The token is read when the coroutine runs, not when the event arrived, so a token
            // changed in between is the one that gets sent.
            val sessionToken = AppConfig.getSessionToken()
            // Read and removed, so the load token is reported at most once; a missing entry is sent
            // as "".
            val loadToken = AdManager.loadSessionTokens[adId] as String?
            AdManager.loadSessionTokens.remove(adId)
            // The scene goes out lowercased with the default locale, so SCENE_INS_CON is sent as
            // scene_ins_con. A locale with its own case rules can change letters such as I.
            AdReporter.reportAdImpression(
                SqTbaAdData(
                    adValue,
                    ad.responseInfo,
                    "type_insert",
                    adId,
                    adScene.name.lowercase(Locale.getDefault()),
                    loadToken ?: "",
                    sessionToken
                )
            )
        }
    }
}
