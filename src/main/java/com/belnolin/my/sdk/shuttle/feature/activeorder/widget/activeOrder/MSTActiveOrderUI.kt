/*
 * Holds the data for an active order's screen, decoded from snake_case JSON keys through
 * kotlinx.serialization and carried between Android components as a Parcel. writeToParcel writes
 * every property in constructor order, and Creator.createFromParcel reads them back in that same
 * order, passing them positionally to the constructor. Required widgets are written bare, while
 * each nullable widget gets an int flag before it. Adding, removing or reordering a property means
 * changing the constructor, the reader and the writer together.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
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

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys, not the property names, are what the JSON must contain; for example
 * tripPurposeWidgetUI is read from "trip_purpose_widget", so renaming a property leaves the wire
 * format unchanged.
 */
@Serializable
data class MSTActiveOrderUI(
    @SerialName("status")
    val status: MFDTextUI,
    @SerialName("service")
    val service: MSTOrderServiceWidget,
    @SerialName("order_id")
    val orderId: MSTOrderIdWidget,
    @SerialName("attachment")
    val attachment: MSTActiveOrderAttachmentWidget?,
    @SerialName("trip_info")
    val tripInfo: MSTOrderTripInfoWidget,
    @SerialName("active_related_order")
    val activeRelatedOrder: MSTActiveOrderRelatedWidget?,
    @SerialName("passengers")
    val passengers: MSTPassengersWidget,
    @SerialName("trip_purpose_widget")
    val tripPurposeWidgetUI: MSTTripPurposeDetailWidget?,
    @SerialName("payment")
    val payment: MSTDetailPaymentWidget?,
    @SerialName("reschedule")
    val reschedule: MSTActiveOrderRescheduleWidget?,
    @SerialName("reschedule_unavailable")
    val rescheduleUnavailable: MSTActiveOrderRescheduleUnavailableWidget?,
    @SerialName("cancel_info_icon")
    val cancelInfoIcon: MFDImageUI,
    @SerialName("cancel_info")
    val cancelInfo: MFDTextUI,
    @SerialName("cancel_button")
    val cancelButton: MFDButtonUI,
) : MFDViewUI() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTActiveOrderUI> = Creator()
    }

    // Nullable widgets are read after an int presence flag (0 = null).
    class Creator : Parcelable.Creator<MSTActiveOrderUI> {
        /**
         * Arguments are positional and consume the parcel in sequence, so one read out of step
         * with writeToParcel shifts every later read onto the wrong bytes. Some widgets are built
         * through their CREATOR directly and others through parcelableCreator, which looks up the
         * same CREATOR from the type parameter.
         */
        override fun createFromParcel(parcel: Parcel): MSTActiveOrderUI =
            MSTActiveOrderUI(
                MFDTextUI.CREATOR.createFromParcel(parcel),
                MSTOrderServiceWidget.CREATOR.createFromParcel(parcel),
                parcelableCreator<MSTOrderIdWidget>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MSTActiveOrderAttachmentWidget.CREATOR.createFromParcel(parcel),
                parcelableCreator<MSTOrderTripInfoWidget>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MSTActiveOrderRelatedWidget>().createFromParcel(parcel),
                MSTPassengersWidget.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MSTTripPurposeDetailWidget>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MSTDetailPaymentWidget.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MSTActiveOrderRescheduleWidget.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MSTActiveOrderRescheduleUnavailableWidget>().createFromParcel(parcel),
                MFDImageUI.CREATOR.createFromParcel(parcel),
                MFDTextUI.CREATOR.createFromParcel(parcel),
                parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
            )

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<MSTActiveOrderUI?> = arrayOfNulls(size)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Required widgets carry no presence flag, so the reader calls their creator
        // unconditionally.
        status.writeToParcel(parcel, flags)
        service.writeToParcel(parcel, flags)
        orderId.writeToParcel(parcel, flags)
        // For example, a null attachment writes a single int 0 and nothing more, so the reader
        // passes null and moves straight on to the trip info.
        if(attachment==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            attachment.writeToParcel(parcel, flags)
        }
        tripInfo.writeToParcel(parcel, flags)
        // Same flag pattern in compact form; the flag must come before tripInfo is done and
        // passengers begin, matching the reader's order.
        if (activeRelatedOrder == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            activeRelatedOrder.writeToParcel(parcel, flags)
        }
        passengers.writeToParcel(parcel, flags)
        if(tripPurposeWidgetUI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tripPurposeWidgetUI.writeToParcel(parcel, flags)
        }
        // Payment, reschedule and reschedule-unavailable each carry their own flag. With payment
        // present and the other two null, the writer emits 1, the payment data, 0, 0.
        if(payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        if(reschedule == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            reschedule.writeToParcel(parcel, flags)
        }
        if(rescheduleUnavailable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            rescheduleUnavailable.writeToParcel(parcel, flags)
        }
        // The last three widgets are required and are written without flags, mirroring the final
        // three unconditional reads.
        cancelInfoIcon.writeToParcel(parcel, flags)
        cancelInfo.writeToParcel(parcel, flags)
        cancelButton.writeToParcel(parcel, flags)
    }
}
