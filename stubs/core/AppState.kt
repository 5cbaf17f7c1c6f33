// Stand-in for the VPN engine's core object (its application holder, notification manager, current
// profile and service start). One object for all the names the code gives it.
package core

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.github.shadowsocks.bg.VpnService
import common.ProfileStore
import profile.VpnProfile

object AppState {
    @JvmField
    var application: Application? = null

    @JvmField
    var daoFactory: Any? = null

    // The id of the profile the service will use.
    @JvmField
    var profileId: Long = -1

    // The latest overall rates, written by the service's notification callback.
    @JvmField
    @Volatile
    var txRate: Long = 0

    @JvmField
    @Volatile
    var rxRate: Long = 0

    val manager: NotificationManager by lazy { application!!.getSystemService(NotificationManager::class.java)!! }

    @JvmStatic
    fun getApplication(): Application = application!!

    @JvmStatic
    fun appContext(): Context = application!!.applicationContext

    @JvmStatic
    fun context(): Context = application!!

    @JvmStatic
    fun switchProfile(id: Long): VpnProfile? {
        profileId = id
        return ProfileStore.get(id)
    }

    @JvmStatic
    fun currentProfile(): VpnProfile? = ProfileStore.get(profileId)

    @JvmStatic
    fun startService() {
        val app = application!!
        ContextCompat.startForegroundService(app, Intent(app, VpnService::class.java))
    }
}
