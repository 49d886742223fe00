/*
 * Holds a promo badge's label and code, both required, and parcels them as two strings.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationPromoBadgeUI(
    val label: String, val code: String
) : MRTWidgetUI {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label); parcel.writeString(code)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationPromoBadgeUI> {
            // Reads label then code, matching the write order; a null string here throws because
            // both fields are asserted non-null.
            override fun createFromParcel(p: Parcel) = MRTConfirmationPromoBadgeUI(
                p.readString()!!, p.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPromoBadgeUI>(size)
        }
    }
}
