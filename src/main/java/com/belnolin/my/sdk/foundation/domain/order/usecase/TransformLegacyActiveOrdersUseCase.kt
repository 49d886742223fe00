/*
 * Turns legacy order records into active-order card widgets: invoke pairs each order's card data
 * from assignData with its display model from assignUI. assignUI derives the label, texts, icon,
 * passcode and buttons from the order's state, type, category and product type. It picks texts
 * with ordered when blocks where the first matching branch wins, and sets each element's
 * visibility flag. For a scheduled order still finding a driver, the header comes from
 * getScheduledDate, which moves the pickup timestamp into the order's time zone and picks same-day
 * or full-date wording.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrder
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardUI
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderPasscode.MFDActiveOrderPasscodeWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.toCapitalize

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.format.format

/**
 * Keeps no fields of its own, so each card is built only from the order passed in, translations
 * and the current clock.
 */
class TransformLegacyActiveOrdersUseCase : MFDBaseUseCase() {

    /**
     * The result keeps the input's order and size, and an empty list gives an empty list; no card
     * depends on another order.
     */
    suspend operator fun invoke(orders: List<MFDLegacyOrder>): List<MFDActiveOrderCardWidget> {
        return orders.map { order ->
            MFDActiveOrderCardWidget(
                data = assignData(order),
                ui = assignUI(order),
            )
        }
    }

    /**
     * Missing orderId and orderBookingId are replaced through orZero and orEmpty, so those two
     * card fields never carry null.
     */
    fun assignData(order: MFDLegacyOrder): MFDActiveOrderCardData {
        return MFDActiveOrderCardData(
            category = order.category,
            orderId = order.orderId.orZero(),
            orderBookingId = order.orderBookingId.orEmpty(),
            productType = order.productType,
        )
    }

