/*
 * A Parcelable that carries a list of PromoV2 vouchers. writeToParcel writes the count, then each
 * item in order, and Creator reads them back the same way.
 */
package com.zalnelin.bluebird.ui.widgets.promov2voucher

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.promo.models.PromoV2

data class PromoV2VoucherWidgetParam(
    val items: List<PromoV2> = listOf()
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator: Parcelable.Creator<PromoV2VoucherWidgetParam> {
        override fun createFromParcel(parcel: Parcel): PromoV2VoucherWidgetParam {
            // Reads the count first, then one PromoV2 per index, so this order must match
            // writeToParcel.
            val items = (0 until parcel.readInt()).map {
                PromoV2.CREATOR.createFromParcel(parcel)
            }

            return PromoV2VoucherWidgetParam(items)
        }

        override fun newArray(size: Int): Array<PromoV2VoucherWidgetParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoV2VoucherWidgetParam> = Creator()
    }

}
