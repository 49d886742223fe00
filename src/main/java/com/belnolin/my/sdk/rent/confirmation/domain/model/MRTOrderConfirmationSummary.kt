/*
 * Carries an order-confirmation summary across Android Parcels: a title, notes and three optional
 * items for date, duration and area. writeToParcel and CREATOR.createFromParcel must use the same
 * field order. That order is title, then, for each item, a 1/0 presence flag followed by the
 * item's fields only when it is present, then notes. Adding or reordering a field means changing
 * both sides identically.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTOrderConfirmationSummary(
    val title: String?,
    val date: MRTOrderConfirmationSummaryItem?,
    val duration: MRTOrderConfirmationSummaryItem?,
    val area: MRTOrderConfirmationSummaryItem?,
    val notes: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOrderConfirmationSummary> =
            object : Parcelable.Creator<MRTOrderConfirmationSummary> {
                override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationSummary {
                    return MRTOrderConfirmationSummary(
                        parcel.readString(),
                        if (parcel.readInt() != 0) MRTOrderConfirmationSummaryItem.CREATOR.createFromParcel(
                            parcel
                        ) else null,
                        if (parcel.readInt() != 0) MRTOrderConfirmationSummaryItem.CREATOR.createFromParcel(
                            parcel
                        ) else null,
                        if (parcel.readInt() != 0) MRTOrderConfirmationSummaryItem.CREATOR.createFromParcel(
                            parcel
                        ) else null,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<MRTOrderConfirmationSummary?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // date?.let { 1 } ?: 0 gives 1 for a non-null item and 0 for null. For example, date =
        // null writes 0 and the next line writes nothing.
        dest.writeInt(date?.let { 1 } ?: 0)
        date?.let { it.writeToParcel(dest, flags) }
        dest.writeInt(duration?.let { 1 } ?: 0)
        duration?.let { it.writeToParcel(dest, flags) }
        dest.writeInt(area?.let { 1 } ?: 0)
        area?.let { it.writeToParcel(dest, flags) }
        dest.writeString(notes)
    }
}
