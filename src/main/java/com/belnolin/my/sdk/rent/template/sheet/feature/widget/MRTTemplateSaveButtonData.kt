/*
 * Holds whether the template save button is enabled, and parcels that flag as a single int.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTTemplateSaveButtonData(
    val isEnabled: Boolean,
) : MRTWidgetData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is stored as 1 and false as 0; on read any nonzero int counts as true, so 1 maps
        // back to true.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MRTTemplateSaveButtonData> {
        override fun createFromParcel(parcel: Parcel): MRTTemplateSaveButtonData {
            return MRTTemplateSaveButtonData(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MRTTemplateSaveButtonData?> {
            return arrayOfNulls(size)
        }
    }
}
