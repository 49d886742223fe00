/*
 * Holds one immutable snapshot of everything the benefit list screen renders, as a data class that
 * is updated through copy.
 */
package com.belnolin.my.promo.ride.ui.benefit_list

import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListEmptyWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListShimmerWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRidePromoBannerWidget

/**
 * The defaults form the starting state: the "Promo" title, not loading, no error and no widgets.
 */
data class MPRRideBenefitListUiState(
    val toolbarTitle: String = "Promo",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val empty: MPRRideBenefitListEmptyWidget? = null,
    val promoBanner: MPRRidePromoBannerWidget? = null,
    val shimmer: MPRRideBenefitListShimmerWidget? = null,
    val activeBenefit: MPRRideActiveBenefitWidget? = null,
    val benefits: List<MPRRideBenefitListItemWidget> = emptyList(),
)
