/*
 * Holds a filter bottom sheet's UI model and hands it to callers through two callbacks. Parceling
 * is fully delegated: writeToParcel writes only the UI model, and Creator reads one UI model back
 * from the same parcel, so both sides must keep the same order.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.bottomsheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterBottomSheet(val ui: MSTFilterBottomSheetUI): MFDBottomSheet() {

    fun applyBottomSheetUI(
        selfUI: (MFDViewUI?) -> Unit,
        titleUI: (MFDTextUI?) -> Unit
    ) {
        // The whole UI model goes to selfUI as a view UI before its title goes to titleUI.
        selfUI(ui)
        titleUI(ui.title)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTFilterBottomSheet> {
        override fun createFromParcel(parcel: Parcel): MSTFilterBottomSheet {
            return MSTFilterBottomSheet(MSTFilterBottomSheetUI.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MSTFilterBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterBottomSheet> = Creator()
    }
}
