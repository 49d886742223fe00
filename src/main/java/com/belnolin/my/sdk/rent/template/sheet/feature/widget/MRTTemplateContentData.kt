/*
 * Holds a content widget's parcelable data: a single placeholder string that defaults to empty.
 * writeToParcel and the Creator must stay in step, one string out and one string back in.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTTemplateContentData(
    val placeholder: String = ""
) : MRTWidgetData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Placeholder is a non-null String, so a non-null value is always written here.
        parcel.writeString(placeholder)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTTemplateContentData> {
        /**
         * The !! throws if the parcel holds a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel): MRTTemplateContentData = MRTTemplateContentData(
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<MRTTemplateContentData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTemplateContentData> = Creator()
    }
}
