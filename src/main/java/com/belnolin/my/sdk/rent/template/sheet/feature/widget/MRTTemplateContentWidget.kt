/*
 * Bundles a content UI and its content data into one parcelable widget. writeToParcel hands the
 * same parcel to the UI and then to the data. createFromParcel rebuilds them in that order through
 * each type's CREATOR, so both sides read one continuous stream.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTTemplateContentWidget(
    override val ui: MRTTemplateContentUI,
    override val data: MRTTemplateContentData
) : MRTWidget<MRTTemplateContentUI, MRTTemplateContentData>() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The UI's two strings are written before the data's placeholder, with no length or marker
        // between them.
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTTemplateContentWidget> {
        /**
         * Delegates in the write order, so any field added to either child must change its own
         * write and read together.
         */
        override fun createFromParcel(parcel: Parcel): MRTTemplateContentWidget = MRTTemplateContentWidget(
            MRTTemplateContentUI.CREATOR.createFromParcel(parcel),
            MRTTemplateContentData.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<MRTTemplateContentWidget?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTemplateContentWidget> = Creator()
    }
}
