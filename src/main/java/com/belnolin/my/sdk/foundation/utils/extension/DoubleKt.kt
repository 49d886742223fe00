package com.belnolin.my.sdk.foundation.utils.extension

import java.math.BigDecimal
import kotlin.math.PI

fun Double?.orZero(): Double {
    return this ?: 0.0
}

/**
 * ### Action
 * Format double into String
 * ### Params
 * - [decimals] -> decimal numbers, based on 0 as default
 * - [thousandSeparator] -> ex1 "1000000" to "1.000.000"
 * - [decimalSeparator] -> ex1 "0.0025" to "0,0025"
 */
fun Double?.formatNumber(
    decimals: Int = 0,
    thousandSeparator: String = ".",
    decimalSeparator: String = ","
): String {
    // Null is formatted as 0. Only the whole part goes through the grouping below, which covers up
    // to 12 integer digits.
    val origin = this.orZero()
    val number = origin.toLong()
    // Fraction as text without its leading "0.", so 0.25 gives "25". It is padded and cut to the
    // requested length further down.
    val decimalNumber = origin.toBigDecimal().remainder(BigDecimal.ONE).abs().toPlainString().replace("0.", "")
    val reversedNumber = number.toString().reversed()

    var thousand = ""
    var million = ""
    var billion = ""
    var trillion = ""
    var index = 0

    // Digits are taken from the right, three per group. For 1234567 the groups are 765, 432 and 1;
    // they are reversed back below, giving "1.234.567".
    reversedNumber.forEach {
        when (index++) {
            in 0..2 -> thousand += it
            in 3..5 -> million += it
            in 6..8 -> billion += it
            in 9..11 -> trillion += it
            else -> Unit
        }
    }

    thousand = thousand.reversed()
    million = million.reversed()
    billion = billion.reversed()
    trillion = trillion.reversed()

    // Total
    var result = ""
    if (trillion.isNotBlank()) {
        result += "$trillion$thousandSeparator"
    }
    if (billion.isNotBlank()) {
        result += "$billion$thousandSeparator"
    }
    if (million.isNotBlank()) {
        result += "$million$thousandSeparator"
    }
    if (thousand.isNotBlank()) {
        result += thousand
    }

    // decimal part
    if (decimals in 1..8) {
        // The zero padding keeps the substring in range. Values of decimals outside 1..8 add no
        // fraction at all. For example, 1234.5 with 2 decimals gives "1.234,50".
        val decimalPrecision = "${decimalNumber}000000000".substring(0, decimals)
        result += decimalSeparator + decimalPrecision
    }
    return result
}

/**
 * ### Action
 * Format double into String with prefix
 * ### Params
 * - [prefix] -> prefix without spaces
 * - [separator] -> ex "Rp" + decimals to "Rp 20,00"
 * - [decimals] -> decimal numbers
 */
fun Double?.toStringWithPrefix(
    prefix: String,
    separator: String,
    decimals: Int
): String {
    // Prefix, separator and number are joined directly, so "Rp" with " " and 1000.0 gives "Rp
    // 1.000".
    return "$prefix$separator${this.orZero().formatNumber(decimals)}"
}

/**
 * ### Action
 * Format double into Indonesia Rupiah
 */
fun Double?.toRupiah(
    separator: String = "",
    decimals: Int = 0
): String {
    return this.orZero().toStringWithPrefix("Rp", separator, decimals)
}

fun Double.toRadians(): Double {
    // Converts degrees to radians, so 180.0 gives PI.
    return this / 180.0 * PI
}
