/*
 * Holds a single URL as a view UI model that can be both serialized and parcelled. Its parcel
 * layout is one string, written by writeToParcel and read back in the same position by Creator.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.carouselitem

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTHomeCarouselItemData(
    val url: String,
) : MFDViewUI() {
    /** Parcelable implementation */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHomeCarouselItemData> = Creator()
    }

    class Creator : Parcelable.Creator<MSTHomeCarouselItemData> {
        /**
         * The non-null assertion throws NullPointerException if readString yields null, which
         * keeps url non-null.
         */
        override fun createFromParcel(parcel: Parcel): MSTHomeCarouselItemData =
            MSTHomeCarouselItemData(
                url = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<MSTHomeCarouselItemData?> = arrayOfNulls(size)
    }
}
