/*
 * Turns one order detail into the model for the order history detail screen: a UI tree (toolbar,
 * order id, status card, trip card, passengers and action buttons) plus a small data record of
 * identifiers. invoke builds the UI first and then the data, and every builder reads only from the
 * given detail and keeps no state of its own. The only collaborator is the injected passengers
 * transformer, which builds the passenger list. The order status drives most choices: canceled,
 * failed and refund states show a zero price and danger colours, and only PAID shows the share and
 * reorder buttons. All dates pass through buildDate, which yields an empty string when the input
 * cannot be parsed.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformPassengersUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderState
import com.belnolin.my.sdk.shuttle.feature.common.widget.MSTOrderIdWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyActionButton.MSTHistoryActionButtonData
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyActionButton.MSTHistoryActionButtonUI
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyActionButton.MSTHistoryActionButtonWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail.MSTHistoryDetailData
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail.MSTHistoryDetailUI
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail.MSTHistoryDetailWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus.MSTHistoryStatusData
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus.MSTHistoryStatusUI
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus.MSTHistoryStatusWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTrip.MSTHistoryTripUI
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTrip.MSTHistoryTripWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripDetail.MSTHistoryTripDetailUI
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripDetail.MSTHistoryTripDetailWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripPlace.MSTHistoryTripPlaceUI
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripPlace.MSTHistoryTripPlaceWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.format.format

import org.koin.core.component.inject

/**
 * Every method here is a suspend function that returns freshly built widgets, so a caller may call
 * any builder on its own, for example to rebuild one section of the screen.
 */
class TransformHistoryDetailUseCase : MSTBaseTransformUseCase() {
    /**
     * TransformPassengersUseCase initialization.
     */
    private val transformPassengersUseCase: TransformPassengersUseCase by inject()

    /**
     * Invoke TransformHistoryDetailUseCase.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTHistoryDetailWidget
     */
    suspend operator fun invoke(
        detail: MSTOrderDetail
    ): MSTHistoryDetailWidget {
        // Both halves read the same detail and neither uses the other's result, so their order
        // here does not change the output.
        val ui = assignUI(detail)
        val data = assignData(detail)

        // The screen widget only pairs the two results; no further checks are made on them.
        return MSTHistoryDetailWidget(
            data = data,
            ui = ui
        )
    }

    /**
     * Assigne UI.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTHistoryDetailUI
     */
    suspend fun assignUI(
        detail: MSTOrderDetail
    ): MSTHistoryDetailUI {
        // Sections are built one after another in this order, and each builder gets the whole
        // detail rather than a slice of it.
        return MSTHistoryDetailUI(
            toolbar = buildToolbarWidget(detail),
            orderId = buildOrderIdWidget(detail),
            historyStatus = buildHistoryStatusWidget(detail),
            historyTrip = buildHistoryTripWidget(detail),
            passengers = buildPassengersWidget(detail),
            actionButton = buildActionButton(detail)
        )
    }

    /**
     * Assigne Data.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTHistoryDetailData
     */
    suspend fun assignData(
        detail: MSTOrderDetail
    ): MSTHistoryDetailData {
        // Only the id, customer and travel type travel as plain data; payment, trip and passenger
        // information reach the screen only through the UI widgets.
        return MSTHistoryDetailData(
            orderId = detail.id,
            customer = detail.customer,
            travelType = detail.travelType,
        )
    }

    /**
     * Build MFDToolbarWidget.
     *
     * @param detail MSTOrderDetail
     *
     * @return MFDToolbarWidget
     */
    suspend fun buildToolbarWidget(
        detail: MSTOrderDetail
    ): MFDToolbarWidget {
        // Only the visibility of the right toolbar button is set here; its other properties keep
        // the values given by the MFDButtonUI constructor.
        val button = MFDButtonUI().apply {
            // REQUEST_REFUND and REFUND_PROCESS are not listed, so for those two states the button
            // appears only if status.isSuccess() returns true for them.
            isVisible = (detail.status == MSTOrderState.CANCELED)
                    || (detail.status == MSTOrderState.FAILED)
                    || (detail.status == MSTOrderState.REFUND_FAILED)
                    || (detail.status == MSTOrderState.REFUND_SUCCESS)
                    || (detail.status == MSTOrderState.REFUND_REJECTED)
                    || (detail.status.isSuccess())
        }

        // The back icon is looked up with MFD.moduleInfo, unlike the other getImage calls in this
        // class, which pass only the image name.
        return MFDToolbarWidget(
            ui = MFDToolbarUI(
                leftBar = getImage("icon_toolbar_back", MFD.moduleInfo),
                title = MFDTextUI(
                    text = translate("history_detail_title"),
                    color = MFDColor.GRAY_TITLE.color()
                ),
                rightBarButton = button
            )
        )
    }

