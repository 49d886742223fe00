/*
 * Builds the first state of the hourly rental form page from a page request and the shared
 * preorder, and decides whether its action button starts enabled. buildInitialPage reads price and
 * fleet display data from the request and the user's earlier choices from the preorder. It turns
 * them into fleet summary, pickup, drop-off and payment widgets, gathers those into a body, and
 * adds a header and footer around it. buildFlightNumberWidget supplies the pickup widget's flight
 * number field. isFormValid then checks the finished body, so the body has to exist before the
 * button is built.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page.mappers

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.rent.common.data.mappers.toCapacityWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTNotesToDriverWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTNotesToDriverWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTNotesToDriverWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryItemWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryItemWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryItemWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidgetData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidgetUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextStyle
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.form_hourly.feature.MRTFormHourlyFeature
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPage
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageBody
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageBodyUI
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageFooter
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageHeader
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageUI
import com.belnolin.my.sdk.rent.form_hourly.feature.widgets.MRTFormHourlyButtonWidget
import com.belnolin.my.sdk.rent.form_hourly.feature.widgets.MRTFormHourlyButtonWidgetData
import com.belnolin.my.sdk.rent.form_hourly.feature.widgets.MRTFormHourlyButtonWidgetUI

/**
 * Values come from two sources: price and fleet details from request, and everything already
 * chosen from the preorder. The request itself is also stored unchanged on the returned page, next
 * to the built UI.
 */
