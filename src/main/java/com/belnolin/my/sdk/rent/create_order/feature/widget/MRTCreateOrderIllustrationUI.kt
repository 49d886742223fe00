/*
 * Holds the image URL for the illustration widget and parcels it as a single string, which the
 * companion CREATOR reads back from the same position.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * Illustration widget UI
 *
 * @property imageUrl Illustration image URL
 */
data class MRTCreateOrderIllustrationUI(
    val imageUrl: String
) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderIllustrationUI> =
            object : Parcelable.Creator<MRTCreateOrderIllustrationUI> {
                override fun createFromParcel(parcel: Parcel): MRTCreateOrderIllustrationUI {
                    // The non-null assertion throws a NullPointerException if a null string was
                    // stored here, because imageUrl is non-nullable.
                    return MRTCreateOrderIllustrationUI(imageUrl = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MRTCreateOrderIllustrationUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * imageUrl is non-nullable, so a null is never written from here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }
}
