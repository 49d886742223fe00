package com.belnolin.my.sdk.rent.home.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

/**
 * Representation of "/home" page available in UI SDK.
 *
 * @property request - Initial request for page when before navigate to the page.
 * @property ui - Initial UI for page when before navigate to the page.
 */
data class MRTHomePage(
    override val request: MRTHomePageRequest,
    override val ui: MRTHomePageUI,
) : MRTBasePage<MRTHomePageRequest, MRTHomePageUI>() {

    override fun describeContents(): Int = 0

    /**
     * Writes request and then ui back to back, with nothing between them. createFromParcel reads
     * them in the same order, so swapping either side misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTHomePage> {

            override fun createFromParcel(source: Parcel): MRTHomePage {
                // Kotlin evaluates named arguments in the order written, so request is read fully
                // before ui starts.
                return MRTHomePage(
                    request = MRTHomePageRequest.CREATOR.createFromParcel(source),
                    ui = MRTHomePageUI.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<MRTHomePage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
