/*
 * Holds an active order's data together with a private UI description, and exposes that
 * description only through applyWidgetUI. applyWidgetUI passes each part of the UI to its own
 * caller-supplied callback, one after another in a fixed order. The Parcelize and Serializable
 * annotations let the whole widget travel in Android bundles and be encoded with
 * kotlinx.serialization.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderAttachment.MSTActiveOrderAttachmentWidget
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRelated.MSTActiveOrderRelatedWidget
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderReschedule.MSTActiveOrderRescheduleWidget
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRescheduleUnavailable.MSTActiveOrderRescheduleUnavailableWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.MSTOrderIdWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTTripPurposeDetailWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderService.MSTOrderServiceWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo.MSTOrderTripInfoWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The data property is public but ui is private, so callers can read the order data directly yet
 * can style the views only through the callbacks of applyWidgetUI.
 */
@Parcelize
@Serializable
public data class MSTActiveOrderWidget(
    val data: MSTActiveOrderData,
    private val ui: MSTActiveOrderUI
) : MFDWidget() {

    /**
     * Each callback is invoked exactly once, synchronously, in the order of the body rather than
     * the order of the parameters. Callbacks with nullable parameter types receive whatever the UI
     * description holds, which may be null, so the caller must handle an absent section.
     */
    public fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        statusUI: (MFDTextUI) -> Unit,
        serviceUI: (MSTOrderServiceWidget) -> Unit,
        orderIdUI: (MSTOrderIdWidget) -> Unit,
        attachmentUI: (MSTActiveOrderAttachmentWidget?) -> Unit,
        tripInfoUI: (MSTOrderTripInfoWidget) -> Unit,
        passengersUI: (MSTPassengersWidget) -> Unit,
        tripPurposeWidget: (MSTTripPurposeDetailWidget?) -> Unit,
        activeOrderRelatedUI: (MSTActiveOrderRelatedWidget?) -> Unit,
        paymentUI: (MSTDetailPaymentWidget?) -> Unit,
        rescheduleUI: (MSTActiveOrderRescheduleWidget?) -> Unit,
        rescheduleUnavailableUI: (MSTActiveOrderRescheduleUnavailableWidget?) -> Unit,
        cancelInfoIconUI: (MFDImageUI) -> Unit,
        cancelInfoUI: (MFDTextUI) -> Unit,
        cancelButtonUI: (MFDButtonUI) -> Unit

    ) {
        // The whole ui object is passed as MFDViewUI, which compiles only because MSTActiveOrderUI
        // is a subtype of it.
        selfUI(ui)
        statusUI(ui.status)
        serviceUI(ui.service)
        orderIdUI(ui.orderId)
        attachmentUI(ui.attachment)
        tripInfoUI(ui.tripInfo)
        // The related-order callback runs before passengersUI even though it is declared after it,
        // so a caller that depends on call order sees the related order first.
        activeOrderRelatedUI(ui.activeRelatedOrder)
        passengersUI(ui.passengers)
        tripPurposeWidget(ui.tripPurposeWidgetUI)
        paymentUI(ui.payment)
        rescheduleUI(ui.reschedule)
        rescheduleUnavailableUI(ui.rescheduleUnavailable)
        // The cancel section is applied last: first the icon, then the text, then the button.
        cancelInfoIconUI(ui.cancelInfoIcon)
        cancelInfoUI(ui.cancelInfo)
        cancelButtonUI(ui.cancelButton)
    }
}
