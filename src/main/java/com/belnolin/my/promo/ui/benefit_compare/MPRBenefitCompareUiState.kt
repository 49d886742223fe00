/*
 * Holds one immutable snapshot of the benefit compare sheet; every field has a default, so a
 * no-argument instance is a valid empty starting state.
 */
package com.belnolin.my.promo.ui.benefit_compare

import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetHeader
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareDescriptionWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionWidget

/**
 * The header always has a value, but the three widget fields stay null until a body is applied, so
 * consumers must handle them being absent.
 */
data class MPRBenefitCompareUiState(
    val header: MPRBenefitCompareSheetHeader = MPRBenefitCompareSheetHeader(),
    val compareSection: MPRCompareSectionWidget? = null,
    val description: MPRCompareDescriptionWidget? = null,
    val actionButtons: MPRCompareActionButtonsWidget? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
