/*
 * Holds one detail row of a daily package, an icon string plus a text widget, and writes it to an
 * Android Parcel by hand. writeToParcel puts the icon first and then lets the title append its own
 * fields. CREATOR reads them back in that same order.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormDailyPackageDetailItemUI(
    val icon: String,
    val title: MRTTextWidget,
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(icon)
        // The title is written inline with no type marker or null flag. The reader must therefore
        // call MRTTextWidget's creator at exactly this position, right after the icon string.
        title.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MRTFormDailyPackageDetailItemUI> {
                // The !! throws if the parcel holds a null string here. writeToParcel only writes
                // the non-null icon, so this can fail only on a parcel written in some other
                // layout.
                override fun createFromParcel(parcel: Parcel): MRTFormDailyPackageDetailItemUI =
                    MRTFormDailyPackageDetailItemUI(
                        icon = parcel.readString()!!,
                        title = parcelableCreator<MRTTextWidget>().createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<MRTFormDailyPackageDetailItemUI?> = arrayOfNulls(size)
            }
    }
}
