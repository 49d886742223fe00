/*
 * Holds an item widget's parcelable data: a required id and a selection flag that defaults to
 * false. The id is stored as a string and the flag as an int.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTTemplateItemData(
    val id: String,
    val isSelected: Boolean = false
) : MRTWidgetData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The flag is encoded as an int, so true becomes 1 and false becomes 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTTemplateItemData> {
        /**
         * Reads the id, then treats any nonzero int as selected; for example, 1 gives true and 0
         * gives false.
         */
        override fun createFromParcel(parcel: Parcel): MRTTemplateItemData = MRTTemplateItemData(
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<MRTTemplateItemData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTemplateItemData> = Creator()
    }
}
