/*
 * Formats a price with a dot between thousands and a comma as the decimal mark, whatever the
 * device locale uses; the default pattern shows no decimals, so 1234567.0 gives "1.234.567".
 */
package com.zalnelin.bluebird.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CurrencyUtils {
    fun toCurrencyFormat(price: Double, pattern: String = "#,###,###"): String {
        val decimalFormatSymbols =  DecimalFormatSymbols(Locale.getDefault())
        decimalFormatSymbols.decimalSeparator = ','
        decimalFormatSymbols.groupingSeparator = '.'
        return DecimalFormat(pattern, decimalFormatSymbols).format(price)
    }

}
