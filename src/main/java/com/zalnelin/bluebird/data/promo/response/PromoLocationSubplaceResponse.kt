/*
 * Describes a promo sub-place with Indonesian and English names and a coordinate, picks a name for
 * a language, converts itself into the place SDK's MPLData model, and parcels itself as two
 * strings followed by the nested coordinate's two doubles.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.LocaleHelper

class PromoLocationSubplaceResponse(
        @SerializedName("name_id")
        val nameId: String,
        @SerializedName("name_en")
        val nameEn: String,
        @SerializedName("coordinate")
        val coordinate : PromoLocationSubplaceCoordinateResponse
) : Parcelable {
        /**
         * Returns nameId when LocaleHelper.isIndonesian accepts the given language, and nameEn for
         * any other value.
         */
        fun getName(language: String): String = if (LocaleHelper.isIndonesian(language)) nameId else nameEn

        /**
         * Always passes nameId as the name, whatever the locale; with no parentName, a coordinate
         * of -6.2, 106.8 yields the text "Latitude: -6.2, Longitude: 106.8".
         */
        fun toPlaceModel(
                parentName: String? = null
        ): MPLData {
                // Without a parent name the raw coordinate is shown instead
                return MPLData(
                        "",
                        "",
                        nameId,
                        MPLCoordinate(latitude = coordinate.latitude, longitude = coordinate.longitude),
                        parentName ?: "Latitude: ${coordinate.latitude}, " +
                                "Longitude: ${coordinate.longitude}",
                        "",
                        true,
                        "",
                        emptyList(),
                        null,
                        emptyList(),
                        null,
                        null
                )
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PromoLocationSubplaceResponse> = object : Parcelable.Creator<PromoLocationSubplaceResponse> {
                        // Both names are read with !!, so a parcel holding a null string here
                        // throws NullPointerException; reads follow the write order nameId,
                        // nameEn, coordinate.
                        override fun createFromParcel(source: Parcel): PromoLocationSubplaceResponse = PromoLocationSubplaceResponse(
                                source.readString()!!,
                                source.readString()!!,
                                PromoLocationSubplaceCoordinateResponse.CREATOR.createFromParcel(source)
                        )
                        override fun newArray(size: Int): Array<PromoLocationSubplaceResponse?> = arrayOfNulls(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(nameId)
                writeString(nameEn)
                coordinate.writeToParcel(this, flags)
        }
}
