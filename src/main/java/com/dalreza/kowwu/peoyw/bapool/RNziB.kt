/*
 * Holds a list of ServerInfo entries, two strings and two Ints.
 */
package com.dalreza.kowwu.peoyw.bapool

import androidx.annotation.Keep

@Keep
data class RNziB(
    val YASJV: List<ServerInfo>,
    val WgQdX: String,
    val sRrQX: String,
    val IWpVu: Int,
    val eMdHL: Int
)
