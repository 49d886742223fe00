/*
 * Pairs a sheet request with its UI content as one Parcelable, flattening both into a single
 * Parcel with the request's fields ahead of the UI's.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MRTMinimumDurationSheet(
    val request: MRTMinimumDurationSheetRequest,
    val ui: MRTMinimumDurationSheetUI
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, because swapping these two calls would hand
     * the request's bytes to the UI reader and misalign every field.
     */
    constructor(parcel: Parcel) : this(
        MRTMinimumDurationSheetRequest.CREATOR.createFromParcel(parcel),
        MRTMinimumDurationSheetUI.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request.writeToParcel(parcel, flags)
        ui.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTMinimumDurationSheet> {
            override fun createFromParcel(parcel: Parcel) = MRTMinimumDurationSheet(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MRTMinimumDurationSheet>(size)
        }
    }
}
