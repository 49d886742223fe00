/*
 * Pairs a text with an optional navigation and copies both into a Parcel and back. A presence
 * marker written before the navigation lets a null value survive the round trip, and the Creator
 * reads the text, then the marker, then the navigation only if the marker says one follows.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation

data class MRTFleetListRightText(
    val text: String,
    val navigation: MRTNavigation?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // The marker 1 means a navigation block follows, and 0 means nothing more is written, so
        // the reader must check the marker before reading further.
        if (navigation != null) {
            dest.writeInt(1)
            navigation.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<MRTFleetListRightText> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListRightText {
            val text = parcel.readString()!!
            // Any nonzero marker leads to reading the navigation block through
            // MRTNavigation.CREATOR; zero gives null without reading anything more.
            val navigation = if (parcel.readInt() != 0) MRTNavigation.CREATOR.createFromParcel(parcel) else null
            return MRTFleetListRightText(text, navigation)
        }

        override fun newArray(size: Int): Array<MRTFleetListRightText?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetListRightText> = Creator()
    }
}
