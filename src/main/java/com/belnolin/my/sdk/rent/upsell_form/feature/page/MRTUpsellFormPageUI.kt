/*
 * Groups the header, body and footer of the upsell form page into one MRTPageUI value. It is
 * parcelled by writing each section back to back, with no length or type markers between them.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI

data class MRTUpsellFormPageUI(
    val header: MRTUpsellFormPageHeader,
    val body: MRTUpsellFormPageBody,
    val footer: MRTUpsellFormPageFooter
) : MRTPageUI {

    override fun describeContents(): Int = 0

    /**
     * Sections are written in header, body, footer order. Nothing separates them, so each
     * section's own writeToParcel must write exactly what its creator later reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            header.writeToParcel(this, flags)
            body.writeToParcel(this, flags)
            footer.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormPageUI> =
            object : Parcelable.Creator<MRTUpsellFormPageUI> {
                // parcelableCreator gets each section type's CREATOR. The arguments are evaluated
                // in order, so the parcel is read header first, then body, then footer, matching
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormPageUI {
                    return MRTUpsellFormPageUI(
                        parcelableCreator<MRTUpsellFormPageHeader>().createFromParcel(parcel),
                        parcelableCreator<MRTUpsellFormPageBody>().createFromParcel(parcel),
                        parcelableCreator<MRTUpsellFormPageFooter>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormPageUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
