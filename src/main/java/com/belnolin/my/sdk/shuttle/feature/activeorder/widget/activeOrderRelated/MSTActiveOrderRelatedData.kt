/*
 * Carries an optional related order id and a history flag that deserialize from JSON keys and can
 * be written to an Android Parcel, where the Creator reads the fields back in the order they were
 * written.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRelated

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderRelatedData(
    @SerialName("relates_order_id") val relatedOrderId: Long?,
    @SerialName("is_history") val isHistory: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence int precedes the id: 0 alone for null, otherwise 1 then the long, so id 42 is
        // written as 1 and then 42.
        if (relatedOrderId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(relatedOrderId)
        }
        dest.writeInt(if (isHistory) 1 else 0)
    }

    class Creator : Parcelable.Creator<MSTActiveOrderRelatedData> {
        override fun createFromParcel(source: Parcel): MSTActiveOrderRelatedData {
            return MSTActiveOrderRelatedData(
                relatedOrderId = if (source.readInt() == 0) null else source.readLong(),
                isHistory = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out MSTActiveOrderRelatedData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTActiveOrderRelatedData> = Creator()
    }
}
