/*
 * Holds the seconds left on an unpaid order, read from JSON under "remaining_second" and written
 * to an Android Parcel as one long. CREATOR rebuilds it by reading that same long back.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MSTUnpaidOrderCounterData.
 *
 * @property remainingSecond Remaining second.
 */
@Serializable
data class MSTUnpaidOrderCounterData(

    @SerialName("remaining_second")
    val remainingSecond: Long,

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only this one long; any new field must be written here and read in
        // createFromParcel in the same order.
        dest.writeLong(this.remainingSecond)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MSTUnpaidOrderCounterData> =
            object : Parcelable.Creator<MSTUnpaidOrderCounterData> {

                override fun createFromParcel(parcel: Parcel): MSTUnpaidOrderCounterData {
                    return MSTUnpaidOrderCounterData(
                        parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<MSTUnpaidOrderCounterData?> {
                    return arrayOfNulls(size)
                }

            }

    }

}
