/*
 * Holds the unpaid-order tab's service, trip-info and passengers widgets, read from JSON under the
 * SerialName keys and passed between Android components as a Parcelable. Parceling writes and
 * reads the fields one by one in a fixed order, with no type tags.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderTab

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderService.MSTOrderServiceWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo.MSTOrderTripInfoWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTUnpaidOrderTabUI(
    @SerialName("service")
    val service: MSTOrderServiceWidget,
    @SerialName("trip_info")
    val tripInfo: MSTOrderTripInfoWidget,
    @SerialName("passengers")
    val passengers: MSTPassengersWidget,
) : MFDViewUI() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTUnpaidOrderTabUI> {
            override fun createFromParcel(parcel: Parcel): MSTUnpaidOrderTabUI {
                // Reads the three widgets in the same order writeToParcel writes them; changing
                // either order misaligns every later field.
                return MSTUnpaidOrderTabUI(
                    MSTOrderServiceWidget.CREATOR.createFromParcel(parcel),
                    parcelableCreator<MSTOrderTripInfoWidget>().createFromParcel(parcel),
                    MSTPassengersWidget.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTUnpaidOrderTabUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each child writes its own fields straight into dest with no class name, so the reader
        // must use these exact concrete creators.
        service.writeToParcel(dest, flags)
        tripInfo.writeToParcel(dest, flags)
        passengers.writeToParcel(dest, flags)
    }
}
