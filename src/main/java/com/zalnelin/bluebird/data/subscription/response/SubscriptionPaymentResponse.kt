/*
 * Holds the list of subscription payment methods and the eligible payment string, mapped from JSON
 * by Gson, and parcels them by hand. The layout is the list size, then each method's own parcel
 * data, then the string.
 */
package com.zalnelin.bluebird.data.subscription.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.payment.models.SubscriptionPaymentMethod
import kotlinx.parcelize.parcelableCreator

data class SubscriptionPaymentResponse(
    @SerializedName("data")
    val paymentMethods: List<SubscriptionPaymentMethod>,
    @SerializedName("eligible_payment")
    val eligiblePayment: String?
) : Parcelable {
    /**
     * Reads the count first, then that many methods through the creator obtained from
     * parcelableCreator, then eligiblePayment. For example, two methods are stored as 2, method
     * one, method two, then the string.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { size ->
            ArrayList<SubscriptionPaymentMethod>(size).apply {
                repeat(size) { add(parcelableCreator<SubscriptionPaymentMethod>().createFromParcel(source)) }
            }
        },
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paymentMethods.size)
        for (method in paymentMethods) {
            // Each method is written inline with no null flag or class header, so the reader must
            // call the creator directly instead of using readParcelable.
            method.writeToParcel(dest, flags)
        }
        dest.writeString(eligiblePayment)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPaymentResponse> = object : Parcelable.Creator<SubscriptionPaymentResponse> {
            override fun createFromParcel(source: Parcel): SubscriptionPaymentResponse = SubscriptionPaymentResponse(source)
            override fun newArray(size: Int): Array<SubscriptionPaymentResponse?> = arrayOfNulls(size)
        }
    }
}
