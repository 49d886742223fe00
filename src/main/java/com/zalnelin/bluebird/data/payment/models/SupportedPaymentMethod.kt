/*
 * Describes a payment method read from JSON through Gson's @SerializedName keys, and maps its raw
 * type string onto PaymentMethodEnum, a category and a placeholder icon. The is* checks compare
 * type against enum type strings, ignoring case, and isCorporatePayment joins three of them. For
 * parceling, nullable numbers, booleans and nested objects go behind a 0/1 presence flag.
 * createFromParcel reads everything back positionally, so writer and reader must change together.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodCategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum

data class SupportedPaymentMethod(
        @SerializedName("active")
        val isActive: Boolean? = null,
        @SerializedName("availability_constraints")
        val availabilityConstraints: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("logo")
        val logo: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("position")
        val position: Int? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("logo_url")
        var logoUrl: LogoUrl? = null,
        @SerializedName("info")
        var info: PaymentInfo? = null,
        @SerializedName("category")
        var category: String? = null
) : Parcelable {

    /**
     * Scans PaymentMethodEnum for a type string that matches exactly. Unlike the is* checks, this
     * match is case-sensitive. A null or unknown type yields UNDEFINED, never null.
     */
    fun toPaymentMethodEnum(): PaymentMethodEnum {
        var enumType: PaymentMethodEnum? = null
        for (pmt in PaymentMethodEnum.values()) {
            if (pmt.type == type) {
                enumType = pmt
                break
            }
        }

        if (enumType == null) {
            return PaymentMethodEnum.UNDEFINED
        }

        return enumType
    }

    /**
     * Returns the category entry equal to the mapped enum's category. toPaymentMethodEnum() is
     * recomputed on every iteration. UNDEFINED is returned when nothing matches.
     */
    fun toPaymentMethodCategoryEnum(): PaymentMethodCategoryEnum {
        var paymentMethodCategory: PaymentMethodCategoryEnum? = null

        for (pmc in PaymentMethodCategoryEnum.values()) {
            if (pmc == toPaymentMethodEnum().category) {
                paymentMethodCategory = pmc
                break
            }
        }

        if (paymentMethodCategory == null) {
            return PaymentMethodCategoryEnum.UNDEFINED
        }

        return paymentMethodCategory
    }

    /**
     * The JvmName is needed because this property's default getter would have the same JVM
     * signature as the explicit getPlaceHolderIcon function below.
     */
    val placeHolderIcon: Any
        @JvmName("placeHolderIconValue") get() = getPlaceHolderIcon()

    /**
     * Returns a drawable resource as Any. That is the matched enum's drawableId, or
     * ic_payment_type_none when type is null or matches no entry.
     */
    fun getPlaceHolderIcon(): Any {
        var enumType: PaymentMethodEnum? = null
        for (pmt in PaymentMethodEnum.values()) {
            if (pmt.type == type) {
                enumType = pmt
                break
            }
        }

        if (enumType == null) {
            return R.drawable.ic_payment_type_none
        }

        return enumType.drawableId
    }

    fun isTripVoucher(): Boolean {
        // Case differences in type are ignored here and in the sibling checks below.
        return type.equals(PaymentMethodEnum.TRIP_VOUCHER.type, true)
    }

    fun isECV(): Boolean {
        return type.equals(PaymentMethodEnum.ECV.type, true)
    }

    fun isISaku(): Boolean {
        return type.equals(PaymentMethodEnum.ISAKU.type, true)
    }

    fun isCorporateCard(): Boolean {
        return type.equals(PaymentMethodEnum.CC_CORPORATE.type, true)
    }

    fun isCorporatePayment(): Boolean {
        return isECV() || isTripVoucher() || isCorporateCard()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isActive is written as a flag followed by 1 or 0, so null, false and true stay distinct
        // after the round trip.
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        parcel.writeString(availabilityConstraints)
        parcel.writeString(description)
        parcel.writeString(logo)
        parcel.writeString(name)
        // position uses the same flag-then-value layout, so null is not confused with 0.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        parcel.writeString(type)

        // The safe call is required because a mutable property cannot be smart-cast after the null
        // check. The flag tells the reader whether LogoUrl data follows.
        if (logoUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logoUrl?.writeToParcel(parcel, flags)
        }

        // Same flag-then-object layout as logoUrl, read back through PaymentInfo.CREATOR.
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info?.writeToParcel(parcel, flags)
        }

        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportedPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): SupportedPaymentMethod {
            // Constructor arguments are read in parameter order, mirroring writeToParcel. For
            // example, isActive = false was written as 1 then 0 and reads back as false.
            return SupportedPaymentMethod(
                    parcel.readInt().let {
                        // it is the presence flag; a second int, when present, carries the
                        // boolean.
                        if (it == 0) null
                        else parcel.readInt() != 0
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else LogoUrl.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().let {
                        if (it == 0) null
                        else PaymentInfo.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SupportedPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
