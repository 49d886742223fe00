/*
 * Holds the data for a shuttle summary service widget: label, status, icon, title, description,
 * facility images, a remaining-facilities label, notes and a footer. It can be built by
 * kotlinx.serialization from the keys named in each SerialName, and it is also Parcelable.
 * writeToParcel writes each field in declaration order, and Creator.createFromParcel reads them
 * back in that same order. The two sequences must therefore change together, or later fields will
 * be read from the wrong bytes.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryService

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServiceFooter.MSTSummaryServiceFooterWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTSummaryServiceUI(
    @SerialName("label")
    val label: MFDLabelUI,
    @SerialName("status")
    val status: MFDTextUI,
    @SerialName("icon")
    val icon: MFDImageUI,
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("desc")
    val desc: MFDTextUI,
    @SerialName("facilities")
    val facilities: List<MFDImageUI>,
    @SerialName("remaining_facilities")
    val remainingFacilities: MFDLabelUI,
    @SerialName("notes")
    val notes: MFDTextUI,
    @SerialName("footer")
    val footer: MSTSummaryServiceFooterWidget,
) : MFDViewUI() {
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Every field is written straight into the same Parcel one after another with no tags, so
     * position alone identifies each field when it is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        label.writeToParcel(dest, flags)
        status.writeToParcel(dest, flags)
        icon.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
        desc.writeToParcel(dest, flags)
        
        // The size goes before the images so the reader knows how many to take; an empty list
        // writes just 0 and nothing else.
        dest.writeInt(facilities.size)
        facilities.forEach {
            it.writeToParcel(dest, flags)
        }
        remainingFacilities.writeToParcel(dest, flags)
        notes.writeToParcel(dest, flags)
        footer.writeToParcel(dest, flags)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSummaryServiceUI> = Creator()
    }
    
    class Creator : Parcelable.Creator<MSTSummaryServiceUI> {
        override fun createFromParcel(parcel: Parcel): MSTSummaryServiceUI {
            // Constructor arguments are read positionally, mirroring the write order exactly.
            return MSTSummaryServiceUI(
                parcel.let { MFDLabelUI.CREATOR.createFromParcel(it) },
                parcel.let { MFDTextUI.CREATOR.createFromParcel(it) },
                parcel.let { MFDImageUI.CREATOR.createFromParcel(it) },
                parcel.let { MFDTextUI.CREATOR.createFromParcel(it) },
                parcel.let { MFDTextUI.CREATOR.createFromParcel(it) },
                mutableListOf<MFDImageUI>().apply {
                    // With a count of 3, exactly three images are consumed before
                    // remainingFacilities is read.
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        add(MFDImageUI.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.let { MFDLabelUI.CREATOR.createFromParcel(it) },
                parcel.let { MFDTextUI.CREATOR.createFromParcel(it) },
                parcel.let { parcelableCreator<MSTSummaryServiceFooterWidget>().createFromParcel(it) },
            )
        }
        
        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<MSTSummaryServiceUI?> {
            return arrayOfNulls(size)
        }
    }
}
