/*
 * Wraps one PromoLocationDataResponse under JSON key "data" and parcels it purely by delegation:
 * the parcel holds just the inner object's fields, with no header or null flag of its own.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromoLocationResponse(
        @SerializedName("data")
        var data : PromoLocationDataResponse
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoLocationResponse> = object : Parcelable.Creator<PromoLocationResponse> {
            // Reading delegates straight to the inner CREATOR, mirroring writeToParcel.
            override fun createFromParcel(source: Parcel): PromoLocationResponse = PromoLocationResponse(
                    PromoLocationDataResponse.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<PromoLocationResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        data.writeToParcel( this, flags)
    }
}
