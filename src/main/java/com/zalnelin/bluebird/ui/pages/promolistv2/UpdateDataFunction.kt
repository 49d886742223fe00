/*
 * Passes each list of PromoV2 straight to the fragment's updateData, exposing that method as a
 * Function1 callback.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import com.zalnelin.bluebird.data.promo.models.PromoV2

internal class UpdateDataFunction(private val thisFragment: PromoListV2Fragment) :
    Function1<List<PromoV2>, Unit> {
    override fun invoke(promos: List<PromoV2>) {
        thisFragment.updateData(promos)
    }
}
