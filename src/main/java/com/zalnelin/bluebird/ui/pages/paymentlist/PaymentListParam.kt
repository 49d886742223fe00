/*
 * Carries the payment list page's arguments and writes its Parcelable form by hand. writeToParcel
 * and createFromParcel must keep one field order: initial methods, selected method, cash flag,
 * product type, service type id, source page, minimum balance, pick-up time, service type. The two
 * callback properties sit outside the constructor, so they are never parcelled and come back as
 * no-op defaults after a round trip.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceType
import java.util.Date

@Keep
data class PaymentListParam(
    val initialPaymentMethods: List<PaymentMethod>? = listOf(),
    var selectedPaymentMethod: PaymentMethod? = null,
    val isCashVisible: Boolean = false,
    val productType: String? = null,
    val serviceTypeId: Int? = null,
    val fromPage: String = "",
    val minimumBalance: Double = 0.0,
    val pickUpTime: Date?,
    val serviceType: ServiceType? = null
) : Parcelable {
    var onItemSelected: (PaymentMethod) -> Unit = {}
    var onAddPayment: (List<PaymentMethod>, String?, Int) -> Unit = {_,_,_->}

    companion object CREATOR : Parcelable.Creator<PaymentListParam> {
        override fun createFromParcel(parcel: Parcel): PaymentListParam {
            // A 0 flag means the list was null. Otherwise the next int is the element count. For
            // example, flag 1 and size 2 are followed by two PaymentMethod records.
            val initialPaymentMethods = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PaymentMethod>(size)
                repeat(size) {
                    list.add(parcelableCreator<PaymentMethod>().createFromParcel(parcel))
                }
                list
            }
            // Arguments are read in constructor order, which mirrors the write order, so reading
            // one out of sequence would shift every later value.
            return PaymentListParam(
                initialPaymentMethods,
                if (parcel.readInt() == 0) null else parcelableCreator<PaymentMethod>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else ServiceType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentListParam?> {
            return arrayOfNulls(size)
        }
    }

    // Nullable values are written after a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (initialPaymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the elements so the reader knows how many to create.
            parcel.writeInt(initialPaymentMethods.size)
            for (paymentMethod in initialPaymentMethods) {
                paymentMethod.writeToParcel(parcel, flags)
            }
        }
        val selected = selectedPaymentMethod
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selected.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCashVisible) 1 else 0)
        // Parcel strings carry their own null marker, so productType needs no flag.
        parcel.writeString(productType)
        if (serviceTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTypeId)
        }
        parcel.writeString(fromPage)
        parcel.writeDouble(minimumBalance)
        parcel.writeSerializable(pickUpTime)
        if (serviceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceType.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }
}
