/*
 * Holds an order's id, product, addresses, payment method, category and fleet icon as mapped from
 * JSON by Gson, and passes them between components as a Parcelable. The take and get methods turn
 * the raw nullable values into usable ones: the id goes through orZero, the product and category
 * strings are matched against their enums with fallbacks, and the payment name goes through
 * orDash. The parcel stores only the raw strings, so enum matching is redone after each unparcel.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orZero

data class HomeLastOrder(
        @SerializedName("order_id")
        val orderId: Long?,
        @SerializedName("product_type")
        val productType: String?,
        @SerializedName("pickup_address")
        val pickupAddress: String?,
        @SerializedName("dropoff_address")
        val dropOffAddress: String?,
        @SerializedName("payment_method_name")
        val paymentMethodName: String?,
        @SerializedName("category")
        @get:JvmName("getCategoryRaw") val category: String?,
        @SerializedName("fleet_icon")
        val fleetIcon: String?
) : Parcelable {

    fun takeOrderId() = orderId.orZero()

    /**
     * Matches productType against each ProductEnum's id; a null type, or an id no entry has, gives
     * ProductEnum.UNKNOWN.
     */
    fun takeProduct() = productType
            ?.let { productEnum -> ProductEnum.values().find { it.id == productEnum } }
            ?: ProductEnum.UNKNOWN

    /**
     * The raw property's getter is renamed getCategoryRaw because its default JVM name would clash
     * with this method. A null or unmatched category falls back to RENT, so it reads the same as a
     * real RENT value.
     */
    fun getCategory(): CategoryEnum = CategoryEnum.values()
            .find { categoryEnum ->
                category == categoryEnum.value
            }
            ?: CategoryEnum.RENT
    /**
     * Same result as getCategory(), exposed to the JVM under the name category2.
     */
    val category_2: CategoryEnum @JvmName("category2") get() = getCategory()

    fun takePaymentMethodName() = paymentMethodName.orDash()

    // The order id is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    /**
     * Only orderId needs a presence flag, because it is written as a primitive long; writeString
     * already carries null for the strings. Order must match the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }
        parcel.writeString(productType)
        parcel.writeString(pickupAddress)
        parcel.writeString(dropOffAddress)
        parcel.writeString(paymentMethodName)
        parcel.writeString(category)
        parcel.writeString(fleetIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeLastOrder> {
        override fun createFromParcel(parcel: Parcel): HomeLastOrder {
            return HomeLastOrder(parcel)
        }

        override fun newArray(size: Int): Array<HomeLastOrder?> {
            return arrayOfNulls(size)
        }
    }
}