    /**
     * The passcode needs all three conditions: a non-blank code, an on-the-way or driver-arrived
     * state, and cash payment. A card-paid order on the way therefore shows the car icon instead.
     */
    suspend fun assignUI(order: MFDLegacyOrder): MFDActiveOrderCardUI {
        val showPassCode = !order.passcode.isBlank() &&
                order.orderState.isOnTheWayOrDriverArrived &&
                order.isCashPayment

        // The label shows the capitalized category in white on the primary background colour.
        val headerUI = MFDLabelUI(MFDTextUI(order.category.toCapitalize(), MFDColor.WHITE.color()))
        headerUI.backgroundColor = MFDColor.primary()

        val headerTextUI = MFDTextUI(
            text = when {
                // Checked first so an on-trip daily rental is not caught by the later on-trip
                // branches; its empty header is also hidden below.
                order.orderState.isOnTrip && order.isRentDailyLegacy -> ""
                // Only scheduled orders get the date header while finding a driver; unscheduled
                // ones fall through to the finding-driver default.
                order.orderType.isScheduled && order.orderState.isFindingDriver -> getScheduledDate(
                    pickupDate = order.pickupTime,
                    timezoneId = order.timezone,
                    timezoneName = order.zone
                )
                // Each driver-stage header has its %CAR_NUMBER% placeholder replaced with the
                // order's car number.
                order.orderState.isDriverAssigned -> translate("active_order_card_header_driver_assigned")
                    .replace("%CAR_NUMBER%", order.carNumber)
                order.orderState.isOnTheWay -> translate("active_order_card_header_on_the_way")
                    .replace("%CAR_NUMBER%", order.carNumber)
                order.orderState.isDriverArrived -> translate("active_order_card_header_driver_arrived")
                    .replace("%CAR_NUMBER%", order.carNumber)
                // This must stay above the general on-trip branch, or deliveries would get the
                // plain on-trip header.
                order.orderState.isOnTrip && order.category == "delivery" -> translate("active_order_card_header_on_trip_delivery")
                order.orderState.isOnTrip -> translate("active_order_card_header_on_trip")
                else -> translate("active_order_card_header_finding_driver")
            },
            color = MFDColor.BLUE_GRAY_PLAIN.color()
        ).apply {
            isVisible = !(order.orderState.isOnTrip && order.isRentDailyLegacy)
        }

        // Trimmed blank drop-off addresses count as missing throughout this choice.
        val pickUpTextUI = MFDTextUI(
            text = when {
                // Daily rentals never reach the translated fallback: they show the drop-off
                // address on trip when one is set, and the pickup address otherwise.
                order.isRentDailyLegacy -> {
                    when {
                        order.orderState.isOnTrip && order.dropOffAddress.trim().isNotBlank() -> order.dropOffAddress
                        else -> order.pickupAddress
                    }
                }
                order.orderState.isOnTrip && order.dropOffAddress.trim().isNotBlank() -> order.dropOffAddress
                // Because the line above already took on-trip orders with a drop-off, this branch
                // matches only orders not on trip. An on-trip order with a drop-off of "  " gets
                // the translated title.
                !order.orderState.isOnTrip || order.dropOffAddress.trim().isNotBlank() -> order.pickupAddress
                else -> translate("active_order_card_title_on_trip")
            },
            color = MFDColor.BLUE_GRAY_DARK.color()
        )

        val descriptionTextUI = MFDTextUI(
            text = when {
                order.orderState.isFindingDriver -> translate("active_order_card_desc_finding_driver")
                order.orderState.isOnTheWay -> when (order.category) {
                    "delivery" -> translate("active_order_card_desc_on_the_way_delivery")
                    else -> translate("active_order_card_desc_on_the_way")
                }
                order.orderState.isDriverArrived -> when (order.category) {
                    "delivery" -> translate("active_order_card_desc_driver_arrived_delivery")
                    else -> translate("active_order_card_desc_driver_arrived")
                }
                order.orderState.isOnTrip -> translate("active_order_card_desc_on_trip")
                else -> order.pickupAddress
            },
            color = MFDColor.BLUE_GRAY_PLAIN.color()
        ).apply {
            // These four conditions are the exact negation of the link's visibility rule, so each
            // card shows exactly one of the description and the link.
            isVisible = (
                    !(order.orderType.isScheduled && order.orderState.isFindingDriver) &&
                    !order.orderState.isDriverAssigned &&
                    !(order.orderState.isOnTrip && order.category == "delivery") &&
                    !(order.orderState.isOnTrip && order.isRentDailyLegacy)
            )
        }

        val linkTextUI = MFDTextUI(
            text = when {
                // On-trip deliveries show a description key as their link text; every other
                // visible link reads "see details".
                order.orderState.isOnTrip && order.category == "delivery" -> translate("active_order_card_desc_on_trip_delivery")
                else -> translate("active_order_card_link_see_details")
            },
            color = MFDColor.BLUE_PRIMARY.color()
        ).apply {
            isVisible = (
                    (order.orderType.isScheduled && order.orderState.isFindingDriver) ||
                    order.orderState.isDriverAssigned ||
                    (order.orderState.isOnTrip && order.category == "delivery") ||
                    (order.orderState.isOnTrip && order.isRentDailyLegacy)
            )
        }

        // Product type is checked before category, so a silverbird or goldenbird delivery gets its
        // product icon rather than the delivery icon.
        val carImageTypeUI = MFDImageUI(
            type = MFDImageType.LOCAL,
            src = when {
                order.productType == "silverbird" -> "active_silverbird_icon"
                order.productType == "goldenbird" -> "active_goldenbird_icon"
                order.category == "delivery" -> "active_delivery_icon"
                else -> "active_bluebird_icon"
            }
        ).apply {
            // The icon and the passcode use opposite flags, so they are never shown together.
            isVisible = !showPassCode
        }

        val activeScreenPassCode = MFDActiveOrderPasscodeWidget(
            ui = MFDActiveOrderPasscodeWidget.MFDActiveOrderPasscodeUI(passcode = MFDTextUI(order.passcode, MFDColor.warning())).apply {
                isVisible = showPassCode
            }
        )

        val callDriverButtonUI = MFDButtonUI.secondary(translate("active_order_card_call_button"))
            .also { btn ->
                btn.data = order.driverPhone
                btn.isVisible = order.orderState.isOnTheWayOrDriverArrived
                // A blank phone leaves the button visible but disabled.
                btn.isEnable = order.driverPhone.isNotBlank()
            }

        val chatWithAgentButtonUI = MFDButtonUI.primary(translate("active_order_card_chat_button"))
            .also { btn ->
                btn.data = order.jobId
                btn.isVisible = order.orderState.isOnTheWayOrDriverArrived
                btn.isEnable = order.jobId.isNotBlank()
            }

        val shareTripButtonUI = MFDButtonUI.secondary(translate("active_order_card_share_trip_button"))
            .also { btn ->
                btn.isVisible = !order.isRentDailyLegacy &&
                        (
                                (order.orderState.isOnTrip) ||
                                        (order.productType == "goldenbird" && order.isNewGB && order.orderType != MFDOrderType.ADVANCE && order.orderState.isOnTrip)
                                )
            }

        // The background image is fetched for every order but visible only for the shuttle
        // category.
        val backgroundView = getImage("background_for_shuttle_list_order").apply {
            isVisible = order.category == "shuttle"
        }

        return MFDActiveOrderCardUI(
            label = headerUI,
            header = headerTextUI,
            title = pickUpTextUI,
            desc = descriptionTextUI,
            link = linkTextUI,
            icon = carImageTypeUI,
            passcode = activeScreenPassCode,
            call = callDriverButtonUI,
            chat = chatWithAgentButtonUI,
            shareTrip = shareTripButtonUI,
            backgroundShuttle = backgroundView,
        )
    }

