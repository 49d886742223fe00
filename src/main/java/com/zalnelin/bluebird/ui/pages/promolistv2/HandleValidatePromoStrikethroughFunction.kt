/*
 * Adapts the fragment's handleValidatePromoStrikethrough to a Function1 that takes a
 * PromotionDiscountResponse and forwards it unchanged, holding no state beyond the fragment.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import com.zalnelin.bluebird.data.promo.response.PromotionDiscountResponse

internal class HandleValidatePromoStrikethroughFunction(private val thisFragment: PromoListV2Fragment) :
    Function1<PromotionDiscountResponse, Unit> {
    override fun invoke(response: PromotionDiscountResponse) {
        thisFragment.handleValidatePromoStrikethrough(response)
    }
}
