package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * UI data for the template content widget, which displays a list of templates.
 *
 * @property sectionTitle The heading for the content section.
 * @property items The list of templates to display.
 * @property emptyMessage Message shown when items list is empty.
 */
data class MRTTemplateContentUI(
    val sectionTitle: String? = null,
    val items: List<MRTTemplateItemWidget> = emptyList(),
    val emptyMessage: String? = null,
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    /**
     * Layout is sectionTitle, item count, each item's own fields, then emptyMessage. The count
     * tells the reader how many items to consume before it reaches emptyMessage.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(emptyMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTTemplateContentUI> {
            override fun createFromParcel(source: Parcel): MRTTemplateContentUI {
                val sectionTitle = source.readString()
                val itemsSize = source.readInt()
                val items = ArrayList<MRTTemplateItemWidget>(itemsSize)
                for (i in 0 until itemsSize) {
                    // Each item is read by its own creator, so it must consume exactly what its
                    // writeToParcel wrote, or emptyMessage and everything after it shift.
                    items += MRTTemplateItemWidget.CREATOR.createFromParcel(source)
                }
                val emptyMessage = source.readString()
                return MRTTemplateContentUI(
                    sectionTitle = sectionTitle,
                    items = items,
                    emptyMessage = emptyMessage,
                )
            }

            override fun newArray(size: Int): Array<MRTTemplateContentUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
