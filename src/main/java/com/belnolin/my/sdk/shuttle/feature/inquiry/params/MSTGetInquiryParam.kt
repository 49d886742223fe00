/*
 * Holds a shuttle inquiry request with a travel type, defaulting to departure, and a from-home
 * flag, serialized under snake-case keys and parcelled by hand; writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry.params

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTGetInquiryParam(
    @SerialName("travel_type")
    val travelType: MSTTravelType = MSTTravelType.DEPARTURE,
    @SerialName("is_from_Home")
    val isFromHome: Boolean
    ): Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which Android looks up to rebuild the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTGetInquiryParam> = Creator()
    }

    class Creator : Parcelable.Creator<MSTGetInquiryParam> {
        override fun createFromParcel(parcel: Parcel): MSTGetInquiryParam {

            return MSTGetInquiryParam(
                travelType = MSTTravelType.valueOf(parcel.readString() as String),
                isFromHome = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MSTGetInquiryParam?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(travelType.name)
        // The flag is written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isFromHome) 1 else 0)
    }

}
