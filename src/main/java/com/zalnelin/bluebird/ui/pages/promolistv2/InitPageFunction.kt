/*
 * Wraps the fragment's initPage call as a no-argument function object.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

internal class InitPageFunction(private val thisFragment: PromoListV2Fragment) :
    Function0<Unit> {
    override fun invoke() {
        thisFragment.initPage()
    }
}
