/*
 * Holds a rental extension fee as a Double and parcels it as a single double value, which CREATOR
 * reads back from the same position.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationRentalExtensionData(
    val feeValue: Double = 0.0
) : MRTWidgetData {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(feeValue)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTConfirmationRentalExtensionData> {
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationRentalExtensionData(
                feeValue = parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationRentalExtensionData>(size)
        }
    }
}
