/*
 * Wraps one MSTArea as a Parcelable whose parcel layout is exactly the area's own, because both
 * writing and reading delegate to MSTArea.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.domain.area.MSTArea

import kotlinx.serialization.Serializable

@Serializable
data class MSTAreaData(
    val area: MSTArea
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTAreaData> = object : Parcelable.Creator<MSTAreaData> {
            // Reads straight from the source with no header or extra field, matching
            // writeToParcel, which adds nothing around the area.
            override fun createFromParcel(source: Parcel) = MSTAreaData(
                MSTArea.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<MSTAreaData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        area.writeToParcel(dest, flags)
    }
}
