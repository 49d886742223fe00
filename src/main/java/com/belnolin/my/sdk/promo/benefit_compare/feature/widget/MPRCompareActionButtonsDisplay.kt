/*
 * Holds the cancel and confirm button labels and makes them Parcelable by hand. writeToParcel
 * writes the cancel label first and the confirm label second, and CREATOR reads the two strings
 * back in that same order.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRCompareActionButtonsDisplay(
    val cancelButtonText: String = "Batalkan",
    val confirmButtonText: String = "Ya, ganti",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRCompareActionButtonsDisplay> = object : Parcelable.Creator<MPRCompareActionButtonsDisplay> {
            override fun createFromParcel(parcel: Parcel): MPRCompareActionButtonsDisplay {
                // The !! makes a null string read from the parcel throw a NullPointerException
                // instead of producing a null label.
                return MPRCompareActionButtonsDisplay(
                    cancelButtonText = parcel.readString()!!,
                    confirmButtonText = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MPRCompareActionButtonsDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int) {
        dest.writeString(cancelButtonText)
        dest.writeString(confirmButtonText)
    }
}