    /**
     * Build MSTOrderIdWidget.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTOrderIdWidget
     */
    suspend fun buildOrderIdWidget(
        detail: MSTOrderDetail
    ): MSTOrderIdWidget {
        // The order id is shown through its toString() form with no extra formatting, next to a
        // copy icon.
        return MSTOrderIdWidget(
            ui = MSTOrderIdWidget.MSTOrderIdUI(
                title = MFDTextUI(
                    text = translate("history_detail_order_id")
                ),
                value = MFDTextUI(
                    text = detail.id.toString()
                ),
                copyIcon = getImage(text = "icon_copy")
            ).apply {
                // The background colour is set after construction through apply rather than
                // through a constructor argument.
                backgroundColor = MFDColor.GRAY_BACKGROUND.color()
            }
        )
    }

    /**
     * Build MSTHistoryStatusWidget.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTHistoryStatusWidget
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    suspend fun buildHistoryStatusWidget(
        detail: MSTOrderDetail
    ): MSTHistoryStatusWidget {
        // The status is read once into a local so that the price, text colour and background
        // colour choices below all branch on the same value.
        val status = detail.status

        // The title text comes from the translated key with the %PAYMENT% placeholder replaced by
        // the payment's display name; if the translated text has no placeholder it is shown
        // unchanged.
        return MSTHistoryStatusWidget(
            data = MSTHistoryStatusData(orderId = detail.id),
            ui = MSTHistoryStatusUI(
                title = MFDTextUI(
                    text = translate("history_status_widget_title")
                        .replace(
                            oldValue = "%PAYMENT%",
                            newValue = detail.payment.displayName
                        ),
                    color = MFDColor.GRAY.color()
                ),
                price = MFDTextUI(
                    text = when (status) {
                        // These seven states show a price of zero whatever the payment or summary
                        // amounts are, so a canceled or refunded order never displays what was
                        // charged.
                        MSTOrderState.CANCELED -> 0.0
                        MSTOrderState.FAILED -> 0.0
                        MSTOrderState.REQUEST_REFUND -> 0.0
                        MSTOrderState.REFUND_SUCCESS -> 0.0
                        MSTOrderState.REFUND_PROCESS -> 0.0
                        MSTOrderState.REFUND_REJECTED -> 0.0
                        MSTOrderState.REFUND_FAILED -> 0.0
                        else -> {
                            // The rescheduled round-trip case must come before the plain
                            // round-trip case, otherwise it would fall into that branch. For
                            // example, a rescheduled round trip with payment amount 150000 and
                            // summary total 300000 shows 150000, while the same order not
                            // rescheduled shows 300000.
                            when {
                                (detail.isRoundTripOrder() && detail.isFromRescheduled()) -> detail.payment.amount
                                // Whichever number is chosen is then passed to toRupiah() for
                                // display.
                                detail.isRoundTripOrder() -> detail.summary.totalPrice
                                else -> detail.payment.amount
                            }
                        }
                    }.toRupiah(),
                    color = MFDColor.GRAY_SUBTITLE.color()
                ),
                status = MFDLabelUI(
                    text = MFDTextUI(
                        text = detail.statusDisplay,
                        color = when (status) {
                            // The seven danger states match exactly the seven zero-price states
                            // above, and RESCHEDULED is the only state with the primary colour;
                            // any state not listed, PAID included, gets the success colour.
                            MSTOrderState.CANCELED -> {
                                MFDColor.danger()
                            }
                            MSTOrderState.FAILED -> {
                                MFDColor.danger()
                            }
                            MSTOrderState.REQUEST_REFUND -> {
                                MFDColor.danger()
                            }
                            MSTOrderState.REFUND_SUCCESS -> {
                                MFDColor.danger()
                            }
                            MSTOrderState.REFUND_PROCESS -> {
                                MFDColor.danger()
                            }
                            MSTOrderState.REFUND_REJECTED -> {
                                MFDColor.danger()
                            }
                            MSTOrderState.REFUND_FAILED -> {
                                MFDColor.danger()
                            }
                            MSTOrderState.RESCHEDULED -> {
                                MFDColor.primary()
                            }
                            else -> {
                                MFDColor.success()
                            }
                        }
                    )
                ).apply {
                    // The background follows the same grouping as the text colour: a soft red for
                    // danger states, a soft blue for RESCHEDULED and a soft green otherwise. When
                    // a state is added, the price, text colour and background whens need the same
                    // change to stay consistent.
                    this.backgroundColor = when (status) {
                        MSTOrderState.CANCELED -> MFDColor.RED_SOFT.color()
                        MSTOrderState.FAILED -> MFDColor.RED_SOFT.color()
                        MSTOrderState.REQUEST_REFUND -> MFDColor.RED_SOFT.color()
                        MSTOrderState.REFUND_SUCCESS -> MFDColor.RED_SOFT.color()
                        MSTOrderState.REFUND_PROCESS -> MFDColor.RED_SOFT.color()
                        MSTOrderState.REFUND_REJECTED -> MFDColor.RED_SOFT.color()
                        MSTOrderState.REFUND_FAILED -> MFDColor.RED_SOFT.color()
                        MSTOrderState.RESCHEDULED -> MFDColor.BLUE_SOFT.color()
                        else -> MFDColor.GREEN_SOFT.color()
                    }

                    // The status label is drawn as a pill with a rounded corner radius of 16.0.
                    this.cornerRadius = MFDCornerRadius.rounded(16.0)
                },
                link = MFDTextUI(
                    text = translate("history_status_widget_link"),
                    color = MFDColor.BLUE_PRIMARY.color()
                )
            )
        )
    }

    /**
     * Build MSTHistoryTripWidget.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTHistoryTripWidget
     */
    suspend fun buildHistoryTripWidget(
        detail: MSTOrderDetail
    ): MSTHistoryTripWidget {
        // The status line shows detail.estimatedTime as given, with no formatting, while the label
        // below shows the creation time formatted by buildDate.
        return MSTHistoryTripWidget(
            ui = MSTHistoryTripUI(
                title = MFDTextUI(
                    text = translate("history_trip_widget_title"),
                    color = MFDColor.GRAY_SUBTITLE.color()
                ),
                status = MFDTextUI(detail.estimatedTime, MFDColor.GRAY.color()),
                detail = MSTHistoryTripDetailWidget(
                    ui = MSTHistoryTripDetailUI(
                        departure = buildHistoryTripPlaceDepartureWidget(detail),
                        arrival = buildHistoryTripPlaceArrivalWidget(detail)
                    )
                ),
                label = MFDLabelUI(
                    text = MFDTextUI(
                        text = translate("history_trip_widget_label")
                            .replace(
                                oldValue = "%DATE_TIME%",
                                newValue = buildDate(detail.createdAt)
                            ),
                        color = MFDColor.GRAY.color()
                    )
                ).apply {
                    // The label background is set through apply after construction, as with the
                    // order id widget.
                    this.backgroundColor = MFDColor.GRAY_BACKGROUND.color()
                }
            )
        )
    }

