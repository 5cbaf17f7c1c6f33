/*
 * Pairs two string settings held by SqAdConfigData's squ_wtop_sh field; equality compares both
 * values.
 */
package com.dalreza.kowwu.peoyw.baadv

import androidx.annotation.Keep

@Keep
data class SquWtopSh(
    val squ_wtop_sh_clod: String,
    val squ_wtop_sh_hot: String
)
