/*
 * Function object that passes a PromotionCodeWithValidation, which may be null, unchanged to the
 * fragment's handlePromoCodeValidation with no checks.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation

internal class PromoCodeValidationCallback(private val receiver: EasyRideFragment) : (PromotionCodeWithValidation?) -> Unit {
    override fun invoke(p1: PromotionCodeWithValidation?) {
        receiver.handlePromoCodeValidation(p1)
    }

}
