/*
 * Pairs a PaymentMethod with an optional Wallet and parcels both into one stream. The
 * PaymentMethod comes first, then an int marker, then the Wallet only when the marker is 1.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PaymentMethodWithWalletModel(
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethod,
    @SerializedName("wallet") val wallet: Wallet?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Calls each object's own writeToParcel rather than writeParcelable, so no class name is
     * written; the reader must therefore know both types and their order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentMethod.writeToParcel(dest, flags)
        if (wallet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wallet.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodWithWalletModel> =
            object : Parcelable.Creator<PaymentMethodWithWalletModel> {
                // Rebuilds in write order: parcelableCreator fetches PaymentMethod's CREATOR, then
                // the marker decides the wallet. For example, a marker of 0 yields null, while 1
                // makes Wallet.CREATOR read the wallet's fields.
                override fun createFromParcel(source: Parcel): PaymentMethodWithWalletModel =
                    PaymentMethodWithWalletModel(
                        parcelableCreator<PaymentMethod>().createFromParcel(source),
                        source.readInt().takeIf { it != 0 }?.let {
                            Wallet.CREATOR.createFromParcel(source)
                        }
                    )

                override fun newArray(size: Int): Array<PaymentMethodWithWalletModel?> = arrayOfNulls(size)
            }
    }
}
