package com.belnolin.my.sdk.foundation.utils.extension


import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.format

/**
 * Inline extension function to execute an action if the string is not blank.
 *
 * @param this@ifExist The string upon which the check is performed.
 * @param onResult The action to be performed if the string is not blank.
 */
inline fun String.ifExist(
    onResult: (exist: String) -> Unit
) {
    if (isBlank().not()) {
        onResult(this)
    }
}

/**
 * Extension function to capitalize the first character of a string.
 */
fun String?.toCapitalize(): String {
    val str = this.orEmpty()
    return try {
        // Leading whitespace is dropped from the result. An empty or all-whitespace input is
        // returned unchanged, e.g. "  jakarta" becomes "Jakarta".
        val s = str.trimStart()
        // The first character sits at index 0, so replaceFirst always replaces that position.
        if (s.isNotEmpty()) s.replaceFirst(s.firstOrNull()?.toString().orEmpty(), s.firstOrNull()?.toString()?.uppercase().orEmpty()) else str
    } catch (e: Exception) {
        str
    }
}

fun String.isValidUrl(): Boolean {
    return this.startsWith("http://") || this.startsWith("https://")
}

/**
 * Converts a nullable String representation of a date and time in ISO 8601 format to a formatted string representation using the provided DateTimeFormat.
 *
 * @param format The DateTimeFormat used to format the extracted date.
 * @return A String representation of the date and time, formatted according to the provided DateTimeFormat. Returns an empty string if conversion fails.
 */
fun String?.toDateFormat(format: DateTimeFormat<DateTimeComponents>): String {
    return try {
        // The input must include a UTC offset, and null is parsed as empty and yields "". The
        // instant is shown in the device's current time zone.
        val parsedDate = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(this.orEmpty()).toInstantUsingOffset().toLocalDateTime(TimeZone.currentSystemDefault())
        format.format {
            setDateTime(parsedDate)
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * Returns the default value if the string is null or blank.
 *
 * @param default The default value to return if the string is null or blank.
 * @return The default value if the string is null or blank, otherwise the original string.
 */
fun String?.defaultIfNullOrBlank(default: String): String {
    return if (this.orEmpty().isBlank()) default else this.orEmpty()
}

/**
 * Computes the edit (Levenshtein) distance between this string and [keyword].
 *
 * @param ignoreCase A boolean indicating whether the comparison should be case-insensitive.
 * @return The edit distance, or 99999 if the computation fails.
 */
fun String.similarityIndex(keyword: String, ignoreCase: Boolean): Int {
    return try {
        val text = if (ignoreCase) this.lowercase() else this
        val text2 = if (ignoreCase) keyword.lowercase() else keyword

        // The table holds (length + 1) x (length + 1) ints, so memory grows with the product of
        // both lengths.
        val dp = Array(text.length + 1) { IntArray(text2.length + 1) }

        // Turning a prefix into the empty string, or the reverse, costs one edit per character.
        for (i in 0..text.length) {
            dp[i][0] = i
        }

        for (j in 0..text2.length) {
            dp[0][j] = j
        }

        for (i in 1..text.length) {
            for (j in 1..text2.length) {
                val cost = if (text[i - 1] == text2[j - 1]) 0 else 1
                dp[i][j] = minOf(
                    dp[i - 1][j] + 1, // Deletion
                    dp[i][j - 1] + 1, // Insertion
                    dp[i - 1][j - 1] + cost // Substitution
                )
            }
        }
        // For example, "kitten" against "sitting" gives 3.
        dp[text.length][text2.length]
    } catch (e: Exception) {
        99999
    }
}

fun String.getDate(): String {
    return try {
        // Parses the string as an ISO instant and returns its calendar date in Asia/Jakarta as
        // YYYY-MM-DD, or "" if parsing fails.
        val st = Instant.parse(this)
        val localDateTime = st.toLocalDateTime(TimeZone.of("Asia/Jakarta"))
        localDateTime.date.toString()
    } catch (e: Exception) {
        ""
    }
}

fun String.isCorporatePayment(): Boolean {
    // This is an exact, case-sensitive match against these two codes.
    val account = listOf("ecv","trip_voucher")
    return account.contains(this)
}

fun String?.orDefault(default: String): String {
    // Only null is replaced. Unlike defaultIfNullOrBlank, a blank string is returned as it is.
    return this ?: default
}
