/*
 * Groups a list of HuwOwItem entries with one Nsd26 flag into one value.
 */
package com.dalreza.kowwu.peoyw.bachannel

import androidx.annotation.Keep

@Keep
data class SqChannelRule(
    val huw_ow: List<HuwOwItem>,
    val nsd_26: Nsd26
)
