/*
 * Holds a pair of strings; RNziB keeps a list of these.
 */
package com.dalreza.kowwu.peoyw.bapool

import androidx.annotation.Keep

@Keep
data class ServerInfo(
    val oVyUR: String,
    val WUaBy: String
)
