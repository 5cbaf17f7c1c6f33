/*
 * Sets up the process when it starts. It creates notification channels, runs one database update
 * in a transaction, builds a character map from a native key string, starts a remote config fetch
 * and stores defaults read from a bundled XML, and saves first-launch values. It also starts
 * background coroutines, the install referrer connection and Adjust. As the process lifecycle
 * observer and activity callback, it starts a session coroutine on each foreground start and sends
 * a foreground start to LoadingActivity when another activity comes up first. The counter and flag
 * are shared by onActivityStarted and onActivityStopped and carry state from one stop to the next
 * start.
 */
package com.dalreza.kowwu.peoyw

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.webkit.WebView
import androidx.emoji2.text.FetchSettings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.galbenix.kenv.decodelib.SqCodeMan
import com.dalreza.kowwu.peoyw.frontsq.LoadingActivity
import common.ConfigFetchTask
import common.DaoProvider
import app.ui.FirebaseHolder
import core.AppState
import executors.SameThreadExecutor
import factory.AppFactory
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ListenerAdapter
import notification.NotificationChannels
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.prefs.PrefsManager
import app.install.InstallReferrerListener
import registry.ServiceRegistry
import remote.FirebaseConfigFactory
import remotestore.ConfigValues
import app.session.AdIdFetcher
import app.session.AnalyticsStartCoroutine
import app.session.AppConfig
import app.session.AppScope
import app.session.PostSessionCoroutine
import tasks.TaskHelper
import app.tracking.AdReporter

class SquirrelApplication: Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    companion object{
        /**
         * This runs once, when the companion is first initialized, so the library is loaded before
         * onCreate calls SqCodeMan.
         */
        init {
            System.loadLibrary("decodelib")
        }
        /**
         * Both are assigned in onCreate, so reading them before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedPreferences: SharedPreferences
        lateinit var appContext: Context
    }

    /**
     * Started minus stopped activities; it is zero while none is visible.
     */
    private var activeActivityCount = 0
    // Set when the last stopped activity stopped for a configuration change, such as a rotation.
    private var changingConfigurations = false

    override fun onCreate() {
        super.onCreate()

        // AppState gets the application and factory first, so the AppState.context() and
        // DaoProvider calls below run after these are set.
        AppState.application = this@SquirrelApplication
        AppState.daoFactory = AppFactory(2, SquirrelApplication::class)
        // Channels exist only from API 26. The VPN channel uses IMPORTANCE_MIN from API 28 and
        // IMPORTANCE_LOW on 26 and 27.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AppState.manager.run {
            NotificationChannels.prepare()
            val vpnChannel = NotificationChannels.vpn(
                AppState.context().getText(R.string.service_vpn),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.IMPORTANCE_MIN
                else NotificationManager.IMPORTANCE_LOW
            )
            NotificationChannels.prepare()
            val proxyChannel = NotificationChannels.proxy(AppState.context().getText(R.string.service_proxy))
            NotificationChannels.prepare()
            val transProxyChannel = NotificationChannels.transProxy(AppState.context().getText(R.string.service_transproxy))
            // All three channels are created in one call, and then the group is registered on the
            // same manager.
            createNotificationChannels(listOf(vpnChannel, proxyChannel, transProxyChannel))
            NotificationChannels.registerGroup(AppState.manager)
        }

