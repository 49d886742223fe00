/*
 * Holds the server's split of promos into valid and invalid lists of PromoPreValidationResponse
 * and makes the pair Parcelable. writeToParcel writes each list as a size followed by its
 * elements, valid list first. The private constructor reads them back in that same order, so the
 * two methods must change together.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoListPreValidationResponse(
        @SerializedName("valid") var promoValid: List<PromoPreValidationResponse>,
        @SerializedName("invalid") var promoInvalid: List<PromoPreValidationResponse>
): Parcelable {

    companion object CREATOR: Parcelable.Creator<PromoListPreValidationResponse> {
        override fun createFromParcel(parcel: Parcel): PromoListPreValidationResponse {
            return PromoListPreValidationResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromoListPreValidationResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Rebuilt lists are always ArrayLists, whatever list type was written. An empty list
     * round-trips as a size of 0 with no elements after it.
     */
    private constructor(parcel: Parcel): this(
            promoValid = arrayListOf<PromoPreValidationResponse>().apply {
                val size: Int = parcel.readInt()
                for (i: Int in 0 until size) {
                    // Element decoding goes through the element type's CREATOR. It must consume
                    // exactly the bytes that element's writeToParcel produced, or the invalid list
                    // read next will start at the wrong place.
                    this.add(PromoPreValidationResponse.CREATOR.createFromParcel(parcel))
                }
            },
            promoInvalid = arrayListOf<PromoPreValidationResponse>().apply {
                val size: Int = parcel.readInt()
                for (i: Int in 0 until size) {
                    this.add(PromoPreValidationResponse.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            promoValid.also { list ->
                it.writeInt(list.size)
                list.forEach { valid ->
                    valid.writeToParcel(it, flags)
                }
            }
            promoInvalid.also { list ->
                it.writeInt(list.size)
                list.forEach { invalid ->
                    invalid.writeToParcel(it, flags)
                }
            }
        }
    }
}
