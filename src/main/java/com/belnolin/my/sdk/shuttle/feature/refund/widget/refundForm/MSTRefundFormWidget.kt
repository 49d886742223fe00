/*
 * Wraps a refund form UI model as a serializable, parcelable widget and passes its parts to
 * caller-supplied callbacks. Parceling delegates entirely to the wrapped model, so the widget
 * writes no bytes of its own.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.widget.refundForm

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundFormWidget(
    private val ui: MSTRefundFormUI
) : MFDWidget() {
    /**
     * Calls each callback exactly once, in fixed order: the whole model first, then its title,
     * then the hints for bank name, account number and account name.
     */
    fun applyWidgetUI(
        selfUI: (MSTRefundFormUI) -> Unit,
        headerUI: (MFDTextUI) -> Unit,
        bankNameUI: (MFDTextUI) -> Unit,
        accountNumberUI: (MFDTextUI) -> Unit,
        accountNameUI: (MFDTextUI) -> Unit
    ) {
        selfUI(ui)
        headerUI(ui.bankFormTitle)
        bankNameUI(ui.bankFormHintBankName)
        accountNumberUI(ui.bankFormHintAccountNumber)
        accountNameUI(ui.bankFormHintAccountName)
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundFormWidget> = object : Parcelable.Creator<MSTRefundFormWidget> {
            // Must mirror writeToParcel: because nothing else was written, the parcel goes
            // straight to the model's creator. Any field added to this widget needs a matching
            // write and read.
            override fun createFromParcel(source: Parcel): MSTRefundFormWidget {
                return MSTRefundFormWidget(
                    ui = MSTRefundFormUI.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MSTRefundFormWidget?> {
                return arrayOfNulls(size)
            }
        }
    }


}
