/*
 * Carries an order id, product type, map mode and two navigation flags to the order detail screen
 * as a Parcelable. writeToParcel stores enums by name and booleans as 1 or 0, and CREATOR reads
 * them back in the same order.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.MapsEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

data class OrderDetailParam(
        val orderId: Long,
        val productType: ProductEnum,
        val maps: MapsEnum = MapsEnum.MAPS_DISABLED,
        var hasBackStack: Boolean = true,
        var isSwipeAble: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderId)
        dest.writeString(productType.name)
        dest.writeString(maps.name)
        dest.writeInt(if (hasBackStack) 1 else 0)
        dest.writeInt(if (isSwipeAble) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailParam> {
        override fun createFromParcel(parcel: Parcel): OrderDetailParam {
            // Reads must follow the write order exactly; valueOf throws if a stored name matches
            // no enum constant.
            return OrderDetailParam(
                parcel.readLong(),
                ProductEnum.valueOf(parcel.readString()!!),
                MapsEnum.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderDetailParam?> {
            return arrayOfNulls(size)
        }
    }
}
