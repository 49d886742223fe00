/*
 * Holds a mutable, all-nullable snapshot of an order's payment and trip status so Android can pass
 * it between components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * the private Parcel constructor reads them back in that same order, so the two must change
 * together. The companion CREATOR is what the platform calls to rebuild instances from a Parcel.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable

class OrderState(
    var epayFlag: String?,
    var finalEpay: String?,
    var orderId: Long?,
    var orderState: Long?,
    var passcode: String?,
    var passcodeFail: String?,
    var paymentMethod: String?,
    var isTripEnded: Boolean?,
    var insufficientBalance: Boolean?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderState> = Creator()
    }

    class Creator : Parcelable.Creator<OrderState> {
        override fun createFromParcel(source: Parcel): OrderState = OrderState(source)
        override fun newArray(size: Int): Array<OrderState?> = arrayOfNulls(size)
    }

    // Nullable values are preceded by a presence flag: 0 means null, 1 means a value follows.
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents(): Int = 0

    /**
     * writeString records null on its own, so only the Long and Boolean fields need the explicit
     * presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(epayFlag)
        dest.writeString(finalEpay)
        val orderId = this.orderId
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        val orderState = this.orderState
        if (orderState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderState)
        }
        dest.writeString(passcode)
        dest.writeString(passcodeFail)
        dest.writeString(paymentMethod)
        val isTripEnded = this.isTripEnded
        if (isTripEnded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean is stored as an Int, 1 for true and 0 for false, so a non-null false takes
            // two Ints, 1 then 0, while null takes a single 0.
            dest.writeInt(if (isTripEnded) 1 else 0)
        }
        val insufficientBalance = this.insufficientBalance
        if (insufficientBalance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (insufficientBalance) 1 else 0)
        }
    }
}
