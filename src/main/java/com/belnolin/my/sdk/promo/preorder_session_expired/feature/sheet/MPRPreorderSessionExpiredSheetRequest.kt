/*
 * Holds the image, title, message and two labelled buttons with their presets for the session
 * expired sheet. It flattens them into a parcel as seven strings in a fixed order, and CREATOR
 * rebuilds the request by reading them back in that order.
 */
package com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.bottomsheet.MPRBottomSheetRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MPRPreorderSessionExpiredSheetRequest(
    var image: String,
    var title: String,
    var message: String,
    var leftButton: String,
    var leftButtonPreset: ButtonWidgetPreset,
    var rightButton: String,
    var rightButtonPreset: ButtonWidgetPreset
): MPRBottomSheetRequest, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRPreorderSessionExpiredSheetRequest> {
            override fun createFromParcel(parcel: Parcel) =
                MPRPreorderSessionExpiredSheetRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ButtonWidgetPreset.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    ButtonWidgetPreset.valueOf(parcel.readString()!!)
                )
            override fun newArray(size: Int): Array<MPRPreorderSessionExpiredSheetRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(leftButton)
        // Writing the name rather than the ordinal ties the stored value to the constant's name,
        // not its position in the enum.
        parcel.writeString(leftButtonPreset.name)
        parcel.writeString(rightButton)
        parcel.writeString(rightButtonPreset.name)
    }
}
