/*
 * Body of the location upload, serialised as JSON keys "lat" and "long" and also Parcelable by
 * hand so it can cross Android component boundaries.
 */
package com.zalnelin.bluebird.data.campaignlocation.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignLocationRequest(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("long")
    val longitude: Double
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, latitude then longitude, must match the read order in createFromParcel,
        // or the values come back swapped.
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignLocationRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignLocationRequest {
            return CampaignLocationRequest(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<CampaignLocationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
