/*
 * Carries the inputs of a corporate payment-method list screen through an Android Parcel, with
 * hand-written parcelling. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and each nullable object is preceded by an int flag (0 means null).
 * The callback properties are declared in the class body. As a result, they are left out of
 * data-class equality, are never written to the parcel, and return to their defaults after
 * unparcelling.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceType
import java.util.Date

data class CorporatePaymentListParam(
    val initialPaymentMethods: List<PaymentMethod>? = emptyList(),
    var selectedPaymentMethod: PaymentMethod? = null,
    val isCashVisible: Boolean = false,
    val productType: String?,
    val serviceTypeId: Int?,
    val packageCode: String?,
    val fromPage: String = "",
    val minimumBalance: Double = 0.0,
    val pickUpTime: Date?,
    val serviceType: ServiceType? = null,
    val isDialogMode: Boolean = false
) : Parcelable {

    var onItemSelected: ((PaymentMethod) -> Unit) = {}

    var onAddPayment: ((List<PaymentMethod>, String?, Int) -> Unit) = { _, _, _ -> }

    var onUpdatePayment: ((PaymentMethod) -> Unit) = { _ -> }

    var onOpenTnC: (() -> Unit)? = null

    var onOpenContactCenter: (() -> Unit)? = null

    var navigateToOutstandingPayment: (() -> Unit)? = null

    /**
     * Mirrors writeToParcel field by field. For example, a list of two methods is read as flag 1,
     * count 2, then two PaymentMethod records, while a null list is just flag 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() == 0) null
            else mutableListOf<PaymentMethod>().apply {
                this@run.apply {
                    repeat(readInt()) {
                        add(parcelableCreator<PaymentMethod>().createFromParcel(parcel))
                    }
                }
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<PaymentMethod>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0) ServiceType.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The list is written as a presence flag, then its size, then each element, so the
            // reader knows how many records to consume.
            if (initialPaymentMethods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(initialPaymentMethods.size)
                initialPaymentMethods.forEach { it.writeToParcel(parcel, flags) }
            }
            if (selectedPaymentMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A safe call is needed because selectedPaymentMethod is a var, so Kotlin cannot
                // smart-cast it after the null check.
                selectedPaymentMethod?.writeToParcel(parcel, flags)
            }
            writeInt(if (isCashVisible) 1 else 0)
            writeString(productType)
            if (serviceTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceTypeId)
            }
            writeString(packageCode)
            // fromPage is never null, which is why the reader applies !! to this string.
            writeString(fromPage)
            writeDouble(minimumBalance)
            // pickUpTime uses Java serialization, which also writes a null Date.
            writeSerializable(pickUpTime)
            if (serviceType == null) writeInt(0)
            else {
                writeInt(1)
                // This is read back through ServiceType.CREATOR, so both sides must agree on
                // ServiceType's own layout.
                serviceType.writeToParcel(this, flags)
            }
            writeInt(if (isDialogMode) 1 else 0)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorporatePaymentListParam> {
        override fun createFromParcel(parcel: Parcel): CorporatePaymentListParam {
            return CorporatePaymentListParam(parcel)
        }

        /**
         * Used by the framework when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<CorporatePaymentListParam?> {
            return arrayOfNulls(size)
        }
    }
}
