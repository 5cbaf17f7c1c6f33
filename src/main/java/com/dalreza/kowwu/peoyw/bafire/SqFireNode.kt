/*
 * Holds five string fields as one immutable, field-compared value.
 */
package com.dalreza.kowwu.peoyw.bafire

import androidx.annotation.Keep

@Keep
data class SqFireNode(
    val njhsw: String,
    val foew_2: String,
    val kiws_wp: String,
    val kdd_w: String,
    val vvg_ww: String
)
