/*
 * Wraps a single Boolean flag in an immutable value type.
 */
package com.dalreza.kowwu.peoyw.bachannel

import androidx.annotation.Keep

@Keep
data class Nsd26(
    val nbsh_00: Boolean
)
