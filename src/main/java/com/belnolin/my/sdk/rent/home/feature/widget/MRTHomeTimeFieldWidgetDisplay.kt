/*
 * Holds one MRTFieldWidget as the display model for a time field. It parcels by delegating to that
 * field widget in both directions.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * The default builds the field from a no-argument MRTFieldWidgetUI and MRTFieldWidgetData, so a
 * display can be created without arguments.
 */
data class MRTHomeTimeFieldWidgetDisplay(val field: MRTFieldWidget = MRTFieldWidget(
    MRTFieldWidgetUI(),
    MRTFieldWidgetData()
)) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeTimeFieldWidgetDisplay> = object :
            Parcelable.Creator<MRTHomeTimeFieldWidgetDisplay> {
            override fun createFromParcel(parcel: Parcel): MRTHomeTimeFieldWidgetDisplay {
                return MRTHomeTimeFieldWidgetDisplay(parcel)
            }

            override fun newArray(size: Int): Array<MRTHomeTimeFieldWidgetDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        field = MRTFieldWidget.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0
    /**
     * The Parcel content is exactly the field widget's, which MRTFieldWidget.CREATOR reads back in
     * the private constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        field.writeToParcel(dest, flags)
    }
}
