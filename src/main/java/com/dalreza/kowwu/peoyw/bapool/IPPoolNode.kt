/*
 * Pairs an Int and a String with a nested RNziB value.
 */
package com.dalreza.kowwu.peoyw.bapool

import androidx.annotation.Keep

@Keep
data class IPPoolNode(
    val cBDIQ: Int,
    val nbTXL: String,
    val RNziB: RNziB
)
