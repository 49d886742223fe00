/*
 * Turns each order into an active-order card widget that pairs an identifier block with a display
 * block. invoke walks the orders in input order and, for each one, calls assignData for the
 * identifiers and assignUI for the visual parts, so no state is carried from one order to the
 * next. assignUI picks the call, chat and live-tracking buttons by their type string. It copies
 * text and hex colours from the order's header, title, desc and link, and sets visibility and
 * enable flags from whether a button exists and whether its value is blank.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.order.MFDOrder
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColorUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardUI
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderPasscode.MFDActiveOrderPasscodeWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class TransformActiveOrdersUseCase : MFDBaseUseCase() {

    /**
     * Gives one widget per order in the same order, so an empty list gives an empty list. It is
     * suspend only because assignUI is.
     */
    suspend operator fun invoke(orders: List<MFDOrder>): List<MFDActiveOrderCardWidget> {
        return orders.map {
            MFDActiveOrderCardWidget(
                data = assignData(it), ui = assignUI(it)
            )
        }
    }

    /**
     * Holds only identifying fields. productType is read from the nested orderDetailDisplay rather
     * than from the order itself.
     */
    fun assignData(data: MFDOrder) = MFDActiveOrderCardData(
        category = data.category,
        orderId = data.orderId,
        orderBookingId = data.orderBookingId,
        productType = data.orderDetailDisplay.productType,
    )

    suspend fun assignUI(data: MFDOrder): MFDActiveOrderCardUI {
        // find returns the first button whose type matches exactly, so later duplicates of a type
        // are ignored and a missing type gives null.
        val phoneButtonData = data.buttons.find { it.type == "phone" }
        val chatButtonData = data.buttons.find { it.type == "chat" }
        val liveTrackButtonData = data.buttons.find { it.type == "live_tracking" }
        // The label ignores any colour on the order and uses fixed white text on the primary
        // background.
        val labelUI = MFDLabelUI(
            MFDTextUI(
                text = data.orderDetailDisplay.textLabel, color = MFDColor.WHITE.color()
            )
        ).apply {
            backgroundColor = MFDColor.primary()
        }
        val headerUI =
            MFDTextUI(text = data.header.text, color = MFDColorUI(hex = data.header.color))
        val titleUI =
            MFDTextUI(text = data.title.text, color = MFDColorUI(hex = data.title.color))
        val descUI =
            MFDTextUI(text = data.desc.text, color = MFDColorUI(hex = data.desc.color))
        val linkUI = MFDTextUI(text = data.link.text, color = MFDColorUI(hex = data.link.color))
        val imageUI = MFDImageUI(type = MFDImageType.REMOTE, src = data.orderDetailDisplay.iconService)
        val passcodeWidget = MFDActiveOrderPasscodeWidget(
            ui = MFDActiveOrderPasscodeWidget.MFDActiveOrderPasscodeUI(
                passcode = MFDTextUI(
                    text = data.orderDetailDisplay.passcode,
                    color = MFDColor.ORANGE.color(),
                ),
            ).apply {
                // Whitespace counts as blank, so a passcode of "  " hides the passcode row.
                isVisible = data.orderDetailDisplay.passcode.isNotBlank()
            }
        )
        // With no phone button the label falls back to an empty string and the button is hidden.
        // With a phone button whose value is "", the button is shown but disabled.
        val phoneButtonUI = MFDButtonUI.secondary(phoneButtonData?.text ?: "").apply {
            this.data = phoneButtonData?.value
            isVisible = phoneButtonData != null
            isEnable = phoneButtonData?.value.orEmpty().isNotBlank()
        }
        val chatButtonUI = MFDButtonUI.primary(chatButtonData?.text ?: "").apply {
            this.data = chatButtonData?.value
            isVisible = chatButtonData != null
            isEnable = chatButtonData?.value.orEmpty().isNotBlank()
        }
        // Unlike call and chat, the enable flag is not set from the button value here, only
        // visibility and data.
        val liveButtonUI = MFDButtonUI.secondary(liveTrackButtonData?.text ?: "").apply {
            this.data = liveTrackButtonData?.value
            isVisible = liveTrackButtonData != null
        }
        // Only the exact, case-sensitive category "shuttle" shows this background. Any other
        // category gets the same image with isVisible false.
        val bgUI = getImage("background_for_shuttle_list_order").apply {
            isVisible = data.category == "shuttle"
        }
        // The live-tracking button fills the shareTrip slot, and the phone button fills the call
        // slot.
        return MFDActiveOrderCardUI(
            label = labelUI,
            header = headerUI,
            title = titleUI,
            desc = descUI,
            link = linkUI,
            icon = imageUI,
            passcode = passcodeWidget,
            call = phoneButtonUI,
            chat = chatButtonUI,
            shareTrip = liveButtonUI,
            backgroundShuttle = bgUI,
        )
    }

}
