/*
 * Maps marketing file-resource keys to constants and parcels a constant by writing its name and
 * reading it back with valueOf. The lookup by key walks entries and compares exactly, so profile
 * gives LOYALTY_USER and any unmatched key falls back to NONE.
 */
package com.zalnelin.bluebird.utils.constant.type

import android.os.Parcel
import android.os.Parcelable

enum class FileResourceMarketingIdentifierEnum(var value: String) : Parcelable {
    REFERRAL_HOW_TO_USE("how-to-use"),
    REFERRAL_TNC("terms-and-conditions"),
    LOYALTY_USER("profile"),
    STREET_HAIL_TNC("street-hail-tnc"),
    ON_OFF_STREET_HAILING("feature-street-hailing-new"),
    LOCATION_TTL("location-ttl"),
    END_YEAR_PASSPORT("end-year-campaign"),
    NONE("local.none");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileResourceMarketingIdentifierEnum> = object : Parcelable.Creator<FileResourceMarketingIdentifierEnum> {
            override fun createFromParcel(parcel: Parcel): FileResourceMarketingIdentifierEnum {
                // A null read fails at !!, and a name outside this enum makes valueOf throw.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FileResourceMarketingIdentifierEnum?> {
                return arrayOfNulls(size)
            }
        }

        fun getFileResourceIdentifierByValue(key: String): FileResourceMarketingIdentifierEnum {
            return entries.find {
                it.value == key
            } ?: NONE
        }
    }
}
