package com.belnolin.my.foundation.components.composite

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belnolin.my.ui.theme.Spacing

/**
 * Draws one dashed line along the top edge across the full width. The interval array alternates a
 * dash of dashLength and a gap of dashGap from phase 0, so 8 and 4 repeat every 12 dp.
 */
@Composable
fun DashedHorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.LightGray,
    strokeWidth: Dp = 1.dp,
    dashLength: Dp = Spacing.medium,
    dashGap: Dp = Spacing.small
) {
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp) // A nominal height is required for the Canvas to be drawn.
    ) {
        // Dp values are converted to pixels for the current density.
        drawLine(
            color = color,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            strokeWidth = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(dashLength.toPx(), dashGap.toPx()), 0f
            )
        )
    }
}
