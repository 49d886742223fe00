package com.belnolin.my.sdk.foundation.utils.extension

/**
 * Null counts as zero.
 */
fun Int?.orZero(): Int {
    return this ?: 0
}
