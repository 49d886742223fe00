/*
 * Holds one immutable snapshot of the benefit comparison sheet, which the view model replaces
 * through copy. The header always has a value, while the three body sections stay null until a
 * body has been applied.
 */
package com.belnolin.my.promo.ride.ui.benefit_compare

import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetHeader
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareDescriptionWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionWidget

data class MPRRideBenefitCompareUiState(
    val header: MPRRideBenefitCompareSheetHeader = MPRRideBenefitCompareSheetHeader(),
    val compareSection: MPRRideCompareSectionWidget? = null,
    val description: MPRRideCompareDescriptionWidget? = null,
    val actionButtons: MPRRideCompareActionButtonsWidget? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
