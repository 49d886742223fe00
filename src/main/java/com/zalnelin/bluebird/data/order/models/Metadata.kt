/*
 * Carries counts, an outstanding flag and a next cursor from a response, for Gson and Parcel. Each
 * nullable Int is written as a 0/1 flag, followed by the value only when it is present. The
 * Boolean is written as 1 or 0, and the cursor goes through writeString, which accepts null
 * itself. CREATOR reads the same sequence, so adding or reordering a field means changing both
 * methods together.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("count_data")
    val countData: Int?,
    @SerializedName("count_data_gb")
    val countDataGb: Int?,
    @SerializedName("has_outstanding")
    val hasOutstanding: Boolean,
    @SerializedName("next_cursor")
    val nextCursor: String?,
    @SerializedName("total_data")
    val totalData: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel): Metadata {
                return Metadata(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, countData null and countDataGb 3 start the parcel with 0, 1, 3.
        if (countData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countData)
        }
        if (countDataGb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countDataGb)
        }
        dest.writeInt(if (hasOutstanding) 1 else 0)
        dest.writeString(nextCursor)
        if (totalData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalData)
        }
    }
}
