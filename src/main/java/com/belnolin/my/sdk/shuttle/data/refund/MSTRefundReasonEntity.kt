/*
 * Holds a refund reason decoded from JSON keys desc, id and reason, each null when missing, and
 * writes it to a Parcel in the order desc, id, reason, which the private constructor must read
 * back in the same order.
 */
package com.belnolin.my.sdk.shuttle.data.refund

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundReasonEntity(
    @SerialName("desc")
    val desc: String? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("reason")
    val reason: String? = null
) : Parcelable {

    /**
     * A flag of 0 gives a null id without reading another int, while a flag of 1 followed by 7
     * gives id 7.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        // Parcel has no nullable int, so a presence flag is written before the id.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundReasonEntity> = object : Parcelable.Creator<MSTRefundReasonEntity> {
            override fun createFromParcel(source: Parcel): MSTRefundReasonEntity = MSTRefundReasonEntity(source)
            override fun newArray(size: Int): Array<MSTRefundReasonEntity?> = arrayOfNulls(size)
        }
    }
}
