/*
 * Describes one package option of a service type, read from JSON by Gson and passed between
 * components as a Parcelable. It also exposes the airport location string as a parsed coordinate.
 * Because airportLocationValue is a property initialised from the constructor argument, it is not
 * written to the parcel; createFromParcel rebuilds it by calling the constructor.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.extension.orZero

data class ServiceTypePackageOption(
    @SerializedName("code")
    val code: String,
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("airport_code")
    val airportCode: String,
    @SerializedName("name_id")
    val nameId: String,
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("airport_location")
    val airportLocation: String?,
    @SerializedName("toll_package")
    val tollPackage: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceTypePackageOption> {
        override fun createFromParcel(parcel: Parcel): ServiceTypePackageOption {
            // All strings except airportLocation are read with !!, so the parcel is expected to
            // hold them non-null and in exactly the order writeToParcel wrote them.
            return ServiceTypePackageOption(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ServiceTypePackageOption?> {
            return arrayOfNulls(size)
        }
    }

    // "lat,lng" parsed into a coordinate; needs at least two parts
    val airportLocationValue: MPLCoordinate? = airportLocation
        ?.split(",")
        ?.run {
            // For example "1.5,2.5" gives (1.5, 2.5), "1.5" gives null, "a,2" gives (0.0, 2.0) and
            // "1,2,3" ignores the third part.
            if (this.size.orZero() <= 1) {
                return@run null
            } else {
                return@run MPLCoordinate(
                    this.getOrNull(0)?.toDoubleOrNull() ?: 0.0,
                    this.getOrNull(1)?.toDoubleOrNull() ?: 0.0
                )
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(hour)
        parcel.writeString(airportCode)
        parcel.writeString(nameId)
        parcel.writeString(nameEn)
        parcel.writeString(airportLocation)
        parcel.writeDouble(tollPackage)
    }

    override fun describeContents(): Int = 0
}
