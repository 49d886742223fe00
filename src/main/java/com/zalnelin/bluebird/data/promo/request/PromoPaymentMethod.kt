/*
 * Pairs a payment method name with its e-payment token, both optional, serialized by Gson under
 * "name" and "epayment_token" and passed between Android components as a Parcelable.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoPaymentMethod(
	@SerializedName("name")
        val name: String?,
	@SerializedName("epayment_token")
        val ePaymentToken: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Both strings may be null, and writeString and readString keep null as null; createFromParcel
     * reads them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(ePaymentToken)
    }

    companion object CREATOR : Parcelable.Creator<PromoPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PromoPaymentMethod {
            return PromoPaymentMethod(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PromoPaymentMethod?> = arrayOfNulls(size)
    }

}
