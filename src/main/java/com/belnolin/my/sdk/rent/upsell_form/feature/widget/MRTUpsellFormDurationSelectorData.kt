/*
 * Describes the duration selector's state: the available durations and the id of the selected one.
 * It is parcelled as a count-prefixed list of MRTDuration records followed by the selected id.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTUpsellFormDurationSelectorData(
    val options: List<MRTDuration>,
    val selectedId: String
) : MRTWidgetData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The size comes first so the reader knows how many records follow. For example, two
            // options give the int 2, then two duration records, then the id string.
            writeInt(options.size)
            options.forEach { it.writeToParcel(this, flags) }
            writeString(selectedId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormDurationSelectorData> =
            object : Parcelable.Creator<MRTUpsellFormDurationSelectorData> {
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormDurationSelectorData {
                    val options = ArrayList<MRTDuration>()
                    // Reads the count, then calls the duration creator that many times. A count of
                    // zero gives an empty list and moves straight on to the selected id.
                    repeat(parcel.readInt()) { options.add(MRTDuration.CREATOR.createFromParcel(parcel)) }
                    parcel.run {
                        // selectedId is read only after every option, so the parcel position lines
                        // up. Nothing checks that it matches any option's id.
                        return MRTUpsellFormDurationSelectorData(options, readString()!!)
                    }
                }

                override fun newArray(size: Int): Array<MRTUpsellFormDurationSelectorData?> =
                    arrayOfNulls(size)
            }
    }
}
