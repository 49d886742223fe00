/*
 * Wraps the optional points-and-tier payload found under the JSON key data and parcels it.
 * writeToParcel puts a presence int before delegating to the inner type's own writeToParcel.
 * createFromParcel reads that int first, then lets the inner CREATOR consume the ints and string
 * that follow in the same parcel.
 */
package com.zalnelin.bluebird.data.loyalty.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetPointAndTierInformationResponse(
    @SerializedName("data")
    val data: GetPointAndTierInformationDataResponse? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GetPointAndTierInformationResponse> {
        override fun createFromParcel(parcel: Parcel): GetPointAndTierInformationResponse {
            return GetPointAndTierInformationResponse(
                    if (parcel.readInt() == 0) null
                    else GetPointAndTierInformationDataResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetPointAndTierInformationResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing a lone 0 for a missing payload makes the reader stop after one int and rebuild
        // data as null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
