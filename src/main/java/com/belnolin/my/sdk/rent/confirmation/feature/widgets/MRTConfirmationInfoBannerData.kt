/*
 * Holds a banner's visibility flag and optional navigation, parcelled as an int flag, then an int
 * presence marker, then the navigation only when it is present.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationInfoBannerData(
    val isVisible: Boolean,
    val navigation: MRTNavigation?
) : MRTWidgetData {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isVisible) 1 else 0)
        // 0 means no navigation follows; 1 comes before the nested navigation, so a visible banner
        // without navigation writes just 1, 0.
        if (navigation == null) dest.writeInt(0) else {
            dest.writeInt(1)
            navigation.writeToParcel(dest, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTConfirmationInfoBannerData> {
            // Arguments are evaluated in order, so the flag is read before the presence marker,
            // matching the order they were written.
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationInfoBannerData(
                isVisible = parcel.readInt() != 0,
                navigation = if (parcel.readInt() == 0) null else MRTNavigation.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationInfoBannerData>(size)
        }
    }
}
