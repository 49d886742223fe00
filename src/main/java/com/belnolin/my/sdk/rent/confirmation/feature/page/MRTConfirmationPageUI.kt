/*
 * Holds the confirmation page's header, body and footer, and flattens them into a Parcel by
 * writing each section in turn with no length or marker between them.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI

data class MRTConfirmationPageUI(
    val header: MRTConfirmationPageHeader,
    val body: MRTConfirmationPageBody,
    val footer: MRTConfirmationPageFooter
) : MRTPageUI {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
        footer.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationPageUI> {
            // Reads the sections in the same header, body, footer order that writeToParcel uses;
            // changing either order would misread every later field.
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationPageUI(MRTConfirmationPageHeader.CREATOR.createFromParcel(parcel), MRTConfirmationPageBody.CREATOR.createFromParcel(parcel), MRTConfirmationPageFooter.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPageUI>(size)
        }
    }
}
