/*
 * Holds the image string, title, message and two button labels with their presets for the
 * session-expired sheet request. It flattens them to a Parcel as seven strings. CREATOR reads them
 * back in exactly the order writeToParcel writes them, so adding or moving a field means changing
 * both places.
 */
package com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.bottomsheet.MPRBottomSheetRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MPRRidePreorderSessionExpiredSheetRequest(
    var image: String,
    var title: String,
    var message: String,
    var leftButton: String,
    var leftButtonPreset: ButtonWidgetPreset,
    var rightButton: String,
    var rightButtonPreset: ButtonWidgetPreset,
) : MPRBottomSheetRequest {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRRidePreorderSessionExpiredSheetRequest> {
            // Each readString result is asserted with !!, so a parcel holding a null string throws
            // NullPointerException rather than producing a partial object.
            override fun createFromParcel(parcel: Parcel) = MPRRidePreorderSessionExpiredSheetRequest(
                image = parcel.readString()!!,
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                leftButton = parcel.readString()!!,
                leftButtonPreset = ButtonWidgetPreset.valueOf(parcel.readString()!!),
                rightButton = parcel.readString()!!,
                rightButtonPreset = ButtonWidgetPreset.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRRidePreorderSessionExpiredSheetRequest>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(leftButton)
        // Presets are stored by enum name rather than ordinal, so reordering the constants still
        // reads back the same preset.
        dest.writeString(leftButtonPreset.name)
        dest.writeString(rightButton)
        dest.writeString(rightButtonPreset.name)
    }
}
