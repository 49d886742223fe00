/*
 * Wraps one banner image as a view model that kotlinx serialization can handle and that can be put
 * in a Parcel. Its parcel form is only the image's own parcel data, written inline and rebuilt
 * with MFDImageUI.CREATOR.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.crossSellingBanner

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

@Serializable
data class MFDCrossSellingBannerUI(
    val banner: MFDImageUI
) : MFDViewUI() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing of this class is written beyond the image, so the parcel holds exactly the
        // image's layout with no type tag.
        banner.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MFDCrossSellingBannerUI> {
            override fun createFromParcel(parcel: Parcel): MFDCrossSellingBannerUI {
                // Reads the image from the current parcel position; it must mirror writeToParcel
                // field for field.
                return MFDCrossSellingBannerUI(
                    banner = MFDImageUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MFDCrossSellingBannerUI?> = arrayOfNulls(size)
        }
    }
}
