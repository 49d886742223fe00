/*
 * Carries five required location-detail strings through a Parcel, read by MRTFormDailyLocation
 * whenever its flag is non-zero. writeToParcel writes icon, title, description, label and fee in
 * that order with no prefix. Creator reads them back in that same order, so the two lists must
 * stay aligned.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyLocationDetails(
    val icon: String,
    val title: String,
    val description: String,
    val label: String,
    val fee: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(label)
        dest.writeString(fee)
    }

    class Creator : Parcelable.Creator<MRTFormDailyLocationDetails> {
        /**
         * Each !! relies on the writer having stored a non-null string there, which the non-null
         * String fields ensure.
         */
        override fun createFromParcel(parcel: Parcel): MRTFormDailyLocationDetails {
            return MRTFormDailyLocationDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTFormDailyLocationDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyLocationDetails> = Creator()
    }
}
