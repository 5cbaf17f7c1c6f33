/*
 * Holds three ID lists, each paired with its settings object; every field is immutable and
 * non-null.
 */
package com.dalreza.kowwu.peoyw.baadv

import androidx.annotation.Keep

@Keep
data class SqAdConfigData(
    val squ_wtop_id: List<String>,
    val squ_wtop_sh: SquWtopSh,

    val squ_wtcp_id: List<String>,
    val squ_wtcp_sh: SquWtcpSh,

    val squ_wtys_id: List<String>,
    val squ_wtys_sh: SquWtysSh
)
