/*
 * Supplies the column content of the anchored "See details" card. It draws one full-width row with
 * the ui's seeDetailsLabel at the start and a right arrow at the end, both tinted graySubtitle. A
 * tap anywhere on the row calls onSeeDetailsClick. The label text comes from ui, so it can change
 * with the widget data, while the icon and styling are fixed here.
 */
package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidgetUI
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.graySubtitle

/**
 * Clickable "See details" row at the bottom of the card.
 */
internal class RentalAreaMapSeeDetailsContent(
    private val onSeeDetailsClick: () -> Unit,
    private val ui: MRTFormDailyRentalAreaMapWidgetUI,
) : @Composable (ColumnScope) -> Unit {
    /**
     * The column scope is received to match the Card content signature.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Content of the anchored card
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onSeeDetailsClick)
                .padding(
                    start = Spacing.medium,
                    end = Spacing.medium,
                    top = Spacing.extraLarge,
                    bottom = 12.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Font size and line height are fixed at 16.sp and 24.sp rather than coming from a
            // text style.
            MUITextMedium(
                text = ui.seeDetailsLabel,
                color = graySubtitle,
                fontSize = 16.sp,
                lineHeight = 24.sp,
            )
            // SpaceBetween pushes this 20.dp icon to the row's far end, opposite the label. Its
            // content description is a fixed English string, independent of seeDetailsLabel.
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = "See details",
                tint = graySubtitle,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
