/*
 * Holds the pay button's label, optional icon and optional secondary label, written to a Parcel as
 * three strings in constructor order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationPayButtonUI(
    val label: String,
    val icon: String?,
    val secondaryLabel: String? = null
) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPayButtonUI> = object : Parcelable.Creator<MRTConfirmationPayButtonUI> {
            // The !! throws NullPointerException if the first string read is null, since label
            // cannot be null; the other two keep any null that was written.
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationPayButtonUI(parcel.readString()!!, parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPayButtonUI>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(icon)
        dest.writeString(secondaryLabel)
    }
}
