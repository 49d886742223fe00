/*
 * Groups two text parts and two image parts into one view model. It can be decoded by kotlinx
 * serialization, where the JSON keys badge_image and info_icon map to the camelCase properties. It
 * can also be moved through an Android Parcel: writeToParcel flattens each child in a fixed order,
 * and CREATOR rebuilds them by calling each child's creator in that same order.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.fleetGroup

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDFleetGroupUI(
val title:MFDTextUI,
val desc:MFDTextUI,
@SerialName("badge_image")
val badgeImage:MFDImageUI,
@SerialName("info_icon")
val infoIcon:MFDImageUI
) : MFDViewUI() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Children are written straight into the same parcel with no markers or lengths. The order
     * title, desc, badgeImage, infoIcon must therefore match createFromParcel exactly, or later
     * reads would consume another child's fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest,flags)
        desc.writeToParcel(dest,flags)
        badgeImage.writeToParcel(dest,flags)
        infoIcon.writeToParcel(dest,flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDFleetGroupUI> = object : Parcelable.Creator<MFDFleetGroupUI> {
            override fun createFromParcel(parcel: Parcel): MFDFleetGroupUI {
                // Constructor arguments are positional: the first text read becomes title and the
                // second becomes desc, mirroring the write order.
                return MFDFleetGroupUI(
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDImageUI.CREATOR.createFromParcel(parcel),
                    MFDImageUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MFDFleetGroupUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
