/*
 * Carries the choices made before an order confirmation screen and writes them into an Android
 * Parcel by hand, so the object can be passed between screens. The secondary constructor reads the
 * fields back in exactly the order writeToParcel writes them, and CREATOR hands each parcel to
 * that constructor. Each nullable non-string field is preceded by an int flag: 0 means null, 1
 * means a value follows.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

data class OrderConfirmationParam(
    val category: CategoryEnum,
    var fromPage: String = "",
    var serviceTypeIdSelected: Int? = null,
    var paymentTypeSelected: PaymentMethod? = null,
    var paymentTypeSupported: String? = null,
    var paymentTypeList: List<PaymentMethod>? = null,
    var categoryEnum: CategoryEnum? = null,
    var fleetListHashing: String? = null,
    var carType: String? = null,
    var rentHour: Int? = null,
    var isUpsell: Boolean = false
) : Parcelable {
    /**
     * This is not written to the parcel, so an instance rebuilt from a parcel gets this empty
     * lambda from its initializer.
     */
    val onButtonClicked: () -> Unit = {

    }

    /**
     * Any change to the field order or flags here must be mirrored in writeToParcel, or every
     * later field reads the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        CategoryEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<PaymentMethod>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<PaymentMethod>().apply {
            // This count is written by writeToParcel after the presence flag; for a list of two
            // methods the parcel holds 1, 2, then both entries.
            val length = parcel.readInt()
            var counter = 0
            while (counter < length) {
                add(parcelableCreator<PaymentMethod>().createFromParcel(parcel)!!)
                counter++
            }
        },
        if (parcel.readInt() == 0) null else CategoryEnum.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category.name)
        parcel.writeString(fromPage)
        // For example, a value of 5 writes 1 then 5, while null writes only 0, which the reading
        // side checks before it reads a value.
        if (serviceTypeIdSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTypeIdSelected!!)
        }
        if (paymentTypeSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentTypeSelected?.writeToParcel(parcel, flags)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(paymentTypeSupported)
        if (paymentTypeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentTypeList?.size!!)
            paymentTypeList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (categoryEnum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel by name and are restored with valueOf, so a renamed constant would fail
            // to read back.
            parcel.writeString(categoryEnum?.name)
        }
        parcel.writeString(fleetListHashing)
        parcel.writeString(carType)
        if (rentHour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rentHour!!)
        }
        parcel.writeInt(if (isUpsell) 1 else 0)
    }

    override fun describeContents(): Int {
        // Returning 0 reports that the contents hold no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderConfirmationParam> {
        override fun createFromParcel(parcel: Parcel): OrderConfirmationParam {
            return OrderConfirmationParam(parcel)
        }

        override fun newArray(size: Int): Array<OrderConfirmationParam?> {
            return arrayOfNulls(size)
        }
    }
}
