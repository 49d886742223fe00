/*
 * Update helpers for the hourly rental form page. Each public extension copies the nested body
 * with one value changed and passes it to withBody, which stores that body and recomputes the
 * footer button's enabled state with isFormValid on the same body. No helper mutates the receiver,
 * so callers must keep the returned page. Chaining two calls works because the second call reads
 * the body the first one returned. Location, notes, flight number, payment summary and duration
 * changes all take this route, so the button is never left judging an older body.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page.extensions

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidget
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationDisplay
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPage
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageBodyUI
import com.belnolin.my.sdk.rent.form_hourly.feature.page.mappers.isFormValid

/**
 * Replaces the body and re-evaluates the footer button from it, so the button always follows the
 * body that is returned.
 */
private fun MRTFormHourlyPage.withBody(body: MRTFormHourlyPageBodyUI): MRTFormHourlyPage = copy(
    ui = ui.copy(
        body = ui.body.copy(ui = body),
        footer = ui.footer.copy(
            actionButton = ui.footer.actionButton.copy(
                data = ui.footer.actionButton.data.copy(isEnabled = isFormValid(body))
            )
        )
    )
)

/**
 * Shows the chosen pickup. A null flight number widget hides the field.
 */
fun MRTFormHourlyPage.updatePickupLocation(
    placeName: String,
    address: String,
    flightNumber: MRTFlightNumberWidget?,
    meetingPoint: MRTPlace,
    showCheckIcon: Boolean,
): MRTFormHourlyPage = withBody(
    ui.body.ui.copy(
        pickupLocation = ui.body.ui.pickupLocation.copy(
            ui = ui.body.ui.pickupLocation.ui.copy(
                selectedLocationName = placeName,
                selectedLocationAddress = address,
                flightNumber = flightNumber,
            ),
            data = ui.body.ui.pickupLocation.data.copy(
                isSelected = showCheckIcon,
                place = meetingPoint,
            )
        )
    )
)

/**
 * Shows the chosen drop-off, or clears it when place is null.
 */
fun MRTFormHourlyPage.updateDropoffLocation(
    placeName: String,
    address: String,
    place: MRTPlace?,
    showCheckIcon: Boolean,
    sameAsPickup: Boolean,
): MRTFormHourlyPage = withBody(
    ui.body.ui.copy(
        dropOffLocation = ui.body.ui.dropOffLocation.copy(
            ui = ui.body.ui.dropOffLocation.ui.copy(
                selectedLocationName = placeName,
                selectedLocationAddress = address,
            ),
            data = ui.body.ui.dropOffLocation.data.copy(
                isSelected = showCheckIcon,
                isSameAsPickup = sameAsPickup,
                place = place,
            )
        )
    )
)

/**
 * Changes only the same-as-pickup flag. The drop-off's name, address, place and check state are
 * left untouched, so turning the flag on does not copy the pickup into them; updateDropoffLocation
 * sets all of those together.
 */
fun MRTFormHourlyPage.updateDropoffSameAsPickupFlag(isSameAsPickup: Boolean): MRTFormHourlyPage =
    withBody(
        ui.body.ui.copy(
            dropOffLocation = ui.body.ui.dropOffLocation.copy(
                data = ui.body.ui.dropOffLocation.data.copy(isSameAsPickup = isSameAsPickup)
            )
        )
    )

/**
 * Sets isEnabled in the drop-off data, next to isSameAsPickup. Like every helper here it still
 * goes through withBody, so the footer button is evaluated again.
 */
fun MRTFormHourlyPage.updateDropoffToggleEnabled(enabled: Boolean): MRTFormHourlyPage =
    withBody(
        ui.body.ui.copy(
            dropOffLocation = ui.body.ui.dropOffLocation.copy(
                data = ui.body.ui.dropOffLocation.data.copy(isEnabled = enabled)
            )
        )
    )

/**
 * The notes live in a widget inside the pickup location's UI, so the copy descends through the
 * pickup, its UI and the notes widget. Only the notes text changes, and the other notes settings
 * stay as they were.
 */
