/*
 * Holds one inbox message and lets Android pass it between components through a Parcel.
 * writeToParcel writes every field in constructor order and CREATOR reads them back in that same
 * order, so the two sequences must change together. Nullable strings and dates can come back as
 * null, while the non-null fields are asserted with !! on read. The read flag is the only mutable
 * field.
 */
package com.zalnelin.bluebird.data.promo.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class InboxModel (
        val id: String,
        val imageUrl: String?,
        val message: String,
        val messageEN: String,
        val messageID: String,
        val promoCode: String?,
        var read: Boolean,
        val sendDateUtc: Date?,
        val sound: String?,
        val startDateUtc: Date?,
        val subject: String?,
        val title: String,
        val titleID: String,
        val titleEN: String,
        val url: String,
        val category: String
) : Parcelable {
    /**
     * Only a null promoCode means no code; any non-null value, even a blank one, counts as
     * present.
     */
    fun hasPromoCode() = promoCode != null

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(message)
        dest.writeString(messageEN)
        dest.writeString(messageID)
        dest.writeString(promoCode)
        // The Boolean is stored as an int, 1 or 0, and createFromParcel treats any nonzero value
        // as true.
        dest.writeInt(if (read) 1 else 0)
        // Dates go through writeSerializable so a null date survives and is cast back to Date? on
        // read.
        dest.writeSerializable(sendDateUtc)
        dest.writeString(sound)
        dest.writeSerializable(startDateUtc)
        dest.writeString(subject)
        dest.writeString(title)
        dest.writeString(titleID)
        dest.writeString(titleEN)
        dest.writeString(url)
        dest.writeString(category)
    }

    companion object CREATOR : Parcelable.Creator<InboxModel> {
        override fun createFromParcel(parcel: Parcel): InboxModel {
            // Read order must match writeToParcel
            return InboxModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InboxModel?> {
            // Parcel fills this null-filled array when it reads an array of InboxModel.
            return arrayOfNulls(size)
        }
    }

}
