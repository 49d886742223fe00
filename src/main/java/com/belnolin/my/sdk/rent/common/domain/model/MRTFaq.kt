/*
 * Carries a FAQ entry's title, description and link, and parcels the three strings in declaration
 * order.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTFaq(
    val title: String,
    val description: String,
    val url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFaq> = object : Parcelable.Creator<MRTFaq> {
            // Reads must follow the write order of title, description and url. The non-null
            // assertions hold because writeToParcel only writes non-null strings. A swapped order
            // would silently mix up the fields rather than fail.
            override fun createFromParcel(parcel: Parcel): MRTFaq {
                return MRTFaq(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    url = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTFaq?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(url)
    }
}