    // Returns an empty string when the pickup time or time zone cannot be parsed.
    suspend fun getScheduledDate(pickupDate: String, timezoneId: String, timezoneName: String?): String {
        // TimeZone.of and the ISO parse can both throw, and any exception here yields the empty
        // header.
        return try {
            val timezone = TimeZone.of(timezoneId)

            // "Now" is read in the order's own zone, not the device's, so "today" means today
            // where the pickup happens.
            val now = Clock.System.now().toLocalDateTime(timezone)
            // Produces a zero-padded year-month-day, then 'T', then hour:minute:second string, so
            // the part before 'T' is a comparable calendar date.
            val nowDateFormat = DateTimeComponents.Format {
                year()
                char('-')
                monthNumber()
                char('-')
                dayOfMonth()
                char('T')
                hour()
                char(':')
                minute()
                char(':')
                second()
            }.format { setDateTime(now) }

            // The pickup string must carry an explicit offset. Parsing to an instant removes that
            // offset before the value is moved into the order's zone.
            val dateTime = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(pickupDate).toInstantUsingOffset()
            // Converting can change the day. A pickup at 23:30 with offset +00:00, viewed in a
            // zone seven hours ahead, becomes 06:30 on the next day and takes the full-date
            // branch.
            val pickupTime = dateTime.toLocalDateTime(timezone)
            val pickupTimeIso = DateTimeComponents.Format {
                year()
                char('-')
                monthNumber()
                char('-')
                dayOfMonth()
                char('T')
                hour()
                char(':')
                minute()
                char(':')
                second()
            }.format { setDateTime(pickupTime) }

            // Only the date parts are compared, so the "today" wording is used when pickup falls
            // on the current day; any other case takes the full-date branch.
            if (nowDateFormat.substringBefore('T') == pickupTimeIso.substringBefore('T')) {
                // Yields just ", HH:mm", which replaces %PICKUP_TIME% in the same-day wording.
                val pickupTimeFormat = DateTimeComponents.Format {
                    chars(", ")
                    hour()
                    char(':')
                    minute()
                }.format { setDateTime(pickupTime) }
                // A non-null zone name is appended after one space, and a null name appends
                // nothing.
                translate("active_order_card_header_schedule_today")
                    .replace("%PICKUP_TIME%", pickupTimeFormat)
                    .plus(timezoneName?.let { " $it" }.orEmpty())
            } else {
                // The day is unpadded, so the seventh prints as "7". The month uses localNames
                // names, followed by the year and ", HH:mm".
                val dateTimeFormat = DateTimeComponents.Format {
                    dayOfMonth(Padding.NONE)
                    char(' ')
                    monthName(MonthNames.localNames(true))
                    char(' ')
                    year()
                    chars(", ")
                    hour()
                    char(':')
                    minute()
                }.format { setDateTime(pickupTime) }
                // The full-date wording substitutes %PICKUP_DATE_TIME% and appends the zone name
                // in the same way as the same-day case.
                translate("active_order_card_header_schedule")
                    .replace("%PICKUP_DATE_TIME%", dateTimeFormat)
                    .plus(timezoneName?.let { " $it" }.orEmpty())
            }
        } catch (ex: Exception) {
            ""
        }
    }
}
