/*
 * Holds the display strings of a rental extension widget and flattens them to an Android Parcel
 * and back. writeToParcel writes the six strings in declaration order, and CREATOR reads them back
 * in that same order, so the two lists must change together.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationRentalExtensionUI(
    val icon: String = "",
    val title: String = "",
    val description: String = "",
    val feeIcon: String = "",
    val feeLabel: String = "",
    val feeAmount: String = ""
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    /**
     * Reordering, adding or removing a write here shifts every later read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(feeIcon)
        dest.writeString(feeLabel)
        dest.writeString(feeAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationRentalExtensionUI> =
            object : Parcelable.Creator<MRTConfirmationRentalExtensionUI> {
                override fun createFromParcel(parcel: Parcel): MRTConfirmationRentalExtensionUI {
                    // Each readString is asserted non-null with !!, matching the non-null
                    // properties, and the arguments are positional, so they follow the write order
                    // from icon through feeAmount.
                    return MRTConfirmationRentalExtensionUI(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MRTConfirmationRentalExtensionUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
