/*
 * Holds the ordered list of detail rows for a daily package and writes it to a Parcel as a length
 * prefix followed by each row. CREATOR reads the count and then calls the row creator that many
 * times. Both sides must keep this count-then-rows layout in step.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormDailyPackageDetailsUI(
    val items: List<MRTFormDailyPackageDetailItemUI>,
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The size is written before the rows so the reader knows how many to read. For two rows
        // the parcel holds 2, then row A's icon and title, then row B's icon and title.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MRTFormDailyPackageDetailsUI> {
                override fun createFromParcel(parcel: Parcel): MRTFormDailyPackageDetailsUI {
                    val count = parcel.readInt()
                    val items =
                        buildList(count) {
                            repeat(count) {
                                add(MRTFormDailyPackageDetailItemUI.CREATOR.createFromParcel(parcel))
                            }
                        }
                    return MRTFormDailyPackageDetailsUI(items = items)
                }

                override fun newArray(size: Int): Array<MRTFormDailyPackageDetailsUI?> = arrayOfNulls(size)
            }
    }
}
