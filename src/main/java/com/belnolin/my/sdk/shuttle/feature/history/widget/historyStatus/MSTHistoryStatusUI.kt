/*
 * Holds the title, price, status label and link of one history status entry and carries them
 * through Kotlin serialization or an Android Parcel. Parceling writes each part with its own
 * writeToParcel, then reads them back with each type's CREATOR in the same fixed order.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryStatusUI(
    val title: MFDTextUI,
    val price: MFDTextUI,
    val status: MFDLabelUI,
    val link: MFDTextUI
) : MFDViewUI() {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<MSTHistoryStatusUI> {
            // Reads must follow the write order in writeToParcel exactly, because a Parcel holds
            // no field names and a mismatch would hand one part's bytes to another's reader.
            override fun createFromParcel(parcel: Parcel): MSTHistoryStatusUI {
                val title = MFDTextUI.CREATOR.createFromParcel(parcel)
                val price = MFDTextUI.CREATOR.createFromParcel(parcel)
                val status = MFDLabelUI.CREATOR.createFromParcel(parcel)
                val link = MFDTextUI.CREATOR.createFromParcel(parcel)
                return MSTHistoryStatusUI(title, price, status, link)
            }

            // Returns size empty slots, all null.
            override fun newArray(size: Int): Array<MSTHistoryStatusUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            title.writeToParcel(dest, flags)
            price.writeToParcel(dest, flags)
            status.writeToParcel(dest, flags)
            link.writeToParcel(dest, flags)
        }
    }
}
