/*
 * Loyalty tier data that kotlinx.serialization maps from snake_case JSON keys and that can travel
 * in an Android Parcel. writeToParcel and CREATOR must agree on field order and on the encoding of
 * the nullable flag.
 */
package com.belnolin.my.sdk.foundation.data.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TierInfoEntity(
    @SerialName(value = "loyalty_points")
    val loyaltyPoints: Int = 0,
    @SerialName(value = "current_tier")
    val currentTier: String? = null,
    val percentage: Int = 0,
    @SerialName(value = "gap_to_upgrade")
    val gapToUpgrade: Int = 0,
    @SerialName(value = "is_street_hailing_eligible")
    var isStreetHailingEligible: Boolean?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel passes them to the constructor, so
     * reordering either side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(loyaltyPoints)
        dest.writeString(currentTier)
        dest.writeInt(percentage)
        dest.writeInt(gapToUpgrade)
        // The nullable Boolean is written as a presence int and then a value int: null writes 0,
        // true writes 1 then 1, and false writes 1 then 0.
        if (isStreetHailingEligible == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isStreetHailingEligible!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<TierInfoEntity> {
            override fun createFromParcel(parcel: android.os.Parcel): TierInfoEntity {
                // The last argument reads the presence int first and reads the value int only when
                // that presence int is nonzero, matching writeToParcel.
                return TierInfoEntity(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TierInfoEntity?> =arrayOfNulls(size)
        }
    }
}
