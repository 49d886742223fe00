package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * Create Order widget data
 *
 * @property orderId Id of the order
 *
 * @property orderBookingId Booking id of the order
 *
 * @property isProcessing Boolean to tell widget group is in "processing" state or not
 */
data class MRTCreateOrderData(
    val orderId: Long? = null,
    val orderBookingId: String? = null,
    val isProcessing: Boolean = true
) : MRTWidgetData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderData> =
            object : Parcelable.Creator<MRTCreateOrderData> {
                override fun createFromParcel(parcel: Parcel): MRTCreateOrderData {
                    return MRTCreateOrderData(
                        orderId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        orderBookingId = parcel.readString(),
                        isProcessing = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MRTCreateOrderData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Long carries a presence int. Null writes just 0, and 42 writes 1 followed by
        // the long 42.
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        // writeString accepts null, so orderBookingId needs no presence marker.
        dest.writeString(orderBookingId)
        dest.writeInt(if (isProcessing) 1 else 0)
    }
}
