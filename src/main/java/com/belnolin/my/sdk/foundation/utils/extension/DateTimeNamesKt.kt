/*
 * Picks kotlinx-datetime month and weekday name sets by MFD.config's language. Indonesian uses the
 * hand-written lists. Any other language, or no config at all, falls back to the library's English
 * sets.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames

/**
 * Month names in the configured language, full or abbreviated.
 */
fun MonthNames.Companion.localNames(abbreviated: Boolean = false): MonthNames = when (MFD.config?.language) {
    // MonthNames requires exactly twelve names, starting with January.
    MFDLanguage.ID -> MonthNames(
        if (abbreviated) listOf("Jan", "Feb", "Mar", "Apr", "Mei", "Jun", "Jul", "Agu", "Sep", "Okt", "Nov", "Des")
        else listOf("Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember")
    )
    else -> if (abbreviated) ENGLISH_ABBREVIATED else ENGLISH_FULL
}

/**
 * Day names (Monday first) in the configured language, full or abbreviated.
 */
fun DayOfWeekNames.Companion.localNames(abbreviated: Boolean = false): DayOfWeekNames = when (MFD.config?.language) {
    // DayOfWeekNames requires seven names starting with Monday. calendarHeaderNames depends on
    // Sunday ("Min") being last in this list.
    MFDLanguage.ID -> DayOfWeekNames(
        if (abbreviated) listOf("Sen", "Sel", "Rab", "Kam", "Jum", "Sab", "Min")
        else listOf("Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu")
    )
    else -> if (abbreviated) ENGLISH_ABBREVIATED else ENGLISH_FULL
}
