package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * Data for the selection state of the template content widget.
 *
 * @property selectedId The ID of the currently selected item, or null if nothing is selected.
 * @property isExpanded Whether the content is expanded (true) or collapsed (false).
 */
data class MRTTemplateContentData(
    val selectedId: String? = null,
    val isExpanded: Boolean = true,
) : MRTWidgetData {

    override fun describeContents(): Int = 0

    /**
     * Field order is selectedId, then isExpanded as 1 or 0; createFromParcel must read them back
     * in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedId)
        dest.writeInt(if (isExpanded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTTemplateContentData> {
            override fun createFromParcel(source: Parcel): MRTTemplateContentData {
                // Any non-zero int restores isExpanded as true, and a null selectedId round-trips
                // as null.
                return MRTTemplateContentData(
                    selectedId = source.readString(),
                    isExpanded = source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<MRTTemplateContentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
