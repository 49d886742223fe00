/*
 * Carries the display content of the rental area timeline and parcels it field by field: an icon,
 * a title, the right text, a list of day widgets and two button labels. The expanded flag is kept
 * in the separate data class, so this class holds both label texts and getButtonLabel picks one.
 * CREATOR must read fields in exactly the order writeToParcel writes them.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

@Suppress("LongParameterList")
data class MRTConfirmationRentalAreaTimelineUI(
    val icon: String,
    val title: String,
    val rightText: String,
    val items: List<MRTConfirmationRentalAreaDayWidget>,
    val expandLabel: String,
    val collapseLabel: String
) : MRTWidgetUI {

    fun getButtonLabel(isExpanded: Boolean): String = if (isExpanded) collapseLabel else expandLabel

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(rightText)
        // The list is written as a count followed by each day widget's own fields, with no
        // separators. For two items the parcel holds 2, then the first item's fields, then the
        // second item's fields.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(expandLabel)
        dest.writeString(collapseLabel)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationRentalAreaTimelineUI> =
            object : Parcelable.Creator<MRTConfirmationRentalAreaTimelineUI> {
                override fun createFromParcel(parcel: Parcel): MRTConfirmationRentalAreaTimelineUI =
                    MRTConfirmationRentalAreaTimelineUI(
                        icon = parcel.readString()!!,
                        title = parcel.readString()!!,
                        rightText = parcel.readString()!!,
                        items = List(parcel.readInt()) {
                            MRTConfirmationRentalAreaDayWidget.CREATOR.createFromParcel(parcel)
                        },
                        expandLabel = parcel.readString()!!,
                        collapseLabel = parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationRentalAreaTimelineUI>(size)
            }
    }
}
