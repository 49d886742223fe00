/*
 * Parcels a map section's title, image URL and action as three strings. CREATOR rebuilds it from
 * them.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyMap(
    val title: String,
    val mapImageUrl: String,
    val action: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(mapImageUrl)
        dest.writeString(action)
    }

    class Creator : Parcelable.Creator<MRTFormDailyMap> {
        /**
         * A Parcel holds no field names, so this read order must match writeToParcel exactly or
         * values land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) : MRTFormDailyMap{
            return MRTFormDailyMap(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTFormDailyMap?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyMap> = Creator()
    }
}