    /**
     * Build MSTHistoryTripPlaceWidget.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTHistoryTripPlaceWidget
     */
    suspend fun buildHistoryTripPlaceDepartureWidget(
        detail: MSTOrderDetail
    ): MSTHistoryTripPlaceWidget {
        // The header places the formatted departure time into %DATE_TIME%; when buildDate fails
        // the placeholder becomes an empty string and the rest of the header text stays.
        return MSTHistoryTripPlaceWidget(
            ui = MSTHistoryTripPlaceUI(
                icon = getImage("icon_active_order_departure_indicator"),
                header = MFDTextUI(
                    text = translate("history_trip_detail_widget_header_departure")
                        .replace(
                            oldValue = "%DATE_TIME%",
                            newValue = buildDate(detail.departure.time)
                        ),
                    color = MFDColor.GRAY.color()
                ),
                title = MFDTextUI(
                    text = detail.departure.shelter.name + ", " + detail.departure.city,
                    color = MFDColor.GRAY_SUBTITLE.color()
                ),
                desc = MFDTextUI(
                    text = detail.departure.shelter.address,
                    color = MFDColor.GRAY.color()
                )
            )
        )
    }

    /**
     * Build MSTHistoryTripPlaceWidget.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTHistoryTripPlaceWidget
     */
    suspend fun buildHistoryTripPlaceArrivalWidget(
        detail: MSTOrderDetail
    ): MSTHistoryTripPlaceWidget {
        // Mirrors the departure builder using the arrival fields and arrival icon and keys, so a
        // layout change to one usually needs the same change to the other.
        return MSTHistoryTripPlaceWidget(
            ui = MSTHistoryTripPlaceUI(
                icon = getImage("icon_active_order_arrival_indicator"),
                header = MFDTextUI(
                    text = translate("history_trip_detail_widget_header_arrival")
                        .replace(
                            oldValue = "%DATE_TIME%",
                            newValue = buildDate(detail.arrival.time)
                        ),
                    color = MFDColor.GRAY.color()
                ),
                title = MFDTextUI(
                    text = detail.arrival.shelter.name + ", " + detail.arrival.city,
                    color = MFDColor.GRAY_SUBTITLE.color()
                ),
                desc = MFDTextUI(
                    text = detail.arrival.shelter.address,
                    color = MFDColor.GRAY.color()
                )
            )
        )
    }
    /**
     * Build MSTPassengersWidget.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTPassengersWidget
     */
    suspend fun buildPassengersWidget(
        detail: MSTOrderDetail
    ): MSTPassengersWidget {
        // The passenger section keeps an empty, hidden title, so only the list built by
        // transformPassengersUseCase from detail.passengers is visible.
        return MSTPassengersWidget(
            ui = MSTPassengersUI(
                title = MFDTextUI(
                    text = "",
                    color = MFDColor.BLACK.color()
                ).apply {
                    // Hiding the title is what keeps the empty text from taking space on screen.
                    this.isVisible = false
                },
                passengers = transformPassengersUseCase(detail.passengers)
            )
        )
    }

