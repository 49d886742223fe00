/*
 * Holds the display values for the session-expired sheet: the image string, title, message and two
 * button labels with presets. These are the same seven fields, in the same order, as the request.
 * It writes them to a Parcel as strings, and CREATOR reads them back in that identical sequence.
 */
package com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.bottomsheet.MPRBottomSheetUI
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MPRRidePreorderSessionExpiredSheetUI(
    var image: String,
    var title: String,
    var message: String,
    var leftButton: String,
    var leftButtonPreset: ButtonWidgetPreset,
    var rightButton: String,
    var rightButtonPreset: ButtonWidgetPreset,
) : MPRBottomSheetUI {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRRidePreorderSessionExpiredSheetUI> {
            // A missing string fails at !! with NullPointerException, and a preset name unknown to
            // ButtonWidgetPreset fails at valueOf with IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = MPRRidePreorderSessionExpiredSheetUI(
                image = parcel.readString()!!,
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                leftButton = parcel.readString()!!,
                leftButtonPreset = ButtonWidgetPreset.valueOf(parcel.readString()!!),
                rightButton = parcel.readString()!!,
                rightButtonPreset = ButtonWidgetPreset.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRRidePreorderSessionExpiredSheetUI>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(leftButton)
        // Writing the enum's name pairs with valueOf on read; the left preset must stay between
        // the left label and the right label.
        dest.writeString(leftButtonPreset.name)
        dest.writeString(rightButton)
        dest.writeString(rightButtonPreset.name)
    }
}
