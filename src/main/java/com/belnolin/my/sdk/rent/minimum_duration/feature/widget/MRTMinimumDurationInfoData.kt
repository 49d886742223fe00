/*
 * Holds the minimum rental duration in hours as widget data and makes it Parcelable by hand,
 * writing and reading one Int through a matching creator.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTMinimumDurationInfoData(val minimumHours: Int) : MRTWidgetData {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinimumDurationInfoData> = object : Parcelable.Creator<MRTMinimumDurationInfoData> {

            // Reads back the single Int that writeToParcel writes, so the two sides must stay in
            // step.
            override fun createFromParcel(parcel: Parcel) = MRTMinimumDurationInfoData(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<MRTMinimumDurationInfoData?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minimumHours)
    }
}
