/*
 * Wraps one image description as a carousel item's view model that can move through both kotlinx
 * serialization and an Android Parcel. Parcelling is handed wholly to the image: writing stores
 * only the image's fields, and CREATOR rebuilds the item from them.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.Serializable

@Serializable
data class MSTHomeCarouselItemUI(val image: MFDImageUI) : MFDViewUI() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        image.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHomeCarouselItemUI> = object : Parcelable.Creator<MSTHomeCarouselItemUI> {
            override fun createFromParcel(parcel: Parcel): MSTHomeCarouselItemUI {
                // This reads back exactly the bytes that writeToParcel wrote through the image, so
                // adding a field means writing and reading it at the same position.
                return MSTHomeCarouselItemUI(MFDImageUI.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MSTHomeCarouselItemUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
