/*
 * Holds eight non-null string settings nested in SqAdConfigData; @Keep keeps class and property
 * names through code shrinking.
 */
package com.dalreza.kowwu.peoyw.baadv

import androidx.annotation.Keep

@Keep
data class SquWtcpSh(
    val squ_wtcp_sh_vi: String,
    val squ_wtcp_sh_vib: String,
    val squ_wtcp_sh_vd: String,
    val squ_wtcp_sh_vdb: String,
    val squ_wtcp_sh_add: String,
    val squ_wtcp_sh_addb: String,
    val squ_wtcp_sh_svb: String,
    val squ_wtcp_sh_stb: String
)
