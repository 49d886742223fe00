/*
 * Holds one selected payment option (its method, type, display name, optional identifier and
 * token) and moves it through an Android Parcel. The display property masks credit cards through
 * displayCC and shows other types by their name. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order: presence flag, optional PaymentMethod, enum, display name,
 * identifier, token.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import kotlinx.parcelize.parcelableCreator

data class PaymentTypeWithIdentifierModel(
        val paymentMethod: PaymentMethod? = null,
        val paymentMethodType: PaymentMethodEnum,
        val displayName: String,
        val identifier: String?,
        val paymentToken: String?) : Parcelable {

    val display: String
        get() {
            // Credit cards are recognised by comparing the enum's type strings, not the enum
            // constants themselves.
            return if (paymentMethodType.type == PaymentMethodEnum.CC.type) {
                displayCC
            } else {
                displayName
            }
        }

    // Masks a card name down to its last four characters
    private val displayCC: String
        get() {
            // For a displayName of "Visa 4111" (9 characters) this gives "**** 4111". A name of
            // four or fewer characters shows the raw type string instead.
            if (displayName.length > 4) {
                val last4 = displayName.substring(displayName.length - 4, displayName.length)
                return "**** $last4"
            }

            return paymentMethodType.type
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 int tells the reader whether PaymentMethod bytes follow.
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
        paymentMethodType.writeToParcel(parcel, flags)
        parcel.writeString(displayName)
        parcel.writeString(identifier)
        parcel.writeString(paymentToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTypeWithIdentifierModel> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeWithIdentifierModel {
            // Reads in the same order writeToParcel wrote. displayName is asserted non-null, so a
            // parcel with a null there throws.
            return PaymentTypeWithIdentifierModel(
                parcel.readInt().let {
                    if (it == 0) null
                    else parcelableCreator<PaymentMethod>().createFromParcel(parcel)
                },
                PaymentMethodEnum.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentTypeWithIdentifierModel?> {
            return arrayOfNulls(size)
        }
    }
}
