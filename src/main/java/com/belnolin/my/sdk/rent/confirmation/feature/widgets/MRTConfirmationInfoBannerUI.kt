/*
 * Holds the banner's icon, text and chevron icon strings and parcels them as three consecutive
 * strings.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationInfoBannerUI(
    val icon: String,
    val text: String,
    val chevronIcon: String
) : MRTWidgetUI {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(text)
        dest.writeString(chevronIcon)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationInfoBannerUI> {
            // Reads icon, text and chevronIcon in write order; each !! throws a
            // NullPointerException if that string is null, and swapping the order would mix the
            // fields up.
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationInfoBannerUI(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationInfoBannerUI>(size)
        }
    }
}
