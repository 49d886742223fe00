/*
 * Holds an immutable snapshot of the benefit list screen as one data class, changed by copying.
 */
package com.belnolin.my.promo.ui.benefit_list

import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListEmptyWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListShimmerWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRPromoBannerWidget

data class MPRBenefitListUiState(
    val toolbarTitle: String = "Promo",

    val isLoading: Boolean = false,
    val errorMessage: String? = null,

    val empty: MPRBenefitListEmptyWidget? = null,
    val promoBanner: MPRPromoBannerWidget? = null,
    val shimmer: MPRBenefitListShimmerWidget? = null,
    val activeBenefit: MPRActiveBenefitWidget? = null,
    val benefits: List<MPRBenefitListItemWidget> = emptyList(),
)