    /**
     * Build MSTHistoryActionButtonWidget.
     *
     * @param detail MSTOrderDetail
     *
     * @return MSTHistoryActionButtonWidget
     */
    suspend fun buildActionButton(
        detail: MSTOrderDetail
    ): MSTHistoryActionButtonWidget {
        // Share is the secondary button and reorder the primary one; both use translated labels.
        val shareButton = MFDButtonUI.secondary(
            text = translate("history_action_button_widget_share")
        ).apply {
            // Share, reorder and their container all use the same PAID check, so in any other
            // state the whole action area is hidden.
            this.isVisible = detail.status == MSTOrderState.PAID
        }

        val reorderButton = MFDButtonUI.primary(
            text = translate("history_action_button_widget_reorder")
        ).apply {
            this.isVisible = detail.status == MSTOrderState.PAID
        }

        // The order id and e-ticket URL are passed in the data even when the buttons are hidden,
        // so the widget always carries them.
        return MSTHistoryActionButtonWidget(
            data = MSTHistoryActionButtonData(
                orderId = detail.id,
                eTicketUrl = detail.attachment.eticketUrl
            ),
            ui = MSTHistoryActionButtonUI(
                shareButton = shareButton,
                reorderButton = reorderButton
            ).apply {
                // Hiding the container as well as both buttons means no empty button area remains
                // for orders that are not PAID.
                this.isVisible = detail.status == MSTOrderState.PAID
            }
        )
    }

    /**
     * Format date from RFC 3339 to clean date.
     *
     * @param rfc3339String String date on RFC 3339
     *
     * @return Readable date
     */
    fun buildDate(
        rfc3339String: String
    ): String {
        // Any exception thrown while parsing or formatting is caught and turned into an empty
        // string, so callers can insert the result into text without checking for failure.
        return try {
            // The input must be an ISO date-time that carries an offset, such as one ending in Z
            // or +07:00; a string without an offset fails to parse and gives an empty result.
            val instant = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
                .parse(rfc3339String)
                .toInstantUsingOffset()

            // The instant is shown in the device's default time zone, so the same order time can
            // read differently on phones set to different zones.
            val localDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

            // The output takes the form day, abbreviated month name, year, a comma, then hour and
            // minute; for the fifth day of a month at 9:07 it reads like "5 <month> <year>,
            // 09:07".
            val format = DateTimeComponents.Format {
                // The day has no padding, while hour() and minute() keep their default zero
                // padding, which is why the hour shows as 09 but the day as 5.
                dayOfMonth(padding = Padding.NONE)
                char(' ')
                // Month names come from the localNames(abbreviated = true) list rather than the
                // library's built-in English names.
                monthName(MonthNames.localNames(abbreviated = true))
                char(' ')
                year()
                chars(", ")
                hour()
                char(':')
                minute()
            }

            // Only the local date and time are filled in; the input's offset is not written out,
            // since the format has no offset field.
            format.format { setDateTime(localDateTime) }
        } catch (e: Exception) {
            ""
        }
    }
}
