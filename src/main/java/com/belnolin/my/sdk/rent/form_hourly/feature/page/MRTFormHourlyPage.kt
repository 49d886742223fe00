/*
 * Moves a page made of a request part and a UI part through a Parcel, with each part writing
 * itself in turn into the same parcel. Reading must follow the same order, request first and then
 * UI, because the stream has no marker for where one part ends.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

data class MRTFormHourlyPage(
    override val request: MRTFormHourlyPageRequest,
    override val ui: MRTFormHourlyPageUI
) : MRTBasePage<MRTFormHourlyPageRequest, MRTFormHourlyPageUI>() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTFormHourlyPage> {
        override fun createFromParcel(parcel: Parcel): MRTFormHourlyPage {
            // Reads the request before the UI, as writeToParcel writes them, so the UI creator
            // starts exactly where the request data stops.
            return MRTFormHourlyPage(
                MRTFormHourlyPageRequest.CREATOR.createFromParcel(parcel),
                MRTFormHourlyPageUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFormHourlyPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormHourlyPage> = Creator()
    }
}
