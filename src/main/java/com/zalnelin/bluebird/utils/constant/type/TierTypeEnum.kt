/*
 * Describes membership tiers by display name and drawable, resolves a tier from free text, and
 * parcels a tier as its constant name alone.
 */
package com.zalnelin.bluebird.utils.constant.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.zalnelin.bluebird.R

enum class TierTypeEnum(
    val tierName: String,
    @DrawableRes val icon: Int
) : Parcelable {

    EXPLORER("Explorer", R.drawable.ic_tier_blue),
    TRAVELER("Traveler", R.drawable.ic_tier_bronze),
    TRAVELLER("Traveller", R.drawable.ic_tier_bronze),
    VOYAGER("Voyager", R.drawable.ic_tier_silver),
    ELITE("Elite", R.drawable.ic_tier_gold),

    UNKNOWN("UNKNOWN", R.drawable.ic_tier_blue);

    companion object {
        fun getTierByName(name: String?): TierTypeEnum {
            // Matches while ignoring case, so "elite" gives ELITE; a null or unmatched name falls
            // back to UNKNOWN, and the first match in declaration order wins.
            return values().firstOrNull { it.tierName.equals(name, true) } ?: UNKNOWN
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TierTypeEnum> = object : Parcelable.Creator<TierTypeEnum> {
            override fun createFromParcel(source: Parcel): TierTypeEnum {
                // Expects a string written by writeToParcel; a null or a name no constant has
                // makes this throw.
                return TierTypeEnum.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<TierTypeEnum?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
