package com.belnolin.my.sdk.foundation.utils.extension

private val FULL_MONTHS_EN = listOf(
    "January", "February", "March", "April", "May", "June",
    "July", "August", "September", "October", "November", "December",
)
private val SHORT_MONTHS_EN = listOf(
    "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec",
)
private val FULL_MONTHS_ID = listOf(
    "Januari", "Februari", "Maret", "April", "Mei", "Juni",
    "Juli", "Agustus", "September", "Oktober", "November", "Desember",
)
private val SHORT_MONTHS_ID = listOf(
    "Jan", "Feb", "Mar", "Apr", "Mei", "Jun", "Jul", "Agu", "Sep", "Okt", "Nov", "Des",
)

/**
 * Shortens a full month name ("Agustus", "august") to its three-letter form in the same language
 * ("Agu", "Aug"), matching case-insensitively. Indonesian is tried first, so a name both languages
 * share ("April", "September") gets the Indonesian short form, which is the same text. A name that
 * is already short, or is no month name at all, comes back unchanged.
 */
fun String.toShorMonth(): String {
    val name = trim()
    FULL_MONTHS_ID.indexOfFirst { it.equals(name, ignoreCase = true) }
        .takeIf { it >= 0 }?.let { return SHORT_MONTHS_ID[it] }
    FULL_MONTHS_EN.indexOfFirst { it.equals(name, ignoreCase = true) }
        .takeIf { it >= 0 }?.let { return SHORT_MONTHS_EN[it] }
    return this
}
