/*
 * Holds the optional image URL of a minimum-duration illustration and writes it to an Android
 * Parcel as one string. A null URL is written and read back as null, because Parcel's writeString
 * and readString both allow null.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTMinimumDurationIllustrationUI(val imageUrl: String?) : MRTWidgetUI, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinimumDurationIllustrationUI> =
            object : Parcelable.Creator<MRTMinimumDurationIllustrationUI> {
                override fun createFromParcel(parcel: Parcel): MRTMinimumDurationIllustrationUI {
                    // No !! here, unlike the button title, so a missing URL stays null.
                    return MRTMinimumDurationIllustrationUI(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MRTMinimumDurationIllustrationUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }
}
