/*
 * Carries a token and a web service URL mapped from JSON and sends them between Android components
 * as a Parcelable of two nullable strings.
 */
package com.zalnelin.bluebird.data.schoolbus.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SchoolBusAuth(
    @SerializedName("token_id")
    val tokenId: String?,
    @SerializedName("webservice_url")
    val webserviceUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolBusAuth> = object : Parcelable.Creator<SchoolBusAuth> {

            // Reads the two strings in the order writeToParcel writes them. Nothing asserts
            // non-null here, so a null token or URL comes back as null.
            override fun createFromParcel(parcel: Parcel): SchoolBusAuth = SchoolBusAuth(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<out SchoolBusAuth?>? = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenId)
        parcel.writeString(webserviceUrl)
    }

}
