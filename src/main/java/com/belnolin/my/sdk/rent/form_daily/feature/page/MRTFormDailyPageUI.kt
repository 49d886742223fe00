/*
 * Bundles the header, body and footer of the daily form page into one parcelable UI model. Each
 * section writes itself into the shared Parcel in turn, and CREATOR rebuilds them by reading in
 * that same sequence.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI

data class MRTFormDailyPageUI(
    val header: MRTFormDailyPageHeader,
    val body: MRTFormDailyPageBody,
    val footer: MRTFormDailyPageFooter,
) : MRTPageUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
        footer.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFormDailyPageUI> {
            // The body's creator is looked up by type through parcelize's parcelableCreator. It
            // must be read between header and footer to stay aligned with writeToParcel.
            override fun createFromParcel(parcel: Parcel) = MRTFormDailyPageUI(
                MRTFormDailyPageHeader.CREATOR.createFromParcel(parcel),
                parcelableCreator<MRTFormDailyPageBody>().createFromParcel(parcel),
                MRTFormDailyPageFooter.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<MRTFormDailyPageUI?>  =
                arrayOfNulls(size)
        }
    }
}
