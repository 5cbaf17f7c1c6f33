// Stand-in for a settings library's preference keys: the session-id key, the same key as
// CoreUtils.hybridSessionDispatcher.
package app.config

import androidx.datastore.preferences.core.Preferences
import app.util.CoreUtils

object PreferenceKeys {
    @JvmField
    val sessionIdKey: Preferences.Key<String> = CoreUtils.hybridSessionDispatcher
}
