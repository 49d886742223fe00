/*
 * A serializable, parcelable widget that pairs trip-purpose history data with its UI settings and
 * lets callers restyle that UI in place; parcel writing and reading depend on the same field
 * order, data first and then ui.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MSTTripPurposeHistoryWidget(
    val data: MSTTripPurposeHistoryData,
    val ui: MSTTripPurposeHistoryUI,
) : MFDWidget() {


    /**
     * The receiver lambdas change the existing ui object rather than a copy, and selfUI runs
     * first, so iconUI and nameUI can override what it set on icon and name.
     */
    fun applyWidgetUI(
        selfUI: MSTTripPurposeHistoryUI.() -> Unit,
        iconUI: MFDImageUI.() -> Unit,
        nameUI: MFDTextUI.() -> Unit,
    ) {
        val currentUI = this.ui
        currentUI.selfUI()
        with(currentUI) {
            icon.iconUI()
            name.nameUI()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel, or reading would misparse the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTTripPurposeHistoryWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MSTTripPurposeHistoryWidget> {
        override fun createFromParcel(parcel: Parcel): MSTTripPurposeHistoryWidget {
            return MSTTripPurposeHistoryWidget(
                data = parcelableCreator<MSTTripPurposeHistoryData>().createFromParcel(parcel),
                ui = parcelableCreator<MSTTripPurposeHistoryUI>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MSTTripPurposeHistoryWidget?> {
            return arrayOfNulls(size)
        }
    }

}
