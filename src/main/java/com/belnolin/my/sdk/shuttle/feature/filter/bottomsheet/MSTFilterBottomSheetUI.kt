/*
 * Models the UI of a filter bottom sheet as a view UI carrying one title text. Its parcel form is
 * exactly the title's parcel form: writeToParcel forwards to the title, and Creator reads a title
 * with MFDTextUI.CREATOR, so no base view UI fields are written or read here.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.bottomsheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterBottomSheetUI(val title: MFDTextUI): MFDViewUI() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTFilterBottomSheetUI> {
        override fun createFromParcel(parcel: Parcel): MSTFilterBottomSheetUI {
            return MSTFilterBottomSheetUI(MFDTextUI.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MSTFilterBottomSheetUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterBottomSheetUI> = Creator()
    }
}
