/*
 * Suspends until the given sheet state has hidden its sheet.
 */
package com.belnolin.my.promo.ui.benefit_list

import androidx.compose.material3.SheetState

internal suspend fun hideCodeInputSheet(codeInputSheetState: SheetState) {
    codeInputSheetState.hide()
}
