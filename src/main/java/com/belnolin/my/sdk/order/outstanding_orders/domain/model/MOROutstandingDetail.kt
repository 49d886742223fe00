/*
 * Parcelable detail content for one outstanding order, pushed field by field to caller-supplied UI
 * setters.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MOROutstandingDetail(
    val icon: String,
    val title: String,
    val samePaymentInfo: String,
    val payment: MOROutstandingPayment,
    val place: MOROutstandingPlace,
    val tripPurpose: String?,
    val displayOrderId: String,
) : Parcelable {

    /**
     * Invokes every setter once, in parameter order; payment and place are passed as whole objects
     * rather than split into fields, and tripPurpose may arrive as null.
     */
    fun applyWidgetUI(
        iconUI: (value: String) -> Unit,
        titleUI: (value: String) -> Unit,
        samePaymentInfoUI: (value: String) -> Unit,
        paymentUI: (value: MOROutstandingPayment) -> Unit,
        placeUI: (value: MOROutstandingPlace) -> Unit,
        tripPurposeUI: (value: String?) -> Unit,
        displayOrderIdUI: (value: String) -> Unit,
    ) {
        iconUI(icon)
        titleUI(title)
        samePaymentInfoUI(samePaymentInfo)
        paymentUI(payment)
        placeUI(place)
        tripPurposeUI(tripPurpose)
        displayOrderIdUI(displayOrderId)
    }

}
