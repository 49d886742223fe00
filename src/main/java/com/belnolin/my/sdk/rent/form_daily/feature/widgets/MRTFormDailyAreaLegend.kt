/*
 * Pairs a color string with a label for an area legend and writes both to a Parcel, color first.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormDailyAreaLegend(
    val color: String,
    val label: String
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFormDailyAreaLegend> {
            override fun createFromParcel(source: Parcel): MRTFormDailyAreaLegend {
                // Color is read before label, matching the write order. A null in either slot
                // throws NullPointerException because of `!!`.
                return MRTFormDailyAreaLegend(
                    color = source.readString()!!,
                    label = source.readString()!!
                )
            }
            override fun newArray(size: Int): Array<MRTFormDailyAreaLegend?> {
                return arrayOfNulls(size)
            }
        }
    }
}
