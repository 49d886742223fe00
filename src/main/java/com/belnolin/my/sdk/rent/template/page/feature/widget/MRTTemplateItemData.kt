package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * Example of data for the template widget that is used by MRTTemplateItemWidget.
 * NOTE: This class should contain a minimal number of fields similar to the state of the View.
 */
@Stable
public data class MRTTemplateItemData(
    val id: String,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
) : MRTWidgetData {

    override fun describeContents(): Int {
        //Return always 0 for MRT Parcelable Classes as they are not file descriptors
        return 0
    }

    /**
     * Fields must be written in the same order Creator.createFromParcel reads them. The parcel
     * carries no field names, so reordering one side misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MRTTemplateItemData> = Creator()
    }

    public class Creator : Parcelable.Creator<MRTTemplateItemData> {
        override fun createFromParcel(parcel: Parcel): MRTTemplateItemData {
            return MRTTemplateItemData(
                id = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                isEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MRTTemplateItemData?> {
            return arrayOfNulls(size)
        }
    }
}
