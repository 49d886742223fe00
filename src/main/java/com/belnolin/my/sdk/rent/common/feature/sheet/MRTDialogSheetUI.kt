/*
 * Holds the same five dialog fields as the request type, here as the UI model, and parcels them as
 * five strings in declaration order.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MRTDialogSheetUI(
    var image: String,
    var title: String,
    var message: String,
    var button: String,
    var buttonPreset: ButtonWidgetPreset
) : MRTSheetUI {

    /**
     * Must stay in step with createFromParcel, or every later read from the same parcel shifts
     * onto the wrong string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(button)
        dest.writeString(buttonPreset.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDialogSheetUI> {
        /**
         * Order matches writeToParcel; valueOf rejects any preset name outside ButtonWidgetPreset.
         */
        override fun createFromParcel(parcel: Parcel): MRTDialogSheetUI {
            with(parcel) {
                return MRTDialogSheetUI(
                    image = readString()!!,
                    title = readString()!!,
                    message = readString()!!,
                    button = readString()!!,
                    buttonPreset = ButtonWidgetPreset.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<MRTDialogSheetUI?> {
            return arrayOfNulls(size)
        }
    }
}
