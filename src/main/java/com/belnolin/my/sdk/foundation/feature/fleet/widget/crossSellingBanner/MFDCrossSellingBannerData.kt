/*
 * Holds the navigation for a cross-selling banner and lets it be stored either through kotlinx
 * serialization or as a Parcelable. The parcel form is only the navigation's own parcel data,
 * written inline and read back through its creator.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.crossSellingBanner

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDNavigationUI
import kotlinx.serialization.Serializable

@Serializable
data class MFDCrossSellingBannerData(
    val navigation: MFDNavigationUI,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the navigation's contents directly, with no class name in front, so reading must
        // go through MFDNavigationUI.CREATOR.
        navigation.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MFDCrossSellingBannerData> {
            override fun createFromParcel(parcel: Parcel): MFDCrossSellingBannerData {
                // Reading starts where writeToParcel began, so both sides must keep the same
                // fields in the same order.
                return MFDCrossSellingBannerData(
                    navigation = MFDNavigationUI.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MFDCrossSellingBannerData?> = arrayOfNulls(size)
        }
    }
}
