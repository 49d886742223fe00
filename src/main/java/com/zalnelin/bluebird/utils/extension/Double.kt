/*
 * Formats Double amounts as Rupiah strings and gives defaults for null Doubles.
 */
package com.zalnelin.bluebird.utils.extension

import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.abs

/**
 * Grouping follows the default locale and commas become dots, so 15000.0 in a comma-grouping
 * locale gives Rp15.000.
 */
fun Double.toRupiah(): String =
    NumberFormat.getInstance().format(this).replace(',', '.').let {
        "Rp$it"
    }

fun Double.toNegativeRupiah(): String =
    NumberFormat.getInstance().format(this).replace(',', '.').let {
        "-Rp$it"
    }

fun Double?.orZero(): Double = this ?: 0.0

fun Double?.isNullOrZero(): Boolean =
    this.orZero() == 0.0

fun Double?.orValue(default: Double): Double = this ?: default

fun Double.toShortRupiah(): String = run {
    val df = DecimalFormat("#.#")
    // Tries millions, then thousands, and uses the first whose magnitude is at least 1; 2500.0
    // gives Rp2.5K in a dot-decimal locale.
    if (abs(this / 1_000_000) >= 1) "Rp${df.format(this / 1_000_000)}M"
    else if (abs(this / 1_000) >= 1) "Rp${df.format(this / 1_000)}K"
    else if (isNullOrZero()) {
        "Rp0"
    } else "Rp$this"
}
