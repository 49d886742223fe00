/*
 * Carries the text, discount details, optional new promo, change flags and payment methods that
 * the promo-compare modal needs. @Parcelize generates parcelling for the constructor properties
 * only.
 */
package com.zalnelin.bluebird.ui.pages.modalpromocompare

import android.os.Parcelable
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.response.PromotionDiscountDetail
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalPromoCompareParam(
        val title: String,
        val description: String,
        var currentDiscount: PromotionDiscountDetail?,
        var newDiscount: PromotionDiscountDetail?,
        var newPromo: PromoV2?,
        val isPromoChange: Boolean,
        val isPaymentChange: Boolean,
        val isServiceTypeChange: Boolean,
        val isDiscard: Boolean,
        val paymentTypeList: List<PaymentMethod>
) : Parcelable {
    /**
     * Not parcelled: after fromBundle rebuilds the object, this is the no-op default until a
     * caller assigns it again.
     */
    @IgnoredOnParcel
    var onApplyNewPromo: () -> Unit = {}
}
