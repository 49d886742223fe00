/*
 * Function object that passes a nullable promo string to handlePromoCode.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class PromoCodeCallback(private val receiver: EasyRideFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        receiver.handlePromoCode(p1)
    }

}
