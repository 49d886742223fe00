/*
 * Wraps one body UI so it can go through a Parcel, and its parcel form is just the wrapped UI's
 * own data with nothing added before or after it.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormHourlyPageBody(
    val ui: MRTFormHourlyPageBodyUI
) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<MRTFormHourlyPageBody> {
        override fun createFromParcel(parcel: Parcel): MRTFormHourlyPageBody {
            // Hands the parcel straight to the inner creator, which must read exactly what the
            // inner writeToParcel wrote.
            return MRTFormHourlyPageBody(MRTFormHourlyPageBodyUI.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MRTFormHourlyPageBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormHourlyPageBody> = Creator()
    }
}
