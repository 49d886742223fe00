/*
 * Carries the footer's total label, total value and action button through a Parcel, writing the
 * two strings first and then letting the button write itself after them.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import com.belnolin.my.sdk.rent.form_hourly.feature.widgets.MRTFormHourlyButtonWidget

data class MRTFormHourlyPageFooter(
    val totalLabel: String,
    val totalValue: String,
    val actionButton: MRTFormHourlyButtonWidget
) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalLabel)
        parcel.writeString(totalValue)
        actionButton.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<MRTFormHourlyPageFooter> {
        /**
         * Reads in write order: label, value, then button. The !! turns a null string read, as
         * from a parcel written in another layout, into a NullPointerException instead of a null
         * property.
         */
        override fun createFromParcel(parcel: Parcel): MRTFormHourlyPageFooter {
            return MRTFormHourlyPageFooter(
                parcel.readString()!!,
                parcel.readString()!!,
                MRTFormHourlyButtonWidget.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFormHourlyPageFooter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormHourlyPageFooter> = Creator()
    }
}
