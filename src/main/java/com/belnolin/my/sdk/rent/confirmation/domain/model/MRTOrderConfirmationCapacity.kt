/*
 * Groups optional passenger and luggage entries and moves them through a Parcel. For passenger and
 * then luggage, writeToParcel writes a flag followed by that entry's own fields. CREATOR hands the
 * Parcel to the private constructor, which reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTOrderConfirmationCapacity(
    val passenger: MRTOrderConfirmationIconTitle?,
    val luggage: MRTOrderConfirmationIconTitle?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationCapacity> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationCapacity {
            return MRTOrderConfirmationCapacity(parcel)
        }

        override fun newArray(size: Int): Array<MRTOrderConfirmationCapacity?> {
            return arrayOfNulls(size)
        }
    }

    // Each nullable field is preceded by a presence flag (0 = null, 1 = present).
    private constructor(parcel: Parcel) : this(
        passenger = when (parcel.readInt()) {
            // A flag of 0 means no fields follow for this entry; any other value means the nested
            // entry's fields come next and are read by its CREATOR.
            0 -> null
            else -> MRTOrderConfirmationIconTitle.CREATOR.createFromParcel(parcel)
        },
        luggage = when (parcel.readInt()) {
            0 -> null
            else -> MRTOrderConfirmationIconTitle.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested value is written inline rather than with writeParcelable, so no class name is
        // stored and the reader must call the matching CREATOR itself. Swapping passenger and
        // luggage here but not in the constructor would misread the stream.
        passenger?.let { value ->
            dest.writeInt(1)
            value.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        luggage?.let { value ->
            dest.writeInt(1)
            value.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
