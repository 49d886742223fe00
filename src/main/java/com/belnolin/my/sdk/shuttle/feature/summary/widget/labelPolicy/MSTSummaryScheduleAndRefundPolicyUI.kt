/*
 * Models a summary widget made of an icon and a list of text spans, decoded by
 * kotlinx.serialization from the keys icon and spannable_title and carried through an Android
 * Parcel. writeToParcel and CREATOR must agree on one field order: icon, then span count, then
 * each span.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.labelPolicy

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTSummaryScheduleAndRefundPolicyUI(
    @SerialName("icon")
    val icon: MFDImageUI,
    @SerialName("spannable_title")
    val spannableTitle: List<MFDTextUI>,
) : MFDViewUI() {



    override fun writeToParcel(dest: Parcel, flags: Int) {
        icon.writeToParcel(dest, flags)
        // The count tells the reader how many spans follow; an empty list writes 0 and reads back
        // as an empty list.
        dest.writeInt(spannableTitle.size)
        for (title in spannableTitle) {
            title.writeToParcel(dest, flags)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MSTSummaryScheduleAndRefundPolicyUI> =
            object : Parcelable.Creator<MSTSummaryScheduleAndRefundPolicyUI> {
                override fun createFromParcel(source: Parcel): MSTSummaryScheduleAndRefundPolicyUI {
                    val icon = MFDImageUI.CREATOR.createFromParcel(source)
                    val countOfSpannableTitle = source.readInt()

                    val spannableTitle = mutableListOf<MFDTextUI>()
                    // Reads exactly as many spans as were counted, so a count of 2 reads two
                    // MFDTextUI entries in their written order.
                    repeat(countOfSpannableTitle) {
                        spannableTitle.add(MFDTextUI.CREATOR.createFromParcel(source))
                    }

                    return MSTSummaryScheduleAndRefundPolicyUI(
                        icon,
                        spannableTitle
                    )
                }

                override fun newArray(size: Int): Array<MSTSummaryScheduleAndRefundPolicyUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

}
