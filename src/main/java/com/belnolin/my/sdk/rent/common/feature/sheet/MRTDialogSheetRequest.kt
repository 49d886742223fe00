/*
 * Carries the image, title, message and single button label and style of a dialog sheet request,
 * parcelled as five strings in declaration order.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MRTDialogSheetRequest(
    var image: String,
    var title: String,
    var message: String,
    var button: String,
    var buttonPreset: ButtonWidgetPreset
) : MRTSheetRequest {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(button)
        // Storing the enum's name rather than its ordinal keeps decoding right if
        // ButtonWidgetPreset constants are reordered, while a renamed constant makes valueOf throw
        // on reading.
        dest.writeString(buttonPreset.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDialogSheetRequest> {
        override fun createFromParcel(parcel: Parcel): MRTDialogSheetRequest {
            with(parcel) {
                // Reads strings in the order writeToParcel wrote them; a null string fails the !!
                // check.
                return MRTDialogSheetRequest(
                    image = readString()!!,
                    title = readString()!!,
                    message = readString()!!,
                    button = readString()!!,
                    buttonPreset = ButtonWidgetPreset.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<MRTDialogSheetRequest?> {
            return arrayOfNulls(size)
        }
    }
}
