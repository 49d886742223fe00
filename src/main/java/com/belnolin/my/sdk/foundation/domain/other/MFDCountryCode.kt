/*
 * Holds one country entry: a numeric id, a region code, an icon, a phone-number prefix and a
 * display name. kotlinx.serialization maps the snake_case keys "region_code" and
 * "phone_number_prefix" onto these properties, and the Parcelable members let Android pass the
 * entry between components.
 */
package com.belnolin.my.sdk.foundation.domain.other

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDCountryCode(
    val id: Int,
    @SerialName(value = "region_code")
    val regionCode: String,
    val icon: String,
    @SerialName(value = "phone_number_prefix")
    val prefix: String,
    val name: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MFDCountryCode> {
                override fun createFromParcel(parcel: Parcel): MFDCountryCode {
                    return MFDCountryCode(
                        id = parcel.readInt(),
                        regionCode = parcel.readString()!!,
                        icon = parcel.readString()!!,
                        prefix = parcel.readString()!!,
                        name = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<MFDCountryCode?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Parcel data has no field names, so this write order (int, then four strings) must match
        // the read order in createFromParcel.
        parcel.writeInt(id)
        parcel.writeString(regionCode)
        parcel.writeString(icon)
        parcel.writeString(prefix)
        parcel.writeString(name)
    }
}
