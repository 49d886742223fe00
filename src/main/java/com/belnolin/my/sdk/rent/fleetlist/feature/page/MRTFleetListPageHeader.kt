/*
 * Holds the fleet list page header: a title, a learn-more label and an optional navigation. It is
 * written to a Parcel and rebuilt through CREATOR, and both sides use the same order: title, then
 * label, then a presence marker, then the navigation only when the marker is set.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFleetListPageHeader(
    val title: String,
    val learnMoreLabel: String = "",
    val learnMoreNavigation: MRTNavigation? = null,
) : MRTWidgetUI {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(learnMoreLabel)
        // A 0 or 1 marker goes before the navigation so the reader knows whether navigation data
        // follows, and a null navigation writes only the 0.
        learnMoreNavigation.also {
            when {
                it == null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<MRTFleetListPageHeader> {
        override fun createFromParcel(parcel: Parcel) = MRTFleetListPageHeader(
            title = parcel.readString()!!,
            learnMoreLabel = parcel.readString()!!,
            learnMoreNavigation = when (parcel.readInt()) {
                // Any marker other than 0 counts as present, so the navigation is read from the
                // data that follows.
                0 -> null
                else -> MRTNavigation.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTFleetListPageHeader?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetListPageHeader> = MRTFleetListPageHeader.Creator()
    }
}
