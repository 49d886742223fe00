/*
 * Holds the data for a modal that chooses a repayment method, and writes its Parcel form by hand.
 * writeToParcel emits the fields in a fixed order: the enum, a presence flag followed by the count
 * and items of the list, a presence flag followed by the selected method, the cash flag as an int,
 * and then a null serializable. createFromParcel reads them back in that same order, so the two
 * methods must change together. Lambdas are not carried across: onItemSelected comes back null and
 * both button callbacks come back as their empty defaults, so callers must reassign them after a
 * restore.
 */
package com.zalnelin.bluebird.ui.pages.modalchooserepayment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import java.io.Serializable

data class ModalChooseRepaymentParam(
    val paymentMethodEnum: PaymentMethodEnum,
    val paymentMethod: List<PaymentMethod>?,
    var selectedPaymentMethod: PaymentMethod? = null,
    val isCashVisible: Boolean = false,
    var onItemSelected: ((PaymentMethod) -> Unit)? = null
) : Parcelable {
    /**
     * These are declared outside the constructor, so writeToParcel skips them and a rebuilt
     * instance starts with this empty lambda.
     */
    var onButtonClicked: () -> Unit = {}
    var onUpdateClicked: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentMethodEnum.writeToParcel(dest, flags)
        dest.apply {
            // Flag 0 means a null list; flag 1 is followed by the size and then each item, so two
            // methods are written as 1, 2, item, item.
            if (paymentMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentMethod.size)
                paymentMethod.forEach {
                    it.writeToParcel(this@apply, flags)
                }
            }
            if (selectedPaymentMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selectedPaymentMethod?.writeToParcel(this@apply, flags)
            }

            // The Boolean is stored as an int and read back as true when nonzero.
            writeInt(if (isCashVisible) 1 else 0)

            // The callback cannot be parcelled; a null placeholder goes last and is read back last.
            writeSerializable(null as Serializable?)
        }
    }

    companion object CREATOR : Parcelable.Creator<ModalChooseRepaymentParam> {
        override fun createFromParcel(parcel: Parcel): ModalChooseRepaymentParam {
            val enum = PaymentMethodEnum.CREATOR.createFromParcel(parcel)
            var list: ArrayList<PaymentMethod>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(parcelableCreator<PaymentMethod>().createFromParcel(parcel))
                }
            }

            var selectedPaymentMethod: PaymentMethod? = null
            if (parcel.readInt() != 0) {
                selectedPaymentMethod = parcelableCreator<PaymentMethod>().createFromParcel(parcel)
            }

            val isCashVisible = parcel.readInt() != 0

            @Suppress("UNCHECKED_CAST")
            return ModalChooseRepaymentParam(
                enum,
                list,
                selectedPaymentMethod,
                isCashVisible,
                parcel.readSerializable() as ((PaymentMethod) -> Unit)?
            )
        }

        override fun newArray(size: Int): Array<ModalChooseRepaymentParam?> {
            return arrayOfNulls(size)
        }
    }

}
