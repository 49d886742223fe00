/*
 * Turns a label/value pair of text models and its style into Parcel data and back, with no field
 * tags. The reader depends only on order: label, value, then style. The style is always written,
 * even when it is the all-null default.
 */
package com.belnolin.my.sdk.sdui.model.composite

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetModel

data class LabelValueWidgetModel(
    val label: TextWidgetModel,
    val value: TextWidgetModel,
    val style: LabelValueWidgetStyleModel = LabelValueWidgetStyleModel()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the argument order in createFromParcel. Label and value share one
        // decoder, so swapping these writes would swap the two texts on read with no error.
        label.writeToParcel(parcel, flags)
        value.writeToParcel(parcel, flags)
        style.writeToParcel(parcel, flags)
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<LabelValueWidgetModel> {
        override fun createFromParcel(parcel: Parcel): LabelValueWidgetModel {
            // Kotlin evaluates arguments left to right, so these three reads consume label, value
            // and style in the order they were written.
            return LabelValueWidgetModel(
                TextWidgetModel.CREATOR.createFromParcel(parcel),
                TextWidgetModel.CREATOR.createFromParcel(parcel),
                LabelValueWidgetStyleModel.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<LabelValueWidgetModel?> = arrayOfNulls(size)
    }
}
