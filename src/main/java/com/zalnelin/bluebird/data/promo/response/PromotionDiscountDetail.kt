/*
 * Holds one promotion's discount details, filled from JSON by Gson through the SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Fields go out and come back in constructor
 * order, and each nullable number or nested object is preceded by an int presence flag: 0 for
 * null, 1 for a value. Adding, removing or reordering a field in only one of the two methods
 * shifts every later read onto the wrong bytes.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlinx.parcelize.parcelableCreator

data class PromotionDiscountDetail(
        @SerializedName("description") val description: String,
        @SerializedName("est_min") val estimationMin: Double,
        @SerializedName("est_max") val estimationMax: Double,
        @SerializedName("fixed_fare") val fixed: Double,
        @SerializedName("service_type_id") val serviceTypeId: Long,
        @SerializedName("car_type") val carType: String?,
        @SerializedName("code") var code: String?,
        @SerializedName("subscription_order_id") var subscriptionOrderId: Long?,
        @SerializedName("rent_hour") var rentHour: Int?,
        @SerializedName("payment_type") var paymentType: PromoPaymentMethod?,
        @SerializedName("epayment_token") var epaymentToken: String?,
        @SerializedName("service_type_bundle") val serviceTypeBundle: ServiceTypeBundle?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeDouble(estimationMin)
        parcel.writeDouble(estimationMax)
        parcel.writeDouble(fixed)
        parcel.writeLong(serviceTypeId)
        // Strings need no flag, since writeString records null itself and readString returns it.
        parcel.writeString(carType)
        parcel.writeString(code)
        // Example: subscriptionOrderId 42 writes int 1 then long 42, while null writes only int 0,
        // so the reader skips readLong.
        if (this.subscriptionOrderId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(subscriptionOrderId!!)
        }
        if (this.rentHour == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(rentHour!!)
        }
        if (this.paymentType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested payment method writes its fields inline in this same parcel, so
            // PromoPaymentMethod.CREATOR must read them at exactly this position.
            paymentType!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(epaymentToken)
        if (this.serviceTypeBundle == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            serviceTypeBundle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * when unparceling this class.
     */
    companion object CREATOR : Parcelable.Creator<PromotionDiscountDetail> {
        override fun createFromParcel(parcel: Parcel): PromotionDiscountDetail {
            // Each readInt() != 0 consumes a presence flag before deciding whether to read the
            // value that follows it.
            return PromotionDiscountDetail(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) PromoPaymentMethod.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcelableCreator<ServiceTypeBundle>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PromotionDiscountDetail?> {
            return arrayOfNulls(size)
        }
    }

}
