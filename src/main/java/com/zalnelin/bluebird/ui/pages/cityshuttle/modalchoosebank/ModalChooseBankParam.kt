/*
 * Wraps an optional preselected bank so it can travel through a Bundle, writing and reading only
 * that bank through a Parcel.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankData

data class ModalChooseBankParam(
    val selectedBank: MSTBankData? = null
) : Parcelable {

    /**
     * Both callbacks are body properties, so they are neither written to the parcel nor part of
     * the data-class equals and hashCode; an instance rebuilt by CREATOR holds the empty defaults.
     */
    var onSelectedItem: (MSTBankData) -> Unit = {}

    val onButtonClicked: () -> Unit = {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalChooseBankParam> =
            object : Parcelable.Creator<ModalChooseBankParam> {
                // Reads back the single value that writeToParcel wrote; a null bank comes back as
                // null, matching the nullable field.
                override fun createFromParcel(parcel: Parcel) = ModalChooseBankParam(
                    parcel.readParcelable<MSTBankData>(ModalChooseBankParam::class.java.classLoader)
                )
                override fun newArray(size: Int) = arrayOfNulls<ModalChooseBankParam>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(selectedBank, flags)
    }
}
