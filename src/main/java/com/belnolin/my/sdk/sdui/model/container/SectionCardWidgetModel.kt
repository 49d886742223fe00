package com.belnolin.my.sdk.sdui.model.container

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetModel
import com.belnolin.my.sdk.sdui.model.composite.LabelValueWidgetModel

data class SectionCardWidgetModel(
    val title: TextWidgetModel,
    val items: List<LabelValueWidgetModel>,
    val style: SectionCardWidgetStyleModel = SectionCardWidgetStyleModel()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SectionCardWidgetModel> {
        /**
         * Reads must follow writeToParcel's order exactly (title, item count, items, style); any
         * reordering shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): SectionCardWidgetModel {
            // First read the title as TextWidgetModel
            val titleModel = TextWidgetModel.CREATOR.createFromParcel(parcel)

            // Then read the list size and items
            val itemsSize = parcel.readInt()
            val itemsList = mutableListOf<LabelValueWidgetModel>()

            // A count of zero, or any negative count, reads no items and leaves the list empty.
            repeat(itemsSize) {
                val item = LabelValueWidgetModel.CREATOR.createFromParcel(parcel)
                itemsList.add(item)
            }

            // Read the style
            val styleModel = SectionCardWidgetStyleModel.CREATOR.createFromParcel(parcel)

            return SectionCardWidgetModel(titleModel, itemsList, styleModel)
        }
        override fun newArray(size: Int): Array<SectionCardWidgetModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write the title as TextWidgetModel first
        title.writeToParcel(dest, flags)  // Use the title's own writeToParcel method

        // Write the list size and items
        dest.writeInt(items.size)
        // Items are written in list order after their count, so the reader rebuilds the same
        // order.
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }

        // Write the style
        style.writeToParcel(dest, flags)
    }
}
