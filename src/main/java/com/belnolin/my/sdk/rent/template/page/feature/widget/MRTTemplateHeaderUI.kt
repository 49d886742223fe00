package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * UI data for the template header widget.
 *
 * @property title The main text.
 * @property subtitle Optional secondary description text.
 * @property imageUrl Optional image URL.
 * @property badgeText Optional badge text.
 */
data class MRTTemplateHeaderUI(
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val badgeText: String? = null,
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    /**
     * Writes title, subtitle, imageUrl and badgeText in that order, and createFromParcel reads
     * them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
        dest.writeString(badgeText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTTemplateHeaderUI> {
            override fun createFromParcel(source: Parcel): MRTTemplateHeaderUI {
                // title is non-null, so it is always written as a string. The !! throws
                // NullPointerException if a null arrives at that position, as from a misaligned
                // parcel.
                return MRTTemplateHeaderUI(
                    title = source.readString()!!,
                    subtitle = source.readString(),
                    imageUrl = source.readString(),
                    badgeText = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<MRTTemplateHeaderUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