        // Run the prepared statement inside a transaction
        val dao = DaoProvider.dao()
        // The statement is released in finally, so it is returned even if the update throws. If
        // setTransactionSuccessful is not reached, endTransaction ends the transaction without
        // marking it successful.
        dao.database.checkNotSuspending()
        val statement = dao.statement.acquire()
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            dao.statement.release(statement)
        }

        sharedPreferences = getSharedPreferences("squirrel_preference", Context.MODE_PRIVATE)
        appContext = this

        // Build the character decode table from the "x":"y" pairs of the native key
        val decodeTable = AppConfig.decodeTable
        try {
            // Clearing first keeps entries from an earlier run out of the table.
            decodeTable.clear()
            // Newlines and spaces are stripped before matching, so spaces inside a quoted pair are
            // removed as well.
            val key = SqCodeMan.instance.getSqJniKey().replace("\n", "").replace(" ", "")
            val matcher = Pattern.compile("\"(.*?)\":\"(.*?)\"").matcher(key)
            while (matcher.find()) {
                // Each match maps only the first character of each group. For example, the text
                // "p":"q" maps 'p' to 'q'. A repeated key keeps the last value. An empty group
                // throws on [0], and the catch below leaves the pairs already added.
                decodeTable[matcher.group(1)[0]] = matcher.group(2)[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //firebase config
        val remoteConfig = ServiceRegistry.getInstance().get(FirebaseConfigFactory::class.java).getInstance()
        FirebaseHolder.sqFireConfig = remoteConfig
        val settingsBuilder = FetchSettings()
        // The minimum fetch interval is 1800 seconds, which is 30 minutes.
        settingsBuilder.minimumFetchIntervalSeconds = 1800L
        val settings = FetchSettings(settingsBuilder)
        // The fetch task runs on the config's own executor, not on this thread.
        TaskHelper.callOn(ConfigFetchTask(remoteConfig, 2, settings), remoteConfig.executor)

        // Read the default values from the bundled XML
        val config = FirebaseHolder.sqFireConfig
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = config.context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.sq_data_rules)
                // Walks the XML events. A start tag records its name, text is stored as key or
                // value by that name, and the end of an entry commits the pair and resets both.
                // For example, <entry><key>k</key><value>v</value></entry> gives defaults["k"] =
                // "v". An entry without a key or value is logged and dropped.
                var eventType = xml.eventType
                var value: String? = null
                var tag: String? = null
                var key: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            value = null
                            key = null
                        }
                        // Every end tag clears the tag, so text between elements is not taken as a
                        // key or value.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        val defaultValues = try {
            // The defaults are wrapped with the defaults fetch time, empty arrays and objects, and
            // 0L.
            ConfigValues(JSONObject(defaults), ConfigValues.defaultsFetchTime, JSONArray(), JSONObject(), 0L, JSONArray())
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            TaskHelper.completed(null)
            // A JSONException yields null, so the store call below is skipped.
            null
        }
        if (defaultValues != null) {
            config.defaultsCache.store(defaultValues).continueOnSuccess(SameThreadExecutor.INSTANCE, ListenerAdapter(23))
        }
        FirebaseHolder.refreshConfig()

        val appId = PrefsManager.prefs().getString("sq_app_id", "")
        // This runs only while the stored app id is missing or empty. It records whether the
        // active network has the VPN transport, and false when there is no network or no
        // capabilities. It then saves ANDROID_ID, so the block does not run again once a non-empty
        // id is stored. commit() writes each value synchronously.
        if (appId.isNullOrEmpty()) {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: Network? = manager.activeNetwork
            val networkCapabilities: NetworkCapabilities? = activeNetwork?.let { manager.getNetworkCapabilities(it) }
            if (networkCapabilities != null) {
                PrefsManager.prefs().edit().putBoolean("sq_first_value", networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)).commit()
            } else {
                PrefsManager.prefs().edit().putBoolean("sq_first_value", false).commit()
            }
            PrefsManager.prefs().edit().putString("sq_app_id", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)).commit()
            AdReporter.report("r1_k7_x4j3", null)
        }
        val webId = PrefsManager.prefs().getString("sq_web_id", "")
        if (webId.isNullOrEmpty()) {
            // A WebView is created once to read its default user agent, and only when none is
            // stored yet.
            PrefsManager.prefs().edit().putString("sq_web_id", WebView(this).settings.userAgentString).commit()
        }
        // The ad id fetch runs on the IO dispatcher, so onCreate does not wait for it.
        AppScope.appScope.launch(Dispatchers.IO) {
            AdIdFetcher(this@SquirrelApplication, null).invoke(this, null)
        }

        val client = InstallReferrerClient.newBuilder(this).build()
        // The listener is given the client, so it can read the referrer once connected.
        client.startConnection(InstallReferrerListener(client))

        // The process lifecycle drives onSqSession, and the activity callbacks drive the methods
        // below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@SquirrelApplication)
        registerActivityLifecycleCallbacks(this)

        // adjust init
        try {
            Adjust.addSessionCallbackParameter("customer_user_id", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            // The Adjust start is delayed by 7.4 seconds. Any exception from this setup is
            // printed, and startup continues.
            Adjust.onCreate(AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production").apply { setOnAttributionChangedListener(ListenerAdapter(26)); setDelayStart(7.4) })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppScope.appScope.launch(Dispatchers.IO) {
            AnalyticsStartCoroutine(null).invoke(this, null)
        }

    }

    /**
     * The process ON_START fires when the app's first activity starts after being in the
     * background, or on a cold start. The post-session coroutine therefore runs once per
     * foreground entry, not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onSqSession() {
        AppScope.appScope.launch(Dispatchers.IO) {
            PostSessionCoroutine(null).invoke(this, null)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // A count of zero means no activity was started, either on a cold start or on a return
        // from the background. The count is raised only after this check, so the first activity to
        // start sees zero. A new instance after a configuration change is not such a start.
        if (activeActivityCount == 0 && !changingConfigurations) {
            if(activity !is LoadingActivity) {
                // Check if the current activity is not the LoadingActivity
                // Start LoadingActivity
                val intent = Intent(activity, LoadingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                // The new-task and clear-task flags replace the task's existing activities with
                // LoadingActivity, and finish() closes the activity that was starting.
                activity.startActivity(intent)
                activity.finish()
            }
        }
        activeActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Adjust resume and pause follow every activity, so they pair up across activity switches.
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        // The flag is taken from the activity that stops and read by the next onActivityStarted.
        // For example, on rotation the count goes from 1 to 0 with the flag true, and the
        // recreated activity starts without a redirect.
        activeActivityCount--
        changingConfigurations = activity.isChangingConfigurations
        // The Google Mobile Ads activity is finished when it stops, so it is not shown again on
        // return.
        if(activity.componentName.className == "com.google.android.gms.ads.AdActivity") {
            activity.finish()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
