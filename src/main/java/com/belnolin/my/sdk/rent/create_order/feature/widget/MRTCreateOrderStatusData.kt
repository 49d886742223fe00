/*
 * Carries the order-creation status type as a single string, which defaults to "loading" when the
 * object is built without an argument, and stores it in a Parcel as one string.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTCreateOrderStatusData(
    val statusType: String = "loading"
) : MRTWidgetData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statusType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCreateOrderStatusData> {
            override fun createFromParcel(source: Parcel): MRTCreateOrderStatusData {
                // Restores the value that was parcelled, not the default; a null string in the
                // parcel throws through the !!.
                return MRTCreateOrderStatusData(source.readString()!!)
            }

            override fun newArray(size: Int): Array<MRTCreateOrderStatusData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
