/*
 * Holds the image, title, message and two button labels with their styles for a confirmation
 * sheet, and flattens them into an Android Parcel as seven strings. Each preset is stored by its
 * enum constant name and rebuilt with valueOf.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MRTConfirmationSheetUI(
    var image: String,
    var title: String,
    var message: String,
    var leftButton: String,
    var leftButtonPreset: ButtonWidgetPreset,
    var rightButton: String,
    var rightButtonPreset: ButtonWidgetPreset
) : MRTSheetUI {
    /**
     * Field order here is the wire format: createFromParcel reads the same seven strings in this
     * order, so adding or moving a field must change both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(leftButton)
        dest.writeString(leftButtonPreset.name)
        dest.writeString(rightButton)
        dest.writeString(rightButtonPreset.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationSheetUI> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationSheetUI {

            with(parcel) {
                // readString()!! throws on a null string, and valueOf throws
                // IllegalArgumentException for a name that matches no ButtonWidgetPreset constant.
                return MRTConfirmationSheetUI(
                    image = readString()!!,
                    title = readString()!!,
                    message = readString()!!,
                    leftButton = readString()!!,
                    leftButtonPreset = ButtonWidgetPreset.valueOf(readString()!!),
                    rightButton =  readString()!!,
                    rightButtonPreset = ButtonWidgetPreset.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<MRTConfirmationSheetUI?> {
            return arrayOfNulls(size)
        }
    }
}
