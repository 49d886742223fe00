/*
 * Holds the seven display strings of the promo banner: input placeholder, left and right input
 * icons, and the applied-state icon, message, template and change-button text. It writes them to a
 * Parcel in a fixed order, and CREATOR reads them back in that same order, so the two lists must
 * stay aligned.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

/**
 * [UI] Struct - PromoBanner
 */
data class MPRPromoBannerDisplay(
    val inputPlaceholder: String,
    val inputIconLeft: String,
    val inputIconRight: String,
    val appliedSuccessIcon: String,
    val appliedSuccessMessage: String,
    val appliedSuccessTemplate: String,
    val appliedChangeButtonText: String
) : MPRWidgetUI {
    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; createFromParcel reads the same seven strings in this
     * exact sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inputPlaceholder)
        dest.writeString(inputIconLeft)
        dest.writeString(inputIconRight)
        dest.writeString(appliedSuccessIcon)
        dest.writeString(appliedSuccessMessage)
        dest.writeString(appliedSuccessTemplate)
        dest.writeString(appliedChangeButtonText)
    }

    companion object CREATOR : Parcelable.Creator<MPRPromoBannerDisplay> {
        /**
         * Each `!!` throws a NullPointerException if the parcel holds a null or runs short, for
         * example when the write and read orders differ.
         */
        override fun createFromParcel(parcel: Parcel): MPRPromoBannerDisplay {
            return MPRPromoBannerDisplay(
                inputPlaceholder = parcel.readString()!!,
                inputIconLeft = parcel.readString()!!,
                inputIconRight = parcel.readString()!!,
                appliedSuccessIcon = parcel.readString()!!,
                appliedSuccessMessage = parcel.readString()!!,
                appliedSuccessTemplate = parcel.readString()!!,
                appliedChangeButtonText = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MPRPromoBannerDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
