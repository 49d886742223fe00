/*
 * Holds the inputs of the payment modal and makes them parcelable by hand. The constructor fields
 * pass through writeToParcel and the Parcel constructor, which must read exactly the same values
 * in the same order. The callback properties in the body stay outside that path, so a copy rebuilt
 * from a parcel has empty handlers and a null navigateToOutstandingPayment. These callbacks are
 * also left out of the data class equals, hashCode and copy.
 */
package com.zalnelin.bluebird.ui.pages.modalpayment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import java.util.Date

@Keep
data class ModalPaymentParam(
    val paymentMethod: PaymentMethod? = null,

    val productType: String? = null,

    val serviceTypeId: Int? = null,

    val packageCode: String? = null,
    val isSelectedPayment: Boolean = false,
    val pickupTime: Date?,
    val isReadOnly: Boolean = false,
    val fromPage: String = ""
) : Parcelable {

    var navigateToOutstandingPayment: (() -> Unit)? = null

    var onSetDefaultPayment: ((isExpress: Boolean) -> Unit) = {}
    var onTopUpPayment: ((isExpress: Boolean) -> Unit) = {}
    var onDeletePayment: ((isExpress: Boolean) -> Unit) = {}
    var onContactCs: (() -> Unit) = {}
    var onTermsConditionClicked: (() -> Unit) = {}
    var onUpdateClicked: (() -> Unit) = {}
    var onCompletePayment: (() -> Unit) = {}

    /**
     * Each nullable paymentMethod or serviceTypeId value is preceded by an int flag, where 0 means
     * null; fromPage uses !! because writeToParcel always writes a non-null string there.
     */
    constructor(parcel: Parcel) : this(
        paymentMethod = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PaymentMethod>().createFromParcel(parcel) },
        productType = parcel.readString(),
        serviceTypeId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        packageCode = parcel.readString(),
        isSelectedPayment = parcel.readInt() != 0,
        pickupTime = parcel.readSerializable() as Date?,
        isReadOnly = parcel.readInt() != 0,
        fromPage = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside run the receiver is the PaymentMethod, so its own writeToParcel appends its
        // fields after the flag 1; run returns Unit, so the elvis writes 0 only when paymentMethod
        // is null.
        paymentMethod?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(productType)

        if (serviceTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTypeId)
        }

        parcel.writeString(packageCode)
        // compareTo(false) gives 1 for true and 0 for false, which matches the readInt() != 0
        // check in the Parcel constructor.
        parcel.writeInt(isSelectedPayment.compareTo(false))
        parcel.writeSerializable(pickupTime)
        parcel.writeInt(isReadOnly.compareTo(false))
        parcel.writeString(fromPage)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ModalPaymentParam> {
        override fun createFromParcel(parcel: Parcel) = ModalPaymentParam(parcel)

        override fun newArray(size: Int): Array<ModalPaymentParam?> = arrayOfNulls(size)
    }
}
