/*
 * Carries a session id as order summary widget data, parcelled as one string with the same layout
 * as MRTConfirmationData.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationOrderSummaryData(val sessionId: String = "") : MRTWidgetData {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTConfirmationOrderSummaryData> {
            override fun createFromParcel(parcel: Parcel): MRTConfirmationOrderSummaryData {
                // The !! throws a NullPointerException if a null string sits at this position;
                // writeToParcel never writes null because sessionId is non-null.
                return MRTConfirmationOrderSummaryData(parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<MRTConfirmationOrderSummaryData?> = arrayOfNulls(size)
        }
    }
}
