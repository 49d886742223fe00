/*
 * Holds a confirmation page as a request plus its UI and flattens both into an Android Parcel,
 * request first and UI second. The creator reads them back in that same order, so the two sides
 * must always change together.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

data class MRTConfirmationPage(
    override val request: MRTConfirmationPageRequest,
    override val ui: MRTConfirmationPageUI
) : MRTBasePage<MRTConfirmationPageRequest, MRTConfirmationPageUI>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The request's bytes go first because createFromParcel reads the request before the UI;
        // swapping these lines would misalign every later read.
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPage>

        init {
            CREATOR = object : Parcelable.Creator<MRTConfirmationPage> {

                override fun createFromParcel(parcel: Parcel): MRTConfirmationPage {
                    return MRTConfirmationPage(
                        MRTConfirmationPageRequest.CREATOR.createFromParcel(parcel),
                        MRTConfirmationPageUI.CREATOR.createFromParcel(parcel)
                    )

                }

                override fun newArray(size: Int): Array<MRTConfirmationPage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
