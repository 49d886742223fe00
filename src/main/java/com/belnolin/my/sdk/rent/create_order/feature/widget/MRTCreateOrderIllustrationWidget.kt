/*
 * Wraps an illustration UI object as a widget that overrides only a UI part, extending
 * MRTBaseWidget rather than MRTWidget. Parceling is left entirely to the UI object: writeToParcel
 * writes its string, and createFromParcel rebuilds it through MRTCreateOrderIllustrationUI.CREATOR
 * without adding any fields.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

/**
 * Illustration widget to render an image
 *
 * @property ui Widget UI. See -> [MRTCreateOrderIllustrationUI]
 */
data class MRTCreateOrderIllustrationWidget(
    override val ui: MRTCreateOrderIllustrationUI
) : MRTBaseWidget<MRTCreateOrderIllustrationUI>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderIllustrationWidget> =
            object : Parcelable.Creator<MRTCreateOrderIllustrationWidget> {
                override fun createFromParcel(parcel: Parcel): MRTCreateOrderIllustrationWidget {
                    return MRTCreateOrderIllustrationWidget(
                        ui = MRTCreateOrderIllustrationUI.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTCreateOrderIllustrationWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Nothing is written besides the UI's fields, so the parcel layout here is identical to that
     * of MRTCreateOrderIllustrationUI on its own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }
}
