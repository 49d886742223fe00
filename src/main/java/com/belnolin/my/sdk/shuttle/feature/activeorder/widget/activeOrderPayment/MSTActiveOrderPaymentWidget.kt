/*
 * Holds a payment widget's data and UI description and lets it travel through an Android Parcel.
 * applyWidgetUI passes the UI and its icon, title and price parts to caller callbacks, while
 * writeToParcel and the Creator store and restore data followed by ui.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderPayment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderPaymentWidget(
    val data: MSTActiveOrderPaymentData,
    private val ui: MSTActiveOrderPaymentUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        priceUI: (MFDTextUI) -> Unit
    ) {
        // The UI object itself goes to the root view callback, so it must be an MFDViewUI; the
        // callbacks always run in the order self, icon, title, price.
        selfUI.invoke(this.ui)
        iconUI.invoke(ui.icon)
        titleUI.invoke(ui.title)
        priceUI.invoke(ui.price)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads data before ui, so these writes must stay in this order or both
        // fields are misread.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTActiveOrderPaymentWidget> {
        override fun createFromParcel(source: Parcel): MSTActiveOrderPaymentWidget =
            MSTActiveOrderPaymentWidget(
                data = MSTActiveOrderPaymentData.CREATOR.createFromParcel(source),
                ui = parcelableCreator<MSTActiveOrderPaymentUI>().createFromParcel(source)
            )

        override fun newArray(size: Int): Array<out MSTActiveOrderPaymentWidget?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTActiveOrderPaymentWidget> = Creator()
    }
}
