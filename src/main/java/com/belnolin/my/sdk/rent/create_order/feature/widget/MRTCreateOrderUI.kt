/*
 * Assembles the whole order-creation screen model from an optional illustration plus progress,
 * status and cancel-button widgets, and flattens them into one Parcel. The parcel layout is an int
 * presence flag, then the illustration only when the flag is 1, then progress, status and cancel
 * button in that fixed order. createFromParcel reads the same sequence, so the writer and the
 * reader must change together.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTCreateOrderUI(
    val illustration: MRTCreateOrderIllustrationWidget?,
    val progress: MRTCreateOrderProgressWidget,
    val status: MRTCreateOrderStatusWidget,
    val cancelButton: MRTCreateOrderCancelButtonWidget,
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the optional illustration follows
        if (illustration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            illustration.writeToParcel(dest, flags)
        }
        progress.writeToParcel(dest, flags)
        status.writeToParcel(dest, flags)
        cancelButton.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCreateOrderUI> {
            override fun createFromParcel(source: Parcel): MRTCreateOrderUI {
                return MRTCreateOrderUI(
                    illustration = if (source.readInt() == 0) {
                        null
                    } else {
                        MRTCreateOrderIllustrationWidget.CREATOR.createFromParcel(source)
                    },
                    progress = MRTCreateOrderProgressWidget.CREATOR.createFromParcel(source),
                    status = MRTCreateOrderStatusWidget.CREATOR.createFromParcel(source),
                    cancelButton = MRTCreateOrderCancelButtonWidget.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MRTCreateOrderUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
