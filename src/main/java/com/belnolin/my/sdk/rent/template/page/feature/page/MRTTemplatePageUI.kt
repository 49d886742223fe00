/*
 * Holds a page's toolbar, body and optional footer, and writes them to a Parcel in a fixed order:
 * toolbar, body, then an int marker, with the footer's own data following only when the marker is
 * 1.
 */
package com.belnolin.my.sdk.rent.template.page.feature.page

import android.os.Parcel
import android.os.Parcelable

data class MRTTemplatePageUI(
    val toolbar: MRTTemplatePageToolbar,
    val body: MRTTemplatePageBody,
    val footer: MRTTemplatePageFooter?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTemplatePageUI> = object : Parcelable.Creator<MRTTemplatePageUI> {
            // Reads the fields in the same order that writeToParcel writes them; changing only one
            // side misaligns every later read.
            override fun createFromParcel(parcel: Parcel): MRTTemplatePageUI {
                return MRTTemplatePageUI(
                    toolbar = MRTTemplatePageToolbar.CREATOR.createFromParcel(parcel),
                    body = MRTTemplatePageBody.CREATOR.createFromParcel(parcel),
                    footer = if (parcel.readInt() == 0) null else MRTTemplatePageFooter.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTTemplatePageUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        toolbar.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
        // Writing 0 with no footer data after it lets a null footer survive the round trip; when
        // reading back, any marker other than 0 is taken to mean a footer follows.
        if (footer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            footer.writeToParcel(dest, flags)
        }
    }
}
