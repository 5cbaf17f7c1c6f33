/*
 * Forwards traffic and connection events from a TrafficListener source to one of two targets,
 * chosen by kind. With kind 0, the target is a RemoteServiceConnection. Each event whose owner is
 * present is handed to a coroutine launched on the main dispatcher. Any other kind treats the
 * target as a NotificationHolder and reacts only to traffic stats for profile 0, rewriting the
 * foreground notification. In that mode, state changes and persistence events are ignored.
 */
package app.traffic

import android.app.Service
import android.content.Context
import android.text.format.Formatter
import c4.TrafficListener
import com.dalreza.kowwu.peoyw.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import core.AppState
import app.vpn.NotificationHolder

class TrafficNotifier(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : TrafficListener {
    override fun onTrafficStats(profileId: Long, stats: TrafficStats) {
        when (kind) {
            // Dispatchers.Main.immediate runs the coroutine in place when already on the main
            // thread and posts it otherwise. A null owner silently drops the update.
            0 -> {
                (target as RemoteServiceConnection).owner?.let { owner ->
                    GlobalScope.launch(Dispatchers.Main.immediate, block = StatsPushCoroutine(owner, profileId, stats, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }
            else -> if (profileId == 0L) {
                // Reached only for profileId 0. The casts throw ClassCastException unless target
                // is a NotificationHolder whose serviceContext is a Service.
                val holder = target as NotificationHolder
                val builder = holder.builder
                // Rates are stored in AppState before any formatting, so they are updated even
                // when the later notification calls throw.
                AppState.txRate = stats.txRate
                AppState.rxRate = stats.rxRate
                val context = holder.serviceContext as Context
                // The content text shows the rates, each formatted size wrapped in R.string.speed.
                // The subtext below shows the cumulative totals in the same R.string.traffic
                // template.
                builder.setContentText(
                    context.getString(
                        R.string.traffic,
                        context.getString(R.string.speed, Formatter.formatFileSize(context, stats.txRate)),
                        context.getString(R.string.speed, Formatter.formatFileSize(context, stats.rxRate))
                    )
                )
                // Calling startForeground again with id 1 replaces the posted notification with
                // the rebuilt one.
                builder.setSubText(
                    context.getString(
                        R.string.traffic,
                        Formatter.formatFileSize(context, stats.txTotal),
                        Formatter.formatFileSize(context, stats.rxTotal)
                    )
                )
                (context as Service).startForeground(1, holder.builder.build())
            }
        }
    }
    /**
     * Only kind 0 relays state changes; every other kind ignores them, and likewise ignores
     * onTrafficPersisted.
     */
    override fun onStateChanged(state: Int, profileName: String?, msg: String?) {
        if (kind == 0) (target as RemoteServiceConnection).owner?.let { GlobalScope.launch(Dispatchers.Main.immediate, block = ConnectionStateCoroutine(it, state, profileName, msg, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    }
    override fun onTrafficPersisted(profileId: Long) {
        if (kind == 0) (target as RemoteServiceConnection).owner?.let { GlobalScope.launch(Dispatchers.Main.immediate, block = ActivityIdleCoroutine(it, profileId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    }
}
