/*
 * Builds the related-order widget for the active order screen from an order detail, returning null
 * when there is no order. invoke calls assignUI for the display model and assignData for the order
 * id and history flag, then pairs them. assignUI fills a header, a travel-type label, the vessel
 * icon, the formatted departure time, the route, a service line, fixed facility icons, an action
 * button and a divider. Translation and image lookup come from the base transform use case.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.toDateFormat
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRelated.MSTActiveOrderRelatedData
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRelated.MSTActiveOrderRelatedUI
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRelated.MSTActiveOrderRelatedWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

class TransformActiveOrderRelatedUseCase : MSTBaseTransformUseCase() {

    /**
     * Null is rejected here, so assignUI and assignData always receive a non-null order on this
     * path even though both accept null.
     */
    suspend operator fun invoke(input: MSTOrderDetail?): MSTActiveOrderRelatedWidget? {
        if (input == null) return null

        val ui = assignUI(input)
        val data = assignData(input)

        return MSTActiveOrderRelatedWidget(
            data = data,
            ui = ui,
        )
    }

    suspend fun assignUI(input: MSTOrderDetail?): MSTActiveOrderRelatedUI {
        // Visibility depends only on whether an order was given: from invoke it is always true,
        // and a direct call with null yields a model whose components are hidden.
        val visible = input != null

        return MSTActiveOrderRelatedUI(
            header = MFDTextUI(translate(text = "active_order_related_header"), color = MFDColor.GRAY_SUBTITLE.color()).apply {
                isVisible = visible
            },
            label = MFDLabelUI(
                MFDTextUI(
                    text = translate(
                        text = when (input?.travelType) {
                            // Any other travel type, including a null one, falls to the else
                            // branch and gets no label key.
                            MSTTravelType.DEPARTURE -> "active_order_related_label_departure"
                            MSTTravelType.RETURN -> "active_order_related_label_return"
                            else -> ""
                        }
                    ),
                    color = MFDColor.primary()
                ).apply {
                    isVisible = visible
                }
            ).apply {
                isVisible = visible
                backgroundColor = MFDColor.BLUE_SOFT.color()
            },
            icon = MFDImageUI.remote(input?.vessel?.icon.orEmpty()).apply {
                isVisible = visible
            },
            status = MFDTextUI(
                text = input?.departure?.time.orEmpty().toDateFormat(
                    DateTimeComponents.Format {
                        dayOfWeek(DayOfWeekNames.localNames())
                        chars(", ")
                        dayOfMonth(padding = Padding.NONE)
                        char(' ')
                        monthName(MonthNames.localNames())
                        char(' ')
                        year()
                        chars(" ・ ")
                        hour()
                        char(':')
                        minute()
                    }
                ),
                color = MFDColor.GRAY_SUBTITLE.color(),
            ).apply {
                isVisible = visible
            },
            title = MFDTextUI(
                text = "${input?.departure?.shelter?.name} → ${input?.arrival?.shelter?.name}",
                color = MFDColor.GRAY_SUBTITLE.color()
            ).apply {
                isVisible = visible
            },
            desc = MFDTextUI(
                text = "Shuttle ・ ${input?.service?.name} ・ ${input?.summary?.totalPassenger} pax",
                color = MFDColor.GRAY.color()
            ).apply {
                isVisible = visible
            },
            facilities = listOf(
                getImage("icon_facility_usb"),
                getImage("icon_facility_ac"),
                getImage("icon_facility_seat")
            ),
            actionButton = MFDButtonUI.secondary(
                text = translate(text = "active_order_related_action_button"),
            ).apply {
                isVisible = visible
            },
            divider = MFDViewUI().apply {
                backgroundColor = MFDColor.ALICE_BLUE.color()
                isVisible = visible
            }
        ).apply {
            isVisible = visible
        }
    }

    /**
     * Both fields come straight from the order; relatedOrderId stays null when no order is given.
     */
    suspend fun assignData(input: MSTOrderDetail?): MSTActiveOrderRelatedData {
        return MSTActiveOrderRelatedData(
            relatedOrderId = input?.id,
            isHistory = input?.isHistory().orFalse()
        )
    }
}
