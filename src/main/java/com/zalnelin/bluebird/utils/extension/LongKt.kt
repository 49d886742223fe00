/*
 * Null-to-zero checks and rupiah formatting for Long, with formatting delegated to the Double
 * toRupiah.
 */
package com.zalnelin.bluebird.utils.extension

fun Long?.orZero(): Long = this ?: 0

fun Long?.isNullOrZero(): Boolean = this.orZero() == 0L

fun Long?.isNotNullOrZero(): Boolean = !isNullOrZero()

fun Long.toRupiah(): String = this.toDouble().toRupiah()
