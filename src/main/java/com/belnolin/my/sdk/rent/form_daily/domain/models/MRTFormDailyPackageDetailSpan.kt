/*
 * Moves one styled text fragment and its navigation target through an Android Parcel.
 * writeToParcel writes text, style and color as strings and then lets the navigation append its
 * own data. The private constructor reads them back in exactly that order, so both sides must
 * change together.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation

data class MRTFormDailyPackageDetailSpan(
    val text: String,
    val style: String,
    val color: String,
    val navigation: MRTNavigation,
): Parcelable {
    /**
     * Each readString must find a non-null string, because !! throws NullPointerException
     * otherwise.
     */
    private constructor(parcel: Parcel) : this(
        text = parcel.readString()!!,
        style = parcel.readString()!!,
        color = parcel.readString()!!,
        navigation = MRTNavigation.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(style)
            writeString(color)
            navigation.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTFormDailyPackageDetailSpan> {
        override fun createFromParcel(parcel: Parcel) = MRTFormDailyPackageDetailSpan(parcel)
        override fun newArray(size: Int): Array<MRTFormDailyPackageDetailSpan?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPackageDetailSpan> = Creator()
    }
}
