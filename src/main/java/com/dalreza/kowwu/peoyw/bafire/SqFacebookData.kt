/*
 * Holds two strings as one immutable value; @Keep stops build-time shrinking from removing or
 * renaming it.
 */
package com.dalreza.kowwu.peoyw.bafire

import androidx.annotation.Keep

@Keep
data class SqFacebookData(
    val nhs_0: String,
    val nshw_2: String
)
