/*
 * Holds a toggle's checked state and its title, and parcels them in a fixed order. writeToParcel
 * writes the flag and then the title, and the CREATOR reads them back in that same order.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.toggle

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

@Serializable
data class MFDToggleUI(
    val checked: Boolean,
    val title: MFDTextUI = MFDTextUI("").apply { setVisibility(false) },
) : MFDViewUI() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false. On reading, any non-zero
        // int counts as true.
        dest.writeInt(if (checked) 1 else 0)
        title.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDToggleUI> = object : Parcelable.Creator<MFDToggleUI> {
            override fun createFromParcel(parcel: Parcel): MFDToggleUI {
                return MFDToggleUI(
                    parcel.readInt() != 0,
                    MFDTextUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MFDToggleUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
