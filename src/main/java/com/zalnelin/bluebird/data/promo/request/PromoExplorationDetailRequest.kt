/*
 * Wraps an optional list of service names, serialized by Gson under "services" and passed between
 * Android components as a Parcelable.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoExplorationDetailRequest(
        @SerializedName("services")
        private val services: List<String>?
) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList records a null list as a length of -1, and createStringArrayList turns
        // that back into null, so a missing list stays null after the round trip.
        dest.writeStringList(services)
    }

    companion object CREATOR : Parcelable.Creator<PromoExplorationDetailRequest> {
        override fun createFromParcel(parcel: Parcel): PromoExplorationDetailRequest {
            return PromoExplorationDetailRequest(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<PromoExplorationDetailRequest?> = arrayOfNulls(size)
    }
}
