/*
 * Holds one service type that Gson parses from JSON keys such as name_id and name_en, and carries
 * it between Android components as a Parcelable. The classifier methods compare the nullable id
 * with ids from CarTypeEnum, or hand the comparison to ServiceTypeEnum. The explicit id checks in
 * this class return false when id is null. Writing and reading must keep the same field order: the
 * presence flag and id first, then the six strings.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ServiceTypeEnum

data class ServiceType(
        @SerializedName("id") val id : Int?,
        @SerializedName("name_id") val nameId : String?,
        @SerializedName("name_bluebird_kirim_id") val nameBluebirdKirimId: String?,
        @SerializedName("name_en") val nameEn : String?,
        @SerializedName("name_bluebird_kirim_en") val nameBluebirdKirimEn: String?,
        @SerializedName("resource_ref") val resourceRef : String?,
        @SerializedName("icon") val icon : String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceType> = object : Parcelable.Creator<ServiceType> {
            override fun createFromParcel(source: Parcel): ServiceType = ServiceType(source)
            override fun newArray(size: Int): Array<ServiceType?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. The id flag comes first, and
     * only a non-zero flag makes a second readInt for the id itself.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    fun isGoldenBirdAirportTransfer() = ServiceTypeEnum.isGoldenBirdAirportTransfer(id)

    fun isGoldenBirdOnDemand() = ServiceTypeEnum.isGoldenBirdNow(id)

    fun isGoldenBirdRental() = ServiceTypeEnum.isGoldenBirdRental(id)

    fun isSilverBirdRental(): Boolean {
        return id != null && id == CarTypeEnum.RENT_SILVERBIRD_VAN.serviceTypeId
    }

    /**
     * True when any of the three rental checks matches. isBlueBirdRental is defined below and
     * compares the id with RENT_BLUEBIRD.
     */
    fun isRental(): Boolean {
        return isGoldenBirdRental() || isSilverBirdRental() || isBlueBirdRental()
    }

    fun isBlueBirdFixedPrice(): Boolean {
        return id != null && id == CarTypeEnum.BLUEBIRD_FIX_PRICE.serviceTypeId
    }

    fun isSilverBirdFixedPrice(): Boolean {
        return id != null && id == CarTypeEnum.SILVERBIRD_FIX_PRICE.serviceTypeId
    }

    fun isBluebirdOrSilverbirdFixedPrice() : Boolean {
        return isBlueBirdFixedPrice() || isSilverBirdFixedPrice()
    }

    fun isMeterFixedPrice() : Boolean {
        return id != null && id == CarTypeEnum.SILVERBIRD_FIX_PRICE.serviceTypeId
    }

    fun isBlueBirdRental(): Boolean {
        return id != null && id == CarTypeEnum.RENT_BLUEBIRD.serviceTypeId
    }

    fun isBluebirdPrime() = ServiceTypeEnum.isBluebirdPrime(id)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // a nullable id is preceded by a presence flag
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Example: id 7 writes 1 and then 7, while a null id writes only 0, which the Parcel
            // constructor turns back into null.
            writeInt(id)
        }
        writeString(nameId)
        writeString(nameBluebirdKirimId)
        writeString(nameEn)
        writeString(nameBluebirdKirimEn)
        writeString(resourceRef)
        writeString(icon)
    }
}
