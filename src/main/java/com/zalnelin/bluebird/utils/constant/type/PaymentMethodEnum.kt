/*
 * Maps each payment type string the gateway uses to a constant that carries its icon, category and
 * display name, and lets the constant travel in a Parcel. Only the constant's name goes into the
 * Parcel, and createFromParcel reads it back with valueOf, so the code that writes a parcel and
 * the code that reads it must share the same constant names. byType goes the other way: it turns a
 * gateway string into a constant and never throws.
 */
package com.zalnelin.bluebird.utils.constant.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

/**
 * The payment methods by the type string the gateway uses for them, with the icon each shows and
 * the category it is listed under.
 */
enum class PaymentMethodEnum(
    val type: String,
    @DrawableRes val drawableId: Int,
    val category: PaymentMethodCategoryEnum,
    @StringRes val nameRes: Int
) : Parcelable {
    /**
     * CASH is the only constant for which isCash returns true.
     */
    CASH("cash", R.drawable.ic_payment_type_cash, PaymentMethodCategoryEnum.CASH, R.string.payment_method_cash),
    /**
     * CC and CC_CORPORATE differ in type string, icon and name, but both sit under category CC, so
     * a list grouped by category shows them together.
     */
    CC("cc", R.drawable.ic_cc, PaymentMethodCategoryEnum.CC, R.string.payment_method_cc),
    CC_CORPORATE("cc_corporate", R.drawable.ic_corporate_card, PaymentMethodCategoryEnum.CC, R.string.payment_method_cc_corporate),
    /**
     * ECV and TRIP_VOUCHER share an icon but not a category.
     */
    ECV("ecv", R.drawable.ic_evoucher, PaymentMethodCategoryEnum.EVOUCHER, R.string.payment_method_ecv),
    TRIP_VOUCHER("trip_voucher", R.drawable.ic_evoucher, PaymentMethodCategoryEnum.COMPANY_VOUCHER, R.string.payment_method_trip_voucher),
    GOPAY("gopay", R.drawable.ic_gopay, PaymentMethodCategoryEnum.EWALLET, R.string.payment_method_gopay),
    OVO("ovo", R.drawable.ic_ovo_horizontal, PaymentMethodCategoryEnum.EWALLET, R.string.payment_method_ovo),
    DANA("dana", R.drawable.ic_dana, PaymentMethodCategoryEnum.EWALLET, R.string.payment_method_dana),
    LINK_AJA("linkaja", R.drawable.ic_linkaja, PaymentMethodCategoryEnum.EWALLET, R.string.payment_method_link_aja),
    SHOPEE_PAY("shopeepay", R.drawable.ic_shopeepay, PaymentMethodCategoryEnum.EWALLET, R.string.payment_method_shopeepay),
    ISAKU("isaku", R.drawable.ic_isaku, PaymentMethodCategoryEnum.EWALLET, R.string.payment_method_isaku),
    /**
     * PAYPRO has category EWALLET but is not in the isEwallet list, so a check by category and a
     * call to isEwallet disagree for it.
     */
    PAYPRO("paypro", R.drawable.bg_default_payment, PaymentMethodCategoryEnum.EWALLET, R.string.payment_method_paypro),
    /**
     * UNDEFINED is the fallback that byType returns for any type string it does not know.
     */
    UNDEFINED("undefined", R.drawable.ic_payment_type_none, PaymentMethodCategoryEnum.UNDEFINED, R.string.payment_method_undefined);

    fun isCash(): Boolean = this == CASH

    /** The e-wallets, which each have their own app (see toAppPackageEnum). */
    fun isEwallet(): Boolean = this in listOf(GOPAY, OVO, DANA, LINK_AJA, SHOPEE_PAY, ISAKU)

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Ignores flags, since a name string is all there is to write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Naming the companion CREATOR lets Android's Parcelable machinery find it as the class's
     * CREATOR. byType compares without regard to case, so "OVO" gives OVO and "paypal" gives
     * UNDEFINED.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMethodEnum> {
        /** The type match ignores case; an unknown type gives UNDEFINED. */
        fun byType(type: String): PaymentMethodEnum =
            values().firstOrNull { it.type.equals(type, true) } ?: UNDEFINED

        /**
         * Throws a NullPointerException if the parcel holds a null string, and an
         * IllegalArgumentException if the name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodEnum =
            valueOf(parcel.readString()!!)

        /**
         * The array comes back filled with nulls.
         */
        override fun newArray(size: Int): Array<PaymentMethodEnum?> = arrayOfNulls(size)
    }
}
