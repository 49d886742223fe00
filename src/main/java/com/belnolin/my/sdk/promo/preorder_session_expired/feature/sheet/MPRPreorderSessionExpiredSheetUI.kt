/*
 * Holds the image, title, message and two button labels with their presets for a session-expired
 * bottom sheet, and writes them to and reads them from a Parcel by hand. writeToParcel writes
 * seven strings in a fixed order, with presets stored as enum names. Creator reads them back in
 * that same order, so the two sequences must always change together.
 */
package com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.bottomsheet.MPRBottomSheetUI
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MPRPreorderSessionExpiredSheetUI(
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
        val CREATOR: Parcelable.Creator<MPRPreorderSessionExpiredSheetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MPRPreorderSessionExpiredSheetUI> {
        /**
         * Each readString is forced non-null, and valueOf throws on a name that is not a
         * ButtonWidgetPreset constant, so a parcel not laid out by writeToParcel fails here.
         */
        override fun createFromParcel(parcel: Parcel) = MPRPreorderSessionExpiredSheetUI(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ButtonWidgetPreset.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            ButtonWidgetPreset.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<MPRPreorderSessionExpiredSheetUI?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(leftButton)
        dest.writeString(leftButtonPreset.name)
        dest.writeString(rightButton)
        dest.writeString(rightButtonPreset.name)
    }
}
