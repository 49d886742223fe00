/*
 * Adapts handlePromoNativeDisplay to a Function1 over NativeDisplayUnit lists; each list, empty or
 * not, is passed through unchanged.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit

internal class HandlePromoNativeDisplayFunction(private val thisFragment: PromoListV2Fragment) :
    Function1<List<NativeDisplayUnit>, Unit> {
    override fun invoke(nativeDisplayUnits: List<NativeDisplayUnit>) {
        thisFragment.handlePromoNativeDisplay(nativeDisplayUnits)
    }
}