fun MRTFormHourlyPage.updateDriverNotes(driverNotes: String): MRTFormHourlyPage = withBody(
    ui.body.ui.copy(
        pickupLocation = ui.body.ui.pickupLocation.copy(
            ui = ui.body.ui.pickupLocation.ui.copy(
                notesToDriver = ui.body.ui.pickupLocation.ui.notesToDriver.copy(
                    ui = ui.body.ui.pickupLocation.ui.notesToDriver.ui.copy(text = driverNotes)
                )
            )
        )
    )
)

/**
 * Does nothing to the field when the pickup shows no flight number widget.
 */
fun MRTFormHourlyPage.updateFlightNumber(flightNumber: String): MRTFormHourlyPage = withBody(
    ui.body.ui.copy(
        pickupLocation = ui.body.ui.pickupLocation.copy(
            ui = ui.body.ui.pickupLocation.ui.copy(
                flightNumber = ui.body.ui.pickupLocation.ui.flightNumber?.let {
                    // Copies the existing widget with only its UI text replaced, keeping its data
                    // and its other UI settings as they were.
                    it.copy(ui = it.ui.copy(text = flightNumber))
                }
            )
        )
    )
)

/**
 * Flips the expanded state of the payment summary.
 */
fun MRTFormHourlyPage.togglePaymentSummary(): MRTFormHourlyPage = withBody(
    ui.body.ui.copy(
        paymentSummary = ui.body.ui.paymentSummary.copy(
            data = ui.body.ui.paymentSummary.data.copy(
                isExpanded = !ui.body.ui.paymentSummary.data.isExpanded
            )
        )
    )
)

/**
 * Shows the chosen duration locally, used when the server could not confirm it.
 */
fun MRTFormHourlyPage.updateDuration(duration: MRTDuration): MRTFormHourlyPage = withBody(
    ui.body.ui.copy(
        fleetSummary = ui.body.ui.fleetSummary.copy(
            ui = ui.body.ui.fleetSummary.ui.copy(durationValue = duration.display)
        )
    )
)

/**
 * Shows the fleet summary texts the server returned for the new duration. A section the server
 * left out keeps its current text.
 */
fun MRTFormHourlyPage.updateDurationFromApi(display: MRTUpdateDurationDisplay): MRTFormHourlyPage {
    // Read once from the page before the update, so every fallback below takes the value shown
    // until now.
    val summary = ui.body.ui.fleetSummary.ui
    // Each field takes the server value only when both its section and that field are non-null,
    // and otherwise keeps the current one. Example: a duration section with description "4 hours"
    // and notes null sets durationValue to "4 hours" and keeps durationNotes. A null area section
    // keeps all three rental area fields. The top-level display.notes feeds timeZoneNote.
    return withBody(
        ui.body.ui.copy(
            fleetSummary = ui.body.ui.fleetSummary.copy(
                ui = summary.copy(
                    icon = display.fleet?.icon ?: summary.icon,
                    name = display.fleet?.title ?: summary.name,
                    pickupDateTimeIcon = display.pickupDateTime?.icon ?: summary.pickupDateTimeIcon,
                    pickupDateTimeTitle = display.pickupDateTime?.text ?: summary.pickupDateTimeTitle,
                    pickupDateTimeValue = display.pickupDateTime?.description ?: summary.pickupDateTimeValue,
                    durationIcon = display.duration?.icon ?: summary.durationIcon,
                    durationTitle = display.duration?.text ?: summary.durationTitle,
                    durationValue = display.duration?.description ?: summary.durationValue,
                    durationNotes = display.duration?.notes ?: summary.durationNotes,
                    timeZoneNote = display.notes ?: summary.timeZoneNote,
                    rentalAreaIcon = display.area?.icon ?: summary.rentalAreaIcon,
                    rentalAreaTitle = display.area?.text ?: summary.rentalAreaTitle,
                    rentalAreaValue = display.area?.description ?: summary.rentalAreaValue,
                    whatsIncludedTitle = display.includedPackageInfo?.text ?: summary.whatsIncludedTitle,
                )
            )
        )
    )
}
