/*
 * Carries the summary screen's widgets, read from JSON under the listed keys, and copies them into
 * an Android Parcel and back by hand. writeToParcel writes the five widgets in declaration order,
 * and Creator.createFromParcel reads them back in exactly that order, so any change on one side
 * must be mirrored on the other. Each of the two nullable passenger widgets is preceded by an int
 * flag. CREATOR exposes Creator to Android's Parcelable lookup.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summary

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.labelPolicy.MSTSummaryScheduleAndRefundPolicyWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.orderDetail.MSTSummaryOrderDetailWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerDetail.MSTSummaryPassengerDetailWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
 data class MSTSummaryUI(
    @SerialName("order_detail") val orderDetail: MSTSummaryOrderDetailWidget,
    @SerialName("passenger_detail") val passengerDetail: MSTSummaryPassengerDetailWidget?,
    @SerialName("passenger_detail_immutable") val passengerDetailImmutable: MSTPassengersWidget?,
    @SerialName("schedule_refund_policy") val scheduleRefundPolicy: MSTSummaryScheduleAndRefundPolicyWidget,
    @SerialName("action_button") val actionButton: MFDButtonUI
) : MFDViewUI() {
    /**
     * Returning 0 declares that this object's own parcel data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        orderDetail.writeToParcel(dest, flags)
        // Writes 0 for absent or 1 before the widget's own data. For example, with passengerDetail
        // null and passengerDetailImmutable present, the parcel holds: order detail, 0, 1,
        // immutable passengers, policy, button.
        if (passengerDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            passengerDetail.writeToParcel(dest, flags)
        }
        if (passengerDetailImmutable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            passengerDetailImmutable.writeToParcel(dest, flags)
        }
        scheduleRefundPolicy.writeToParcel(dest, flags)
        actionButton.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTSummaryUI> {
        override fun createFromParcel(parcel: Parcel): MSTSummaryUI {
            // Named arguments are evaluated in the order written, which matches the write order.
            // Each readInt consumes a presence flag before the nested creator reads anything.
            return MSTSummaryUI(
                orderDetail = parcelableCreator<MSTSummaryOrderDetailWidget>().createFromParcel(parcel),
                passengerDetail = if (parcel.readInt() == 0) null else MSTSummaryPassengerDetailWidget.CREATOR.createFromParcel(parcel),
                passengerDetailImmutable = if (parcel.readInt() == 0) null else MSTPassengersWidget.CREATOR.createFromParcel(parcel),
                scheduleRefundPolicy = parcelableCreator<MSTSummaryScheduleAndRefundPolicyWidget>().createFromParcel(parcel),
                actionButton = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
            )
        }

        /**
         * Used by Android when it unparcels arrays of this type, and filled later by the
         * framework.
         */
        override fun newArray(size: Int): Array<MSTSummaryUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android finds by reflection when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSummaryUI> = Creator()
    }
}
