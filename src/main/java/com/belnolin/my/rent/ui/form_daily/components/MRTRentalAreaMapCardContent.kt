/*
 * Fills a column-scoped map card by passing the whole ui model to MapImageWithLegends, adding no
 * layout of its own.
 */
package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidgetUI

/**
 * Contents for Map card.
 */
@Composable
internal fun ColumnScope.MRTRentalAreaMapCardContent(
    ui: MRTFormDailyRentalAreaMapWidgetUI,
) {
    MapImageWithLegends(ui)
}
