/*
 * Parcels a payment summary: icon, title and description as strings, followed by the fare, which
 * writes and reads its own data through its CREATOR. The private constructor reads in that exact
 * order, and reordering either side would shift every later field.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare

data class MRTFormDailyPaymentDetails(
    val icon: String,
    val title: String,
    val description: String,
    val fare: MRTFare,
): Parcelable {
    private constructor(parcel: Parcel) : this(
        icon = parcel.readString()!!,
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        fare = MRTFare.CREATOR.createFromParcel(parcel)
    )

    /**
     * fare is written last because the constructor reads it after the three strings, passing the
     * same parcel to MRTFare.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(icon)
            writeString(title)
            writeString(description)
            fare.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTFormDailyPaymentDetails> {
        override fun createFromParcel(parcel: Parcel) = MRTFormDailyPaymentDetails(parcel)
        override fun newArray(size: Int): Array<MRTFormDailyPaymentDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPaymentDetails> = Creator()
    }
}
