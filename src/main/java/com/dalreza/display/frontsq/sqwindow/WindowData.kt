/*
 * Gson-readable data classes for the window dialog settings; @Keep holds the property names so
 * they still match the JSON keys.
 */
package com.dalreza.display.frontsq.sqwindow

import androidx.annotation.Keep

/**
 * The window-dialog settings read from remote config (AppConfig.fetchWindowConfig).
 */
@Keep
data class WindowData(
    val yuew_w: Boolean,
    val xdss_w: Int,
    val hsalw_pw: HsalwPw,
    val nuws_oa: NuwsOa
)

@Keep
data class HsalwPw(
    val guwws: Int,
    val nhduws: Int,
    val lksow: Int
)

@Keep
data class NuwsOa(
    val mnxsd: Int,
    val njsuws: Int,
    val mkkow: Int,
    val mmksqa: Int
)
