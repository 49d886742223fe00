/*
 * Describes one date tab as three strings (id, date, title) followed by two flags encoded as ints.
 * The creator reads the fields back in exactly that order. The parcel carries no field names, so
 * reordering either side silently mixes up the values.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormDailyDateTab(
    val id: String,
    val date: String,
    val title: String,
    val isSelected: Boolean,
    val hasSelection: Boolean
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(date)
        dest.writeString(title)
        // The flags are written after all three strings, so the creator must read the strings
        // first. Each flag is stored as 1 or 0.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (hasSelection) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFormDailyDateTab> {
            // A nonzero int reads back as true. A null in any of the three string slots throws
            // NullPointerException because of `!!`.
            override fun createFromParcel(source: Parcel): MRTFormDailyDateTab =
                MRTFormDailyDateTab(
                    id = source.readString()!!,
                    date = source.readString()!!,
                    title = source.readString()!!,
                    isSelected = source.readInt() != 0,
                    hasSelection = source.readInt() != 0
                )

            override fun newArray(size: Int): Array<MRTFormDailyDateTab?> = arrayOfNulls(size)
        }
    }
}
