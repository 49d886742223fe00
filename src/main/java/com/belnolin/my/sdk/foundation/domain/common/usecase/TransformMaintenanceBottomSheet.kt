/*
 * Builds the maintenance bottom sheet from an app config's maintenance window. invoke formats the
 * window's end as a localized long date and its start and end as an hour:minute range, then fills
 * the image, title, description and two buttons from inherited key lookups. The date and time rows
 * are hidden when their formatted text is empty, which the formatters return for blank input or
 * any exception.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDConfigApp
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDMaintenanceBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.foundation.utils.extension.toDateFormat

import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

class TransformMaintenanceBottomSheet internal constructor(): MFDBaseUseCase() {
    suspend operator fun invoke(app: MFDConfigApp): MFDMaintenanceBottomSheet {

        val afterplus6 = formatDate(app.maintenanceMode.end)
        val timeRange =
            formatTime(Pair(app.maintenanceMode.start, app.maintenanceMode.end))

        return MFDMaintenanceBottomSheet(
            ui = MFDMaintenanceBottomSheet.MFDMaintenanceBottomSheetUI(
                image = getImage("icon_maintenance_mode"),
                title = MFDTextUI(t("title_maintenance_mode")),
                desc = MFDTextUI(t("desc_maintenance_mode")),
                date = MFDTextUI(afterplus6).apply { isVisible = afterplus6.isNotEmpty() },
                time = MFDTextUI(timeRange).apply { isVisible = timeRange.isNotEmpty() },
                leftButton = MFDButtonUI.secondary(t("left_button_maintenance_mode")),
                rightButton = MFDButtonUI.primary(t("right_button_maintenance_mode"))
            )
        )
    }

    /**
     * Uses weekday and month names from localNames, an unpadded day and a trailing period, so day
     * 5 prints as "5" rather than "05". An empty input, or any exception from parsing or
     * formatting, yields "" instead of propagating.
     */
    fun formatDate(dateString: String): String {
        return try {
            if (dateString.isEmpty()) return ""
            val date = dateString.toDateFormat(
                format = DateTimeComponents.Format {
                    dayOfWeek(DayOfWeekNames.localNames())
                    chars(", ")
                    dayOfMonth(Padding.NONE)
                    char(' ')
                    monthName(MonthNames.localNames())
                    char(' ')
                    year()
                    chars(".")
                }
            )
            date
        } catch (e: Exception) {
            ""
        }
    }

    fun formatTime(timeRange: Pair<String, String>): String {
        return try {
            // Only the end is checked for emptiness. An empty start still reaches toDateFormat,
            // and if that throws, the whole range becomes "".
            if (timeRange.second.isEmpty()) return ""
            // hour() and minute() pad with zeros by default, so a result looks like "08:05 -
            // 10:30".
            val startTime = timeRange.first.toDateFormat(
                format = DateTimeComponents.Format{ hour(); char(':'); minute() }
            )
            val endTime = timeRange.second.toDateFormat(
                format = DateTimeComponents.Format{ hour(); char(':'); minute() }
            )
            "$startTime - $endTime"
        } catch (e: Exception) {
            ""
        }
    }
}
