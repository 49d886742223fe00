/*
 * Turns a pair of a screen tag and an order detail into a trip-info widget: invoke builds the
 * display part with assignUI and the payload with assignData, both from the same pair. The second
 * element supplies the departure and arrival times, the shelter names and map values, the customer
 * contact and the order id. The first element is used only to decide whether the two map buttons
 * show. The departure and arrival blocks are built the same way, each from its own stop.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.foundation.utils.extension.toDateFormat
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderTrip.MSTActiveOrderTripData
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderTrip.MSTActiveOrderTripUI
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderTrip.MSTActiveOrderTripWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo.MSTOrderTripInfoData
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo.MSTOrderTripInfoUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo.MSTOrderTripInfoWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

/**
 * Stateless apart from what the base class gives; getImage, translate and the colour lookups are
 * used here without being defined in this class.
 */
class TransformTripInfoUseCase : MSTBaseTransformUseCase() {

    /**
     * Named arguments are evaluated in the order written, so assignUI runs to completion before
     * assignData; both suspend, so this must be called from a coroutine.
     */
    suspend operator fun invoke(data : Pair<String, MSTOrderDetail>) = MSTOrderTripInfoWidget(
        ui = assignUI(data),
        data = assignData(data)
    )

    /**
     * Every visible string and icon comes from the order detail, from translation keys or from
     * image keys; nothing is read from the tag except the map-button visibility check.
     */
    suspend fun assignUI(data: Pair<String, MSTOrderDetail>) : MSTOrderTripInfoUI {
        val value = data.second
        // The schedule title format gives, for a 08:05 departure on the fifth, something like
        // "<weekday>, 5 <month> <year> ・ 08:05": the day has no leading zero, while the hour and
        // minute keep their default two-digit padding.
        val opt = DateTimeComponents.Format {
            dayOfWeek(DayOfWeekNames.localNames())
            chars(", ")
            dayOfMonth(Padding.NONE)
            char(' ')
            monthName(MonthNames.localNames())
            char(' ')
            year()
            chars(" ・ ")
            hour()
            char(':')
            minute()
        }
        return MSTOrderTripInfoUI(
            scheduleIcon = getImage("icon_schedule_calendar"),
            scheduleTitle = MFDTextUI(
                text = value.departure.time.toDateFormat(opt),
                color = MFDColor.GRAY_SUBTITLE.color()
            ),
            scheduleDesc = MFDTextUI(
                text = translate("active_order_ticket_schedule_desc"),
                color = MFDColor.GRAY.color()
            ).apply {
                // The schedule description is shown for every tag, unlike the map buttons below.
                isVisible = true
            },
            departure = MSTActiveOrderTripWidget(
                data = MSTActiveOrderTripData(value.departure.shelter.map),
                ui = MSTActiveOrderTripUI(
                    icon = getImage("icon_active_order_departure_indicator"),
                    time = MFDTextUI(value.departure.time.toDateFormat(DateTimeComponents.Format {
                        // Time-only format, so 8:05 renders as "08:05"; the same pattern is
                        // repeated for arrival.
                        hour()
                        char(':')
                        minute()
                    }), MFDColor.GRAY_SUBTITLE.color()),
                    date = MFDTextUI(value.departure.time.toDateFormat(DateTimeComponents.Format {
                        // Short date with an unpadded day, e.g. "5 <month>"; it differs from the
                        // schedule title by the argument passed to localNames.
                        dayOfMonth(Padding.NONE)
                        char(' ')
                        monthName(MonthNames.localNames(true))
                    }), MFDColor.GRAY.color()),
                    title = MFDTextUI(value.departure.shelter.name, MFDColor.GRAY_SUBTITLE.color()),
                    mapButton = MFDButtonUI(
                        text = MFDTextUI(
                            text = translate("active_order_ticket_see_map"),
                            color = MFDColor.BLUE_PRIMARY.color()
                        ),
                        leftIcon = getImage("icon_active_order_map")
                    ).apply {
                        // Enabled only when the shelter map value has a non-whitespace character;
                        // an empty or blank map leaves the button visible in the active-order case
                        // but disabled. The same map value is carried in MSTActiveOrderTripData
                        // for the tap handler's use.
                        isEnable = value.departure.shelter.map.isNotBlank()
                        // The map button is only shown for active orders
                        isVisible = data.first == "ActiveOrder"
                    }
                )
            ),
            arrival = MSTActiveOrderTripWidget(
                data = MSTActiveOrderTripData(value.arrival.shelter.map),
                ui = MSTActiveOrderTripUI(
                    icon = getImage("icon_active_order_arrival_indicator"),
                    time = MFDTextUI(value.arrival.time.toDateFormat(DateTimeComponents.Format {
                        hour()
                        char(':')
                        minute()
                    }), MFDColor.GRAY_SUBTITLE.color()),
                    date = MFDTextUI(value.arrival.time.toDateFormat(DateTimeComponents.Format {
                        dayOfMonth(Padding.NONE)
                        char(' ')
                        monthName(MonthNames.localNames(true))
                    }), MFDColor.GRAY.color()),
                    title = MFDTextUI(value.arrival.shelter.name, MFDColor.GRAY_SUBTITLE.color()),
                    mapButton = MFDButtonUI(
                        text = MFDTextUI(
                            text = translate("active_order_ticket_see_map"),
                            color = MFDColor.BLUE_PRIMARY.color()
                        ),
                        leftIcon = getImage("icon_active_order_map")
                    ).apply {
                        // Same rule as the departure button, but applied to the arrival shelter's
                        // own map value, so one stop can be enabled while the other is not.
                        isEnable = value.arrival.shelter.map.isNotBlank()
                        // The comparison is exact and case-sensitive; any other tag, including a
                        // differently cased one, hides the arrival button.
                        isVisible = data.first == "ActiveOrder"
                    }
                )
            ),
            ticketIcon = getImage("icon_ticket_blue"),
            ticketTitle = MFDTextUI(
                text = translate("active_order_ticket_info"),
                color = MFDColor.GRAY.color()
            ),
            ticketDesc = MFDTextUI(
                text = value.customer.email + " ・ " + value.customer.phone,
                color = MFDColor.GRAY_SUBTITLE.color()
            )
        )
    }

    /**
     * Only the order id is kept as payload; the tag plays no part here.
     */
    suspend fun assignData(data: Pair<String, MSTOrderDetail>) = MSTOrderTripInfoData(data.second.id)
}
