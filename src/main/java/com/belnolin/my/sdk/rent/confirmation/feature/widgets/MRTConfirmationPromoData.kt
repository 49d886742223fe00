/*
 * Bundles the promotion parameters and an applied-promo flag for a confirmation widget and
 * flattens them into a Parcel: writeToParcel emits a count, each parameter's own record, then the
 * flag as an int, and CREATOR reads them back in that order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter

data class MRTConfirmationPromoData(
    val promotionParameters: List<MRTOrderConfirmationPromotionParameter>,
    val hasAppliedPromo: Boolean
) : MRTWidgetData {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count tells the reader how many records follow; two parameters with a promo
            // applied write 2, both records, then 1.
            writeInt(promotionParameters.size)
            promotionParameters.forEach { it.writeToParcel(this, flags) }
            writeInt(if (hasAppliedPromo) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationPromoData> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationPromoData =
                with(parcel) {
                    MRTConfirmationPromoData(
                            readInt().let { count ->
                                ArrayList<MRTOrderConfirmationPromotionParameter>(count).apply {
                                    repeat(count) {
                                        // this@with names the Parcel, since inside apply a plain
                                        // this is the list being filled.
                                        add(MRTOrderConfirmationPromotionParameter.CREATOR.createFromParcel(this@with))
                                    }
                                }
                            },
                            readInt() != 0
                    )
                }

        override fun newArray(size: Int): Array<MRTConfirmationPromoData?> = arrayOfNulls(size)
    }
}
