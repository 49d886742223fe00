/*
 * Pairs the header UI with its data as one widget and parcels them back to back: writeToParcel
 * writes the UI fields and then the data fields, and CREATOR reads them from the same Parcel in
 * that order.
 */
package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

/**
 * The header widget for template selection page.
 */
data class MRTTemplateHeaderWidget(
    override val ui: MRTTemplateHeaderUI,
    override val data: MRTTemplateHeaderData,
) : MRTWidget<MRTTemplateHeaderUI, MRTTemplateHeaderData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing marks where the UI ends and the data begins, so swapping these two calls without
        // swapping the reads in createFromParcel would shift every string.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTTemplateHeaderWidget> {
            override fun createFromParcel(source: Parcel): MRTTemplateHeaderWidget {
                return MRTTemplateHeaderWidget(
                    ui = MRTTemplateHeaderUI.CREATOR.createFromParcel(source),
                    data = MRTTemplateHeaderData.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<MRTTemplateHeaderWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
