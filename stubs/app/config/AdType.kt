// Stand-in for the session data a settings library reads from preferences (not app.ads.AdType).
package app.config

data class AdType(val sessionId: String?)
