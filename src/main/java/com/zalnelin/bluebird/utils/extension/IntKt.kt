/*
 * Null-to-zero checks and rupiah formatting for Int values, mirroring LongKt.
 */
package com.zalnelin.bluebird.utils.extension

fun Int?.orZero(): Int = this ?: 0

fun Int?.isNullOrZero(): Boolean = this.orZero() == 0

fun Int.toRupiah(): String = this.toDouble().toRupiah()

fun Int.isNegative(): Boolean = this.orZero() < 0
