package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.runtime.Composable
import com.belnolin.my.promo.common.ui.benefit_list.components.BenefitCardsShimmer
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListShimmerWidget

/**
 * Loading placeholder of the promo benefit list, drawn like the ride list's.
 */
@Composable
fun MPRBenefitListShimmer(config: MPRBenefitListShimmerWidget) {
    BenefitCardsShimmer(config.ui.itemCount)
}
