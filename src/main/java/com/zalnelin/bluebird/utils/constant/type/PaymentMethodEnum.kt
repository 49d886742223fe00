package com.zalnelin.bluebird.utils.constant.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.zalnelin.bluebird.R

/**
 * The payment methods by the type string the gateway uses for them, with the icon each shows.
 */
enum class PaymentMethodEnum(val type: String, @DrawableRes val drawableId: Int) : Parcelable {
    CASH("cash", R.drawable.ic_payment_type_cash),
    CC("cc", R.drawable.ic_cc),
    CC_CORPORATE("cc_corporate", R.drawable.ic_corporate_card),
    ECV("ecv", R.drawable.ic_evoucher),
    TRIP_VOUCHER("trip_voucher", R.drawable.ic_evoucher),
    GOPAY("gopay", R.drawable.ic_gopay),
    OVO("ovo", R.drawable.ic_ovo_horizontal),
    DANA("dana", R.drawable.ic_dana),
    LINK_AJA("linkaja", R.drawable.ic_linkaja),
    SHOPEE_PAY("shopeepay", R.drawable.ic_shopeepay),
    ISAKU("isaku", R.drawable.ic_isaku),
    PAYPRO("paypro", R.drawable.bg_default_payment),
    UNDEFINED("undefined", R.drawable.ic_payment_type_none);

    fun isCash(): Boolean = this == CASH

    /** The e-wallets, which each have their own app (see toAppPackageEnum). */
    fun isEwallet(): Boolean = this in listOf(GOPAY, OVO, DANA, LINK_AJA, SHOPEE_PAY, ISAKU)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodEnum> {
        /** The type match ignores case; an unknown type gives UNDEFINED. */
        fun byType(type: String): PaymentMethodEnum =
            values().firstOrNull { it.type.equals(type, true) } ?: UNDEFINED

        override fun createFromParcel(parcel: Parcel): PaymentMethodEnum =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentMethodEnum?> = arrayOfNulls(size)
    }
}
