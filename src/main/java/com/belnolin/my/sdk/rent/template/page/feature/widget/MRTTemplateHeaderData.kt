/*
 * Carries one optional id for the header widget and moves it through an Android Parcel as a single
 * nullable string, so the write and read sides must stay in step.
 */
package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * Optional data for the template header widget.
 */
data class MRTTemplateHeaderData(
    val id: String? = null,
) : MRTWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so a missing id comes back as null through readString
        // in createFromParcel.
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTTemplateHeaderData> {
            override fun createFromParcel(source: Parcel): MRTTemplateHeaderData {
                return MRTTemplateHeaderData(
                    id = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<MRTTemplateHeaderData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
