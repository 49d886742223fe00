/*
 * Parcels one package option: five required strings, two booleans, a nullable label and optional
 * nested details. writeToParcel and Creator share one field order. Booleans travel as ints and
 * details sit behind a presence flag, so any field change must be made in both methods together.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyPackage(
        val id: String,
        val icon: String,
        val title: String,
        val priceDisplay: String,
        val duration: String,
        val isSelectable: Boolean,
        val isSelected: Boolean,
        val notAvailableLabel: String?,
        val details: MRTFormDailyPackageDetails?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(priceDisplay)
        dest.writeString(duration)
        // Booleans go out as 1 or 0. The reader takes any non-zero int as true, so 1 becomes true
        // and 0 false.
        dest.writeInt(if (isSelectable) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        // writeString accepts null, so this label is read back without !! and stays null when it
        // was absent.
        dest.writeString(notAvailableLabel)
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            details.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MRTFormDailyPackage> {
        override fun createFromParcel(parcel: Parcel): MRTFormDailyPackage {
            return MRTFormDailyPackage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt().let {  length ->
                        when (length) {
                            // This is the flag written before details: 0 gives null, otherwise the
                            // MRTFormDailyPackageDetails CREATOR reads on from the current
                            // position.
                            0 -> null
                            else -> MRTFormDailyPackageDetails.CREATOR.createFromParcel(parcel)
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<MRTFormDailyPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPackage> = Creator()
    }
}
