/*
 * Describes a subscription discount tied to a service type and an order, with fixed-fare and
 * estimate-range amounts and optional payment details. Gson parses it from JSON, and it is passed
 * between Android components through a Parcel. Most strings are non-null in the type, so the
 * constructor asserts them with !! and throws if the parcel holds null there. paymentType,
 * epaymentToken and the bundle stay nullable, and the nested ServiceTypeBundle comes back through
 * a Parcelize creator behind a presence flag.
 */
package com.zalnelin.bluebird.data.subscription.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlinx.parcelize.parcelableCreator

data class SubscriptionDiscountResponse(
        @SerializedName("description")
        val description: String,
        @SerializedName("fixed_fare")
        val fixedFareDiscount: Double,
        @SerializedName("est_min")
        val estimationMinDiscount: Double,
        @SerializedName("est_max")
        val estimationMaxDiscount: Double,
        @SerializedName("service_type_id")
        val serviceTypeId: Long,
        @SerializedName("subscription_order_id")
        val subsOrderId: Long,
        @SerializedName("code")
        val code: String,
        @SerializedName("discount")
        val discount: Double,
        @SerializedName("title_id")
        val titleId: String,
        @SerializedName("title_en")
        val titleEn: String,
        @SerializedName("payment_type")
        var paymentType: String?,
        @SerializedName("epayment_token")
        var epaymentToken: String?,
        @SerializedName("service_type_bundle")
        val serviceTypeBundle: ServiceTypeBundle?
) : Parcelable {
    /**
     * Reads in writeToParcel's order: description, three doubles, the service type and order ids,
     * code, discount, the two titles, the two nullable payment strings, then the flagged bundle.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<ServiceTypeBundle>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeDouble(fixedFareDiscount)
        parcel.writeDouble(estimationMinDiscount)
        parcel.writeDouble(estimationMaxDiscount)
        parcel.writeLong(serviceTypeId)
        parcel.writeLong(subsOrderId)
        parcel.writeString(code)
        parcel.writeDouble(discount)
        parcel.writeString(titleId)
        parcel.writeString(titleEn)
        // paymentType and epaymentToken are vars, so the copy gets whatever values they hold at
        // the moment of writing.
        parcel.writeString(paymentType)
        parcel.writeString(epaymentToken)
        val serviceTypeBundle = this.serviceTypeBundle
        if (serviceTypeBundle == null) {
            parcel.writeInt(0)
            // Returning after the 0 flag works only because the bundle is the last field written.
            return
        }
        parcel.writeInt(1)
        // The bundle writes its own fields, and reading goes through parcelableCreator, which
        // looks up ServiceTypeBundle's CREATOR, so the bundle's own write and read must match.
        serviceTypeBundle.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionDiscountResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDiscountResponse {
            return SubscriptionDiscountResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionDiscountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
