/*
 * Carries a single order id, serialized under the "order_id" key and parcelled as one long value.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order Trip Info Data
 * */
@Serializable
public data class MSTOrderTripInfoData(
    @SerialName("order_id")
    public val orderId: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The Creator rebuilds the object with a single readLong, so any field added here must be
        // written and read in matching order.
        dest.writeLong(orderId)
    }

    public class Creator : Parcelable.Creator<MSTOrderTripInfoData> {
        override fun createFromParcel(parcel: Parcel): MSTOrderTripInfoData = MSTOrderTripInfoData(parcel.readLong())

        override fun newArray(size: Int): Array<MSTOrderTripInfoData?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTOrderTripInfoData> = Creator()
    }
}
