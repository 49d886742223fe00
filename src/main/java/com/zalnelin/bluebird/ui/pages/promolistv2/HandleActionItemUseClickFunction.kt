/*
 * Adapts the fragment's handleActionItemUseClick to a one-argument function, forwarding each
 * PromoV2 it receives unchanged.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import com.zalnelin.bluebird.data.promo.models.PromoV2

internal class HandleActionItemUseClickFunction(private val thisFragment: PromoListV2Fragment) :
    Function1<PromoV2, Unit> {
    override fun invoke(promo: PromoV2) {
        thisFragment.handleActionItemUseClick(promo)
    }
}
