/*
 * Forwards a nullable PromoV2 to handleValidatePromo; a null promo is passed on as is, not
 * filtered here.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import com.zalnelin.bluebird.data.promo.models.PromoV2

internal class HandleValidatePromoFunction(private val thisFragment: PromoListV2Fragment) :
    Function1<PromoV2?, Unit> {
    override fun invoke(promo: PromoV2?) {
        thisFragment.handleValidatePromo(promo)
    }
}
