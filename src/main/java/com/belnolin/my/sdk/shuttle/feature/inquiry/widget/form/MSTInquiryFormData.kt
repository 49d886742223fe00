/*
 * Holds the travel type chosen in an inquiry form, serialized under travel_type and parceled as
 * the enum constant's name.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry.widget.form

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTInquiryFormData(
    @SerialName("travel_type")
    val travelType: MSTTravelType
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MSTInquiryFormData> = object : Parcelable.Creator<MSTInquiryFormData> {

            // Throws if the parcel holds a null string, or if valueOf finds no MSTTravelType
            // constant with the stored name.
            override fun createFromParcel(parcel: Parcel) = MSTInquiryFormData(
                travelType = with(parcel.readString()!!) { MSTTravelType.valueOf(this) }
            )

            override fun newArray(size: Int): Array<MSTInquiryFormData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the name rather than the ordinal, so reordering constants keeps old parcels
        // readable.
        dest.writeString(travelType.name)
    }
}
