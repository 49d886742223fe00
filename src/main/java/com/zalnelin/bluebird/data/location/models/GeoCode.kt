/*
 * Holds a geocoding result from JSON and makes it parcelable, with the plus code split out of the
 * formatted address on request. The parcel layout is formatted address, then geometry with no flag
 * because it is never null, then landmark and subplaces behind 0/1 flags, then the address
 * component list as a flag, a count and the items, and finally the nullable place id. plusCode is
 * declared in the body rather than the constructor, so it is not written to the parcel and is left
 * out of equals, hashCode, toString and copy.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zalnelin.bluebird.utils.extension.extractPlusCode
import com.zalnelin.bluebird.utils.extension.removePlusCode

import com.google.gson.annotations.SerializedName

@Keep data class GeoCode(
    @SerializedName("formatted_address") val formattedAddress: String,
    @SerializedName("geometry") val geometry: Geometry,
    @SerializedName("landmark") val landmark: Landmark?,
    @SerializedName("subplaces") val subPlaces: SubPlaces?,
    @SerializedName("address_components") val addressComponents: List<AddressComponent>?,
    @SerializedName("place_id") val placeId: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GeoCode> {
        override fun createFromParcel(parcel: Parcel): GeoCode {
            return GeoCode(
                parcel.readString()!!,
                Geometry.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Landmark.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubPlaces.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<AddressComponent>().apply {
                    repeat(parcel.readInt()) { add(AddressComponent.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GeoCode?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Starts empty. It is lost on a parcel round trip, and copy() sets it back to empty.
     */
    var plusCode: String = ""

    // Keeps the plus code on this instance and on the returned copy, whose address no longer
    // contains it.
    fun cleanPlusCode(): GeoCode {
        // This instance is changed as well: its own plusCode is set while its address stays the
        // same.
        plusCode = formattedAddress.extractPlusCode()
        // copy() does not carry body properties, so the plus code has to be set again on the copy.
        return this.copy(formattedAddress = formattedAddress.removePlusCode()).also { it.plusCode = plusCode }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(formattedAddress)
        // Geometry has no presence flag and is always read straight after the address.
        geometry.writeToParcel(dest, flags)

        if (landmark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            landmark.writeToParcel(dest, flags)
        }

        if (subPlaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subPlaces.writeToParcel(dest, flags)
        }

        if (addressComponents == null) {
            dest.writeInt(0)
        } else dest.apply {
            writeInt(1)
            writeInt(addressComponents.size)
            addressComponents.forEach { it.writeToParcel(this, flags) }
        }

        // writeString accepts null, and readString returns it as null, so placeId needs no flag.
        dest.writeString(placeId)
    }
}
