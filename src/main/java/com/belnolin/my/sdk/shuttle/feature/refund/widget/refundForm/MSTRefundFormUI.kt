/*
 * Holds the four texts of a bank refund form (title and three field hints), which
 * kotlinx.serialization decodes from snake_case keys; as a Parcelable it passes between Android
 * components by writing each text in a fixed order.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.widget.refundForm

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundFormUI(
    @SerialName("bank_form_title") val bankFormTitle: MFDTextUI,
    @SerialName("bank_form_hint_bank_name") val bankFormHintBankName: MFDTextUI,
    @SerialName("bank_form_hint_account_number") val bankFormHintAccountNumber: MFDTextUI,
    @SerialName("bank_form_hint_account_name") val bankFormHintAccountName: MFDTextUI
): MFDViewUI() {
    /**
     * Returns 0, so the parcel is flagged as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each text writes itself in turn with no separators or markers, so reordering, adding or
     * removing a field here must be matched in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        bankFormTitle.writeToParcel(dest, flags)
        bankFormHintBankName.writeToParcel(dest, flags)
        bankFormHintAccountNumber.writeToParcel(dest, flags)
        bankFormHintAccountName.writeToParcel(dest, flags)
    }

    companion object {
        // Reads the fields in the same order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundFormUI> = object : Parcelable.Creator<MSTRefundFormUI> {
            override fun createFromParcel(parcel: Parcel): MSTRefundFormUI =
                MSTRefundFormUI(
                    bankFormTitle = MFDTextUI.CREATOR.createFromParcel(parcel),
                    bankFormHintBankName = MFDTextUI.CREATOR.createFromParcel(parcel),
                    bankFormHintAccountNumber = MFDTextUI.CREATOR.createFromParcel(parcel),
                    bankFormHintAccountName = MFDTextUI.CREATOR.createFromParcel(parcel)
                )
            // Returns an array of the requested size with every slot null, for the platform to
            // fill when it reads arrays of this type.
            override fun newArray(size: Int) = arrayOfNulls<MSTRefundFormUI>(size)
        }
    }
}
