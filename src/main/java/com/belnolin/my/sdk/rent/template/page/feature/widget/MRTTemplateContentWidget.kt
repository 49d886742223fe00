package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

/**
 * The content widget for template selection - displays a list of templates.
 *
 * @property ui The UI data for displaying the templates.
 * @property data The state data for selection.
 */
data class MRTTemplateContentWidget(
    override val ui: MRTTemplateContentUI,
    override val data: MRTTemplateContentData,
) : MRTWidget<MRTTemplateContentUI, MRTTemplateContentData>() {

    override fun describeContents(): Int = 0

    /**
     * ui is written before data with no separator or length, so createFromParcel must read them in
     * this order. Swapping either side misreads every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTTemplateContentWidget> {
            override fun createFromParcel(source: Parcel): MRTTemplateContentWidget {
                return MRTTemplateContentWidget(
                    ui = MRTTemplateContentUI.CREATOR.createFromParcel(source),
                    data = MRTTemplateContentData.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<MRTTemplateContentWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
