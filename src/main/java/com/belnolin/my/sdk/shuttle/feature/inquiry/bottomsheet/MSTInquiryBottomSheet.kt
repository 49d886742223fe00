/*
 * Models an inquiry bottom sheet whose only content is a UI object holding a title, serializable
 * through kotlinx.serialization and parcelable by hand. Parceling nests: the sheet writes its UI,
 * the UI writes its title, and each Creator rebuilds from the inside out through the nested type's
 * CREATOR. Callers style the sheet by passing callbacks to applyBottomSheetUI.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTInquiryBottomSheet(
    val ui: MSTInquiryBottomSheetUI,
) : MFDBottomSheet() {

    /**
     * Calls selfUI with the whole UI object first, then titleUI with its title, each exactly once
     * and in that order.
     */
    fun applyBottomSheetUI (
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
    ) {
        selfUI(ui)
        titleUI(ui.title)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    @Serializable
    data class MSTInquiryBottomSheetUI(
        val title: MFDTextUI
    ) : MFDViewUI() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes nothing of its own, so the parcel holds only the title's data and
         * createFromParcel must read only the title.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            title.writeToParcel(dest, flags)
        }

        class Creator : Parcelable.Creator<MSTInquiryBottomSheetUI> {
            override fun createFromParcel(parcel: Parcel): MSTInquiryBottomSheetUI {
                return MSTInquiryBottomSheetUI(
                    MFDTextUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTInquiryBottomSheetUI?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTInquiryBottomSheetUI> = Creator()
        }
    }

    class Creator : Parcelable.Creator<MSTInquiryBottomSheet> {
        /**
         * Reading mirrors writeToParcel: the nested CREATOR reads the title, and the result is
         * wrapped first in the UI object and then in the sheet.
         */
        override fun createFromParcel(parcel: Parcel): MSTInquiryBottomSheet {
            return MSTInquiryBottomSheet(
                MSTInquiryBottomSheetUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MSTInquiryBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTInquiryBottomSheet> = Creator()
    }
}
