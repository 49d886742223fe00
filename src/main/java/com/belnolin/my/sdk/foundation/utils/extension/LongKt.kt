package com.belnolin.my.sdk.foundation.utils.extension

/**
 * Null counts as zero.
 */
fun Long?.orZero(): Long {
    return this ?: 0
}
