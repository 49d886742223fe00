/*
 * Carries the numeric id of a pending order, decoded from JSON by kotlinx.serialization and sent
 * through a Parcel as a single int.
 */
package com.belnolin.my.sdk.shuttle.feature.home.result

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTPendingOrderData(
    val id: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTPendingOrderData> {
            override fun createFromParcel(parcel: Parcel): MSTPendingOrderData {
                // The parcel holds only this int, so any new field must be written and read at the
                // same position on both sides.
                return MSTPendingOrderData(parcel.readInt())
            }

            override fun newArray(size: Int): Array<MSTPendingOrderData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
