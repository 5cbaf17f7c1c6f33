/*
 * Turns each preference snapshot into an AdType built from the session id key and forwards it to
 * the upstream collector.
 */
package app.config

import androidx.datastore.preferences.core.Preferences
import app.util.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlowCollector(
    private val upstream: FlowCollector<AdType>,
    private val source: ConfigSource,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value other than Preferences makes this cast throw ClassCastException.
        val preferences = value as Preferences
        val adType = AdType(preferences[CoreUtils.sessionIdKey] as String?)
        upstream.emit(adType)
    }
}
