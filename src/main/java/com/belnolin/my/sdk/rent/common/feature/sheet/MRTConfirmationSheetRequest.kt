/*
 * A data class holding an image, a title, a message and two labelled buttons with presets,
 * parcelled by hand. writeToParcel writes five strings and two enum names in declared order, and
 * CREATOR reads them back in exactly that order.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MRTConfirmationSheetRequest(
    var image: String,
    var title: String,
    var message: String,
    var leftButton: String,
    var leftButtonPreset: ButtonWidgetPreset,
    var rightButton: String,
    var rightButtonPreset: ButtonWidgetPreset,
) : Parcelable, MRTSheetRequest {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(leftButton)
        // The enum is stored by its name so that valueOf can restore it. If a constant is renamed
        // between writing and reading, valueOf throws IllegalArgumentException.
        dest.writeString(leftButtonPreset.name)
        dest.writeString(rightButton)
        dest.writeString(rightButtonPreset.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationSheetRequest> =
            object : Parcelable.Creator<MRTConfirmationSheetRequest> {
                override fun createFromParcel(parcel: Parcel): MRTConfirmationSheetRequest =
                    MRTConfirmationSheetRequest(
                        image = parcel.readString()!!,
                        title = parcel.readString()!!,
                        message = parcel.readString()!!,
                        leftButton = parcel.readString()!!,
                        leftButtonPreset = ButtonWidgetPreset.valueOf(parcel.readString()!!),
                        rightButton = parcel.readString()!!,
                        rightButtonPreset = ButtonWidgetPreset.valueOf(parcel.readString()!!),
                    )

                override fun newArray(size: Int): Array<out MRTConfirmationSheetRequest?> = arrayOfNulls(size)
            }
    }
}