suspend fun MRTFormHourlyFeature.buildInitialPage(
    request: MRTFormHourlyPageRequest
): MRTFormHourlyPage {
    // price feeds both the payment summary and the footer, so the footer total always shows the
    // same title and display as the summary header.
    val price = request.price
    // fleet is the nested display.fleet, which supplies the summary's icon, title and capacity;
    // the other summary rows read the surrounding display object directly.
    val fleet = request.fleet.display.fleet
    // The preorder is read once per build. Pickup, drop-off, driver notes, flight number and the
    // selection flags below all show its state at this moment, so a later change to the preorder
    // only appears on the page after another build.
    val preorder = MRTCommonFeature.getPreorder()

    // The included-package description is used both as the text and as its only span, so the whole
    // text gets the fixed color and navigates to the package URL in a web view titled with the
    // included-package heading. The summary is always marked visible.
    val widgetFleetSummary = MRTFleetSummaryWidget(
        ui = MRTFleetSummaryWidgetUI(
            icon = fleet.icon,
            name = fleet.title,
            capacity = fleet.capacity.toCapacityWidget(),
            pickupDateTimeIcon = request.fleet.display.pickupDateTime.icon,
            pickupDateTimeTitle = request.fleet.display.pickupDateTime.text,
            pickupDateTimeValue = request.fleet.display.pickupDateTime.description,
            durationIcon = request.fleet.display.duration.icon,
            durationTitle = request.fleet.display.duration.text,
            durationValue = request.fleet.display.duration.description,
            durationNotes = request.fleet.display.duration.notes,
            timeZoneNote = request.fleet.display.notes,
            rentalAreaIcon = request.fleet.display.area.icon,
            rentalAreaTitle = request.fleet.display.area.text,
            rentalAreaValue = request.fleet.display.area.description,
            whatsIncludedTitle = request.fleet.display.includedPackageInfo.text,
            whatsIncludedValue = MRTTextWidget(
                ui = MRTTextUI(
                    text = request.fleet.display.includedPackageInfo.description,
                    span = listOf(
                        MRTTextSpanWidget(
                            ui = MRTTextSpanUI(
                                text = request.fleet.display.includedPackageInfo.description,
                                style = MRTTextStyle.NORMAL,
                                color = "#005EB8",
                            ),
                            data = MRTTextSpanData(
                                navigation = MRTNavigation(
                                    target = MRTNavigationTarget.WEBVIEW,
                                    content = request.fleet.display.includedPackageInfo.url,
                                    webview = MRTNavigationWebView(
                                        request.fleet.display.includedPackageInfo.text
                                    )
                                )
                            )
                        )
                    )
                )
            )
        ),
        data = MRTFleetSummaryWidgetData(
            isVisible = true
        )
    )

    // When the preorder has no pickup, or the pickup has no data, the selected name and address
    // become empty strings instead of null. Driver notes likewise start empty when the preorder
    // holds none. The flight number field comes from buildFlightNumberWidget and is null unless
    // the pickup is an airport.
    val widgetPickupLocation = MRTPickupLocationWidget(
        ui = MRTPickupLocationWidgetUI(
            headerLabel = t(
                "pickup_location_label",
            ),
            icon = "",
            placeholder = t(
                "pickup_location_placeholder",
            ),
            selectedLocationName = preorder.pickup?.data?.takeName() ?: "",
            selectedLocationAddress = preorder.pickup?.data?.takeAddress() ?: "",
            areaLabel = null,
            feeLabel = null,
            editIcon = "",
            notesToDriver = MRTNotesToDriverWidget(
                ui = MRTNotesToDriverWidgetUI(
                    label = t(
                        "notes_to_driver_widget_label",
                    ),
                    placeholder = t(
                        "notes_to_driver_widget_placeholder"
                    ),
                    text = preorder.driverNotes ?: "",
                ),
                data = MRTNotesToDriverWidgetData(
                    null,
                    72,
                )
            ),
            flightNumber = buildFlightNumberWidget(
                place = preorder.pickup,
                initialFlightNumber = preorder.flightNumber
            ),
        ),
        data = MRTPickupLocationWidgetData(
            isSelected = preorder.isPickupSelected,
            place = preorder.pickup

        )
    )

    // The header joins the drop-off label and the optional label with a single space. Drop-off
    // depends on pickup: isEnabled follows isPickupSelected, and isSameAsPickup needs both a
    // selected pickup and the preorder's same-as-pickup flag. For example, a preorder with
    // isDropOffSameAsPickup true but no selected pickup yields isSameAsPickup false and a disabled
    // widget.
    val widgetDropOffLocation = MRTDropoffLocationWidget(
        ui = MRTDropoffLocationWidgetUI(
            headerLabel = t(
                "dropoff_location_label"
            ) + " " + t(
                "dropoff_location_optional_label"
            ),
            icon = "",
            placeholder = t(
                "dropoff_location_placeholder"
            ),
            selectedLocationName = preorder.dropOff?.data?.takeName() ?: "",
            selectedLocationAddress = preorder.dropOff?.data?.takeAddress() ?: "",
            areaLabel = null,
            feeLabel = null,
            sameAsPickupLabel = t(
                "dropoff_location_same_as_pickup_label"
            ),
            editIcon = ""
        ),
        data = MRTDropoffLocationWidgetData(
            isSelected = preorder.isDropOffSelected,
            isSameAsPickup = preorder.isPickupSelected && preorder.isDropOffSameAsPickup,
            place = preorder.dropOff,
            isEnabled = preorder.isPickupSelected
        ),
    )

    // Fare items keep the order of price.component. Only the item whose id is exactly platform_fee
    // gets an info icon. Each item's value string is parsed as a double: "12.50" becomes 12.5,
    // while a string such as "n/a" parses to null and is passed to orZero. The summary starts
    // visible and expanded.
    val widgetPaymentSummary = MRTPaymentSummaryWidget(
        ui = MRTPaymentSummaryWidgetUI(
            headerIcon = null,
            headerTitle = price.total.title,
            totalAmount = price.total.display,
            totalStrikeThrough = price.total.strikeThroughDisplay,
            paymentDetailsLabel = t(
                "form_hourly_page_payment_detail_label"
            ),
            fareItems = price.component.map { item ->
                MRTPaymentSummaryItemWidget(
                    ui = MRTPaymentSummaryItemWidgetUI(
                        title = item.title,
                        amount = item.display,
                        strikeThroughAmount = item.strikeThroughDisplay,
                        hasInfoIcon = item.id == "platform_fee",
                    ),
                    data = MRTPaymentSummaryItemWidgetData(
                        id = item.id,
                        value = item.value.toDoubleOrNull().orZero()
                    )
                )
            }
        ),
        data = MRTPaymentSummaryWidgetData(
            isVisible = true,
            isExpanded = true
        )
    )

    // The body is assembled before the button because isFormValid reads the pickup widget from it
    // to set the button's initial enabled state; building the button first would leave nothing to
    // check.
    val uiBody = MRTFormHourlyPageBodyUI(
        fleetSummary = widgetFleetSummary,
        pickupLocation = widgetPickupLocation,
        dropOffLocation = widgetDropOffLocation,
        paymentSummary = widgetPaymentSummary
    )

    val header = MRTFormHourlyPageHeader(
        title = t(
            "form_hourly_page_header_title"
        )
    )

    // The enabled state is computed once from the initial body. For example, a preorder with no
    // selected pickup gives isEnabled false, and a selected non-airport pickup gives true.
    val widgetButton = MRTFormHourlyButtonWidget(
        ui = MRTFormHourlyButtonWidgetUI(
            title = t(
                "form_hourly_page_footer_button_title"
            ),
        ),
        data = MRTFormHourlyButtonWidgetData(
            isEnabled = isFormValid(uiBody)
        )
    )

    // The footer repeats price.total's title and display from the payment summary header and
    // places them beside the action button. The body wrapper holds the same uiBody that was
    // checked for the button.
    return MRTFormHourlyPage(
        request = request,
        ui = MRTFormHourlyPageUI(
            header = header,
            body = MRTFormHourlyPageBody(uiBody),
            footer = MRTFormHourlyPageFooter(
                totalLabel = price.total.title,
                totalValue = price.total.display,
                actionButton = widgetButton
            )
        )
    )
}

