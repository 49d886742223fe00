/*
 * Holds an account's loyalty tier figures, decoded from JSON by kotlinx.serialization with
 * defaults for the non-null fields, and passed between Android components through a Parcel. The
 * hand-written CREATOR and writeToParcel must read and write the fields in the same order, with
 * the nullable eligibility flag stored as a presence int followed by its value.
 */
package com.belnolin.my.sdk.foundation.domain.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDTierInfo(
    @SerialName("loyalty_points") val loyaltyPoints: Int = 0,
    @SerialName("current_tier") val currentTier: String? = null,
    @SerialName("percentage") val percentage: Int = 0,
    @SerialName("gap_to_upgrade") val gapToUpgrade: Int = 0,
    @SerialName("is_street_hailing_eligible") var isStreetHailingEligible: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MFDTierInfo> {
            // Reads fields in exactly the order writeToParcel writes them; any mismatch would
            // shift every later value.
            override fun createFromParcel(parcel: Parcel) = MFDTierInfo(
                loyaltyPoints = parcel.readInt(),
                currentTier = parcel.readString(),
                percentage = parcel.readInt(),
                gapToUpgrade = parcel.readInt(),
                isStreetHailingEligible = when (parcel.readInt()) {
                    // A leading 0 means null and no value int follows; otherwise a second int
                    // holds the flag, so true is written as 1,1 and false as 1,0.
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<MFDTierInfo>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(loyaltyPoints)
            writeString(currentTier)
            writeInt(percentage)
            writeInt(gapToUpgrade)
            // Copied to a local so the var smart-casts to Boolean after the null check.
            val streetHailingEligible = isStreetHailingEligible
            if (streetHailingEligible == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (streetHailingEligible) 1 else 0)
            }
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0
}
