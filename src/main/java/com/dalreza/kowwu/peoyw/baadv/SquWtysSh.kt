/*
 * Holds four string settings for SqAdConfigData's squ_wtys_sh field; data-class equality and copy
 * cover all four.
 */
package com.dalreza.kowwu.peoyw.baadv

import androidx.annotation.Keep

@Keep
data class SquWtysSh(
    val squ_wtys_sh_ho: String,
    val squ_wtys_sh_vi: String,
    val squ_wtys_sh_vd: String,
    val squ_wtys_sh_add: String
)
