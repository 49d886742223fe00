/*
 * Builds the schedule screen's filter-and-sort widget from an MSTScheduleFilter as three chips: a
 * general filter chip, a departure shelter chip and an arrival shelter chip. Each chip reads one
 * availability check on the filter, which picks its icon name, title color, counter badge
 * visibility and the flag passed to defaultStyle. An active chip gets a primary-colored title and
 * a visible count, and an inactive one gets a gray title and a hidden badge. The shelter chips
 * also show only when the matching selected area is a CITY. invoke only wraps what assignUI
 * assembles, and assignUI reads nothing but the filter, t for texts and getImage for icons by
 * name.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaCategory
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilter
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterAndSort.MSTScheduleFilterAndSortUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterAndSort.MSTScheduleFilterAndSortWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterChip.MSTScheduleFilterChipUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterChip.MSTScheduleFilterChipWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterShelterChip.MSTScheduleFilterShelterChipUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterShelterChip.MSTScheduleFilterShelterChipWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformGetScheduleFilterAndSort: MSTBaseUseCase() {
    /**
     * Lets callers run the use case like a function. The widget it returns holds whatever assignUI
     * builds.
     */
    suspend operator fun invoke(filter: MSTScheduleFilter): MSTScheduleFilterAndSortWidget {
        return MSTScheduleFilterAndSortWidget(assignUI(filter))
    }

    suspend fun assignUI(filter: MSTScheduleFilter): MSTScheduleFilterAndSortUI {
        // Both shelter chips share this inactive icon name. Their active state uses
        // "icon_schedule_filter_shelter_chip" instead.
        val filterHandlerShelterIcon = "icon_schedule_filter_shelter_chip_inactive"
        val filterShelterChip = getImage(
            text = if (filter.isFilterAvailable()) "icon_schedule_filter_chip" else "icon_schedule_filter_chip_inactive"
        )

        val filterShelterChipTitle = MFDTextUI(
            text = t(text = "page_schedule_filter_chip_title"),
            color = if (filter.isFilterAvailable()) MFDColor.primary() else MFDColor.GRAY_SUBTITLE.color()
        )

        // The count text is always set, even when the badge is hidden, so the label never holds
        // stale text.
        val filterShelterChipCounter = MFDTextUI(filter.filterCounter().toString(), MFDColor.white()).apply {
            isVisible = filter.isFilterAvailable()
        }

        val filterWidgetChip = MFDLabelUI(filterShelterChipCounter).apply {
            // All three badges repeat this corner radius and primary background. Change them
            // together so the chips keep a matching look.
            cornerRadius = MFDCornerRadius.rounded(100.0)
            backgroundColor = MFDColor.primary()
            isVisible = filter.isFilterAvailable()
        }

        // The availability flag passed to defaultStyle is the same one used for the icon, title
        // color and badge visibility, so all of them switch together.
        val filterParamsChip = MSTScheduleFilterChipUI(
            icon = filterShelterChip,
            title = filterShelterChipTitle,
            counter = filterWidgetChip
        ).defaultStyle(filter.isFilterAvailable())

        val filterWidget = MSTScheduleFilterChipWidget(filterParamsChip)

        // Departure
        val departureChipTitle = MFDTextUI(
            t("page_schedule_filter_shelter_departure_chip_title"), if (filter.isFilterShelterDepartureAvailable()) MFDColor.primary() else MFDColor.GRAY_SUBTITLE.color()
        )

        val departureIcon = getImage(
            text = if (filter.isFilterShelterDepartureAvailable()) "icon_schedule_filter_shelter_chip" else filterHandlerShelterIcon
        )

        val departureCount = MFDTextUI(filter.filterShelterDepartureCounter().toString(), MFDColor.white()).apply {
            isVisible = filter.isFilterShelterDepartureAvailable()
        }

        val departureWidgetChip = MFDLabelUI(departureCount).apply {
            cornerRadius = MFDCornerRadius.rounded(100.0)
            backgroundColor = MFDColor.primary()
            isVisible = filter.isFilterShelterDepartureAvailable()
        }
        
        // apply runs after defaultStyle, so this visibility rule has the last word. If
        // selectedDeparture is null, the safe call gives null, which is not CITY, so the chip is
        // hidden.
        val departurePickerChip = MSTScheduleFilterShelterChipUI(departureWidgetChip, departureChipTitle, departureIcon).defaultStyle(filter.isFilterShelterDepartureAvailable()).apply {
            isVisible = filter.selectedDeparture?.type == MSTAreaCategory.CITY
        }

        val departureWidget = MSTScheduleFilterShelterChipWidget(departurePickerChip)

        // Destination
        val arrivalFilterCounter = MFDTextUI(filter.filterShelterArrivalCounter().toString(), MFDColor.white()).apply {
            isVisible = filter.isFilterShelterArrivalAvailable()
        }

        // The arrival pieces are built in a different order from the departure pieces. That is
        // harmless because each step reads only the filter.
        val arrivalWidgetChip = MFDLabelUI(arrivalFilterCounter).apply {
            cornerRadius = MFDCornerRadius.rounded(100.0)
            backgroundColor = MFDColor.primary()
            isVisible = filter.isFilterShelterArrivalAvailable()
        }

        val arrivalChipTitle = MFDTextUI(
            t("page_schedule_filter_shelter_arrival_chip_title"),
            if (filter.isFilterShelterArrivalAvailable()) MFDColor.primary() else MFDColor.GRAY_SUBTITLE.color()
        )
        
        val arrivalIcon = getImage(
            text = if (filter.isFilterShelterArrivalAvailable()) "icon_schedule_filter_shelter_chip" else filterHandlerShelterIcon
        )

        val arrivalPickerChip = MSTScheduleFilterShelterChipUI(arrivalWidgetChip, arrivalChipTitle, arrivalIcon).defaultStyle(filter.isFilterShelterArrivalAvailable()).apply {
            // This is the same rule as for departure: a null selectedArrival or any category other
            // than CITY hides the chip, whatever its count.
            isVisible = filter.selectedArrival?.type == MSTAreaCategory.CITY
        }

        val arrivalWidget = MSTScheduleFilterShelterChipWidget(arrivalPickerChip)

        // The general filter widget is never hidden here. Only the two shelter widgets carry a
        // CITY-dependent visibility.
        return MSTScheduleFilterAndSortUI(
            filter = filterWidget,
            departure = departureWidget,
            arrival = arrivalWidget
        )
    }
}
