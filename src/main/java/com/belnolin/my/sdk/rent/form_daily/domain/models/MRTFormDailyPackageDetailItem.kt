/*
 * Parcels one detail row made of an icon string and a required MRTFormDailyPackageDetailTitle. The
 * title is written inline right after the icon with no presence flag. Creator reads the icon first
 * and then passes the same parcel to the title's CREATOR.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyPackageDetailItem (
    val icon: String,
    val title: MRTFormDailyPackageDetailTitle
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        // The title type is non-null, so no flag is written, and the reader always expects title
        // fields right after the icon.
        title.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTFormDailyPackageDetailItem> {
        override fun createFromParcel(parcel: Parcel): MRTFormDailyPackageDetailItem {
            return MRTFormDailyPackageDetailItem(
                    parcel.readString()!!,
                    MRTFormDailyPackageDetailTitle.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFormDailyPackageDetailItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPackageDetailItem> = Creator()
    }
}
