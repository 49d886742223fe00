/*
 * Bundles a create-order page's request and UI into one Parcelable by writing both parts to the
 * same Parcel and reading them back in the same order.
 */
package com.belnolin.my.sdk.rent.create_order.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

data class MRTCreateOrderPage(
    override val request: MRTCreateOrderPageRequest,
    override val ui: MRTCreateOrderPageUI
) : MRTBasePage<MRTCreateOrderPageRequest, MRTCreateOrderPageUI>() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The request goes first and the UI second, and createFromParcel reads them in that order, so
     * swapping these calls would misread every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform's Parcelable lookup
         * needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderPage> = Creator()
    }

    class Creator : Parcelable.Creator<MRTCreateOrderPage> {
        override fun createFromParcel(parcel: Parcel) = MRTCreateOrderPage(
            request = MRTCreateOrderPageRequest.CREATOR.createFromParcel(parcel),
            ui = MRTCreateOrderPageUI.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MRTCreateOrderPage?> {
            return arrayOfNulls(size)
        }
    }
}
