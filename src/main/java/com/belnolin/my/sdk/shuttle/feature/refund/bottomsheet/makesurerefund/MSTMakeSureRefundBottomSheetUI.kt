/*
 * Holds the content of a refund confirmation bottom sheet (a title, description lines and back and
 * next buttons), loaded from serialized data with snake_case button keys and also passed between
 * Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.makesurerefund

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTMakeSureRefundBottomSheetUI(
    val title: MFDTextUI,
    val description: List<MFDTextUI>,
    @SerialName("button_back")
    val buttonBack: MFDButtonUI,
    @SerialName("button_next")
    val buttonNext: MFDButtonUI
) : MFDViewUI() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTMakeSureRefundBottomSheetUI> {
            // Reads fields in the exact order writeToParcel writes them, so changing the order in
            // one method requires the same change in the other.
            override fun createFromParcel(parcel: Parcel) = MSTMakeSureRefundBottomSheetUI(
                MFDTextUI.CREATOR.createFromParcel(parcel),
                parcel.run {
                    // Reads the item count first, then that many texts; a count of zero yields an
                    // empty list.
                    List(readInt()) { MFDTextUI.CREATOR.createFromParcel(parcel) }
                },
                parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MSTMakeSureRefundBottomSheetUI?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        // The size goes before the items, so with three descriptions the parcel holds 3 followed
        // by three text records.
        dest.writeInt(description.size)
        description.forEach { description ->
            description.writeToParcel(dest, flags)
        }
        buttonBack.writeToParcel(dest, flags)
        buttonNext.writeToParcel(dest, flags)
    }
}
