/*
 * Holds a sheet body's image, title and message strings plus two button widgets, and flattens them
 * into a Parcel: the three strings come first, then each button's own fields, and the constructor
 * reads them back in that exact order.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.minimum_duration.feature.widget.MRTMinimumDurationButtonWidget

data class MRTMinimumDurationSheetBody(
    val image: String,
    val title: String,
    val message: String,
    val changeLocationButton: MRTMinimumDurationButtonWidget,
    val extendDurationButton: MRTMinimumDurationButtonWidget
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        MRTMinimumDurationButtonWidget.CREATOR.createFromParcel(parcel),
        MRTMinimumDurationButtonWidget.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(message)
        changeLocationButton.writeToParcel(parcel, flags)
        extendDurationButton.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTMinimumDurationSheetBody> {
            override fun createFromParcel(parcel: Parcel) = MRTMinimumDurationSheetBody(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<MRTMinimumDurationSheetBody>(size)
        }
    }
}
