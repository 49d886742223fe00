/*
 * Builds a new mutable category list: ride, rent and delivery always, with shuttle added when the
 * config version check for 6, 18, 0 passes.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDCategory
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class GetCategoryUseCase : MFDBaseUseCase() {

    suspend operator fun invoke(): MutableList<MFDCategory> {

        val categories = mutableListOf(
            MFDCategory("ride", "Ride"),
            MFDCategory("rent", "Rent"),
            MFDCategory("delivery", "Delivery"),
        )

        // Shuttle is appended last, so the order becomes ride, rent, delivery, shuttle; callers
        // may change the returned list freely.
        if (MFD.takeConfig().equalOrMoreThanVersion(6, 18, 0)) {
            categories.add(MFDCategory("shuttle", "Shuttle"))
        }

        return categories
    }
}
