/*
 * Describes one selectable daily rental package, with its identifiers, display text, selection and
 * expansion state, an optional unavailability label and optional details. writeToParcel writes the
 * fields in declaration order. CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormDailyPackageItem(
    val id: String,
    val scheduleId: String,
    val icon: String,
    val title: String,
    val priceDisplay: String,
    val duration: String,
    val isSelectable: Boolean,
    val isSelected: Boolean,
    val isExpanded: Boolean,
    val notAvailableLabel: String?,
    val details: MRTFormDailyPackageDetailsUI?,
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(scheduleId)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(priceDisplay)
        dest.writeString(duration)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (isSelectable) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isExpanded) 1 else 0)
        // This is the one nullable string. It is written directly because writeString accepts
        // null, and the reader skips the !! check for it alone.
        dest.writeString(notAvailableLabel)
        // A presence flag comes before the details, because a null object cannot be written
        // inline. With details absent only a 0 is written. Otherwise a 1 is written, followed by
        // the details' count and rows.
        dest.writeInt(if (details != null) 1 else 0)
        details?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MRTFormDailyPackageItem> {
                // The first six string reads use !!, so a null at any of those positions throws.
                // The details are read only when the flag read just before them is non-zero.
                override fun createFromParcel(parcel: Parcel): MRTFormDailyPackageItem =
                    MRTFormDailyPackageItem(
                        id = parcel.readString()!!,
                        scheduleId = parcel.readString()!!,
                        icon = parcel.readString()!!,
                        title = parcel.readString()!!,
                        priceDisplay = parcel.readString()!!,
                        duration = parcel.readString()!!,
                        isSelectable = parcel.readInt() != 0,
                        isSelected = parcel.readInt() != 0,
                        isExpanded = parcel.readInt() != 0,
                        notAvailableLabel = parcel.readString(),
                        details = if (parcel.readInt() != 0) MRTFormDailyPackageDetailsUI.CREATOR.createFromParcel(parcel) else null,
                    )

                override fun newArray(size: Int): Array<MRTFormDailyPackageItem?> = arrayOfNulls(size)
            }
    }
}
