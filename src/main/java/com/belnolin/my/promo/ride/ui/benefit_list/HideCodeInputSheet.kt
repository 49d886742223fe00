/*
 * Suspends until the benefit-code sheet's SheetState finishes hiding it.
 */
package com.belnolin.my.promo.ride.ui.benefit_list

import androidx.compose.material3.SheetState

/** Hides the benefit-code sheet. */
private suspend fun hideCodeInputSheet(codeInputSheetState: SheetState) {
    codeInputSheetState.hide()
}
