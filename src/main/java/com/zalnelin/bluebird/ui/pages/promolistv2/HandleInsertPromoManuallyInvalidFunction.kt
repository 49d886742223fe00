/*
 * Wraps the fragment's handleInsertPromoManuallyInvalid call as a no-argument function object.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

internal class HandleInsertPromoManuallyInvalidFunction(private val thisFragment: PromoListV2Fragment) :
    Function0<Unit> {
    override fun invoke() {
        thisFragment.handleInsertPromoManuallyInvalid()
    }
}
