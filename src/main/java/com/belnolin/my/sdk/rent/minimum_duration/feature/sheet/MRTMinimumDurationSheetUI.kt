/*
 * Wraps a single sheet body as a Parcelable and adds nothing of its own to the Parcel: writing and
 * reading both delegate straight to the body, so the parcelled bytes are exactly the body's.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MRTMinimumDurationSheetUI(
    val body: MRTMinimumDurationSheetBody
) : Parcelable {
    constructor(parcel: Parcel) : this(
        MRTMinimumDurationSheetBody.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        body.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTMinimumDurationSheetUI> {
            override fun createFromParcel(parcel: Parcel) = MRTMinimumDurationSheetUI(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MRTMinimumDurationSheetUI>(size)
        }
    }
}
