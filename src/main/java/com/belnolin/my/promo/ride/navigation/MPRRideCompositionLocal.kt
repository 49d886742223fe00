/*
 * Carries an optional benefit-list page request through the composition, and reads as null where
 * no provider sets one.
 */
package com.belnolin.my.promo.ride.navigation

import androidx.compose.runtime.compositionLocalOf
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest

val LocalMPRRideBenefitRequest = compositionLocalOf<MPRRideBenefitListPageRequest?> {
    null
}
