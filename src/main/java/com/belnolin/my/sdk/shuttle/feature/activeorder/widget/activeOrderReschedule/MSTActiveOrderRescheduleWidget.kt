/*
 * Holds reschedule data and its UI model as a widget that can be serialized and passed through a
 * Parcel. applyWidgetUI is the only way callers can style the private ui parts. writeToParcel
 * writes data and then ui, and CREATOR reads them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderReschedule

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderRescheduleWidget(
    val data: MSTActiveOrderRescheduleData,
    private val ui: MSTActiveOrderRescheduleUI
) : MFDWidget() {

    /**
     * Each lambda runs with its UI part as the receiver, in the order self, icon, title, desc,
     * link, right arrow.
     */
    fun applyWidgetUI(
        selfUI: MFDViewUI.() -> Unit,
        iconUI: MFDImageUI.() -> Unit,
        titleUI: MFDTextUI.() -> Unit,
        descUI: MFDTextUI.() -> Unit,
        linkUI: MFDTextUI.() -> Unit,
        rightArrowUI: MFDImageUI.() -> Unit
    ) {
        ui.apply {
            selfUI()
            icon.iconUI()
            title.titleUI()
            desc.descUI()
            link.linkUI()
            rightArrow.rightArrowUI()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel is read in the order it was written, so this order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTActiveOrderRescheduleWidget> {
            override fun createFromParcel(source: Parcel): MSTActiveOrderRescheduleWidget {
                // Reads data through parcelableCreator first, then ui through its CREATOR,
                // matching the write order above.
                return MSTActiveOrderRescheduleWidget(
                    parcelableCreator<MSTActiveOrderRescheduleData>().createFromParcel(source),
                    MSTActiveOrderRescheduleUI.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<MSTActiveOrderRescheduleWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

}
