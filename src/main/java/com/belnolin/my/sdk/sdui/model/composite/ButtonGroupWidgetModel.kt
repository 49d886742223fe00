/*
 * Writes a group of button models into an Android Parcel and rebuilds it. writeToParcel writes the
 * button count, then each button in list order. CREATOR reads that count and decodes the same
 * number of buttons in the same order.
 */
package com.belnolin.my.sdk.sdui.model.composite

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.sdui.model.basic.MSDButtonWidgetModel

data class ButtonGroupWidgetModel(
    val buttons: List<MSDButtonWidgetModel>
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many button records follow; an empty list
        // writes only 0.
        parcel.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(parcel, flags) }
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<ButtonGroupWidgetModel> {
        override fun createFromParcel(parcel: Parcel): ButtonGroupWidgetModel {
            val size = parcel.readInt()
            // The list is presized to the count read from the parcel.
            val buttons = ArrayList<MSDButtonWidgetModel>(size)
            for (i in 0 until size) buttons.add(MSDButtonWidgetModel.CREATOR.createFromParcel(parcel))
            return ButtonGroupWidgetModel(buttons)
        }
        override fun newArray(size: Int): Array<ButtonGroupWidgetModel?> = arrayOfNulls(size)
    }
}
