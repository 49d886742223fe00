/*
 * Carries the refund completion value from JSON key refund_completed_at, null when the key is
 * absent, and passes it through a Parcel as one nullable string that CREATOR reads back through
 * the private constructor.
 */
package com.belnolin.my.sdk.shuttle.data.refund

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundEntity(
    @SerialName("refund_completed_at")
    val refundCompletedAt: String? = null
) : Parcelable {

    /**
     * Reads back the single string written by writeToParcel, so a null written there comes back as
     * null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundCompletedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundEntity> = object : Parcelable.Creator<MSTRefundEntity> {
            override fun createFromParcel(source: Parcel): MSTRefundEntity = MSTRefundEntity(source)
            override fun newArray(size: Int): Array<MSTRefundEntity?> = arrayOfNulls(size)
        }
    }
}