/**
 * This returns a widget only when the pickup place reports isAirport(). A missing flight number in
 * the preorder starts the widget with an empty one.
 */
suspend fun MRTFormHourlyFeature.buildFlightNumberWidget(
    place: MRTPlace?,
    initialFlightNumber: String?
): MRTFlightNumberWidget? {
    // A null flight number starts as empty, so an airport pickup can still enter one.
    val initialText = initialFlightNumber ?: ""
    // The widget is built before the airport check, so for a non-airport pickup it is created and
    // then dropped. Its data sets maxLength to 15.
    val widget = MRTFlightNumberWidget(
        ui = MRTFlightNumberWidgetUI(
            label = t("flight_number_widget_label"),
            placeholder = t("flight_number_widget_placeholder"),
            text = initialText
        ),
        data = MRTFlightNumberWidgetData(maxLength = 15),
    )
    // The flight number is only shown for airport pickups.
    if (place?.data?.isAirport() != true) return null
    // Reached only for an airport pickup; the widget holds the preorder's flight number, or empty
    // text when there was none.
    return widget
}

/**
 * Only the pickup widget decides the result; drop-off, driver notes and payment are not read.
 * Traces: with no selected pickup the result is false whatever else holds; a selected non-airport
 * pickup gives true; a selected airport pickup with text "  " gives false; with "XY123" it gives
 * true.
 */
fun isFormValid(body: MRTFormHourlyPageBodyUI): Boolean {
    val hasPickupSelected = body.pickupLocation.data.isSelected
    // isAirport reads the place stored in the widget's data, while the flight number comes from
    // the widget's ui. Both come from the same pickup when built by buildInitialPage, so they
    // agree there.
    val isAirport = body.pickupLocation.data.place?.data?.isAirport() == true
    // The widget is null when the pickup is not an airport, and then this is false. So an airport
    // pickup with a blank flight number keeps the form invalid.
    val hasFlightNumber = body.pickupLocation.ui.flightNumber?.ui?.text.isNullOrBlank().not()
    // A flight number is required only when picking up at an airport.
    return hasPickupSelected && (isAirport.not() || hasFlightNumber)
}
