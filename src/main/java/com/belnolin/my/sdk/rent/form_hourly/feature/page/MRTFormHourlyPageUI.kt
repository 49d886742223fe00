/*
 * Bundles the header, body and footer that make up the hourly form page's display state, and
 * flattens them into one Parcel. Each part writes itself in turn, and createFromParcel rebuilds
 * them in the same header, body, footer order.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI

data class MRTFormHourlyPageUI(
    val header: MRTFormHourlyPageHeader,
    val body: MRTFormHourlyPageBody,
    val footer: MRTFormHourlyPageFooter
) : MRTPageUI, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormHourlyPageUI> =
            object : Parcelable.Creator<MRTFormHourlyPageUI> {
                // Each nested creator reads from the current parcel position, so this order must
                // match writeToParcel exactly or later parts are misread.
                override fun createFromParcel(parcel: Parcel) = MRTFormHourlyPageUI(
                    header = MRTFormHourlyPageHeader.CREATOR.createFromParcel(parcel),
                    body = MRTFormHourlyPageBody.CREATOR.createFromParcel(parcel),
                    footer = MRTFormHourlyPageFooter.CREATOR.createFromParcel(parcel)
                )

                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<MRTFormHourlyPageUI?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
        footer.writeToParcel(dest, flags)
    }
}
