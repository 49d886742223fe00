/*
 * Lists payment method categories, each with a category string and a distinct sort order from 0 to
 * 5. The enum is Parcelable by writing only the constant's name and reading it back through
 * valueOf, so reading a parcel needs a name that still exists as a constant.
 */
package com.zalnelin.bluebird.utils.constant.type

import android.os.Parcel
import android.os.Parcelable

enum class PaymentMethodCategoryEnum(val category: String, val order: Int) : Parcelable {
    /**
     * CASH has an empty category string.
     */
    CASH("", 0),
    CC("credit_card", 1),
    COMPANY_VOUCHER("company_voucher", 2),
    /**
     * Shares its category string with COMPANY_VOUCHER, so only the name or order tells the two
     * apart.
     */
    EVOUCHER("company_voucher", 3),
    EWALLET("ewallet",4),
    UNDEFINED("undefined",5);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<PaymentMethodCategoryEnum> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodCategoryEnum {
            // valueOf throws IllegalArgumentException for a string that matches no constant.
            return PaymentMethodCategoryEnum.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentMethodCategoryEnum?> {
            return arrayOfNulls(size)
        }
    }
}
