/*
 * Holds two string lists and one string as one immutable value, compared field by field.
 */
package com.dalreza.kowwu.peoyw.bachannel

import androidx.annotation.Keep

@Keep
data class HuwOwItem(
    val nsh_1: List<String>,
    val nbx_2: List<String>,
    val njjsh_3: String
)
