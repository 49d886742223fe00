/*
 * Draws a vertical scrollbar over a lazy list after the list content itself is drawn. The thumb's
 * size and position come from item counts and the first visible index, not from pixel scroll
 * offsets. The thumb fades in while a scroll is in progress and fades out once it stops, while the
 * optional track stays at full opacity.
 */
package com.belnolin.my.rent.ui.upsellform.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belnolin.my.ui.theme.primary300

@Composable
fun Modifier.scrollbar(
    state: LazyListState,
    width: Dp = 4.dp,
    barColor: Color = primary300,
    trackColor: Color? = null,
    endPadding: Dp = 4.dp
): Modifier {

    // Reading this scroll state during composition makes the modifier recompose each time
    // scrolling starts or stops, which retargets the fade.
    val isDragging = state.isScrollInProgress
    // Fades in over 150 ms when a scroll begins and fades out over 500 ms after it ends.
    val alpha by animateFloatAsState(
        targetValue = if (isDragging) 1f else 0f,
        animationSpec = tween(
            durationMillis = if (isDragging) 150 else 500
        ), label = "ScrollbarAlpha"
    )

    return drawWithContent {
        drawContent()

        val firstVisibleItemIndex = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index

        // The bar is drawn only when some items are off screen, and an empty list yields a null
        // index, which skips drawing.
        if (state.layoutInfo.totalItemsCount > state.layoutInfo.visibleItemsInfo.size && firstVisibleItemIndex != null) {

            val scrollableArea = size.height
            // Each item gets an equal slice of the height, whatever its real size. For example,
            // with a 1000 px height and 20 items, each slice is 50 px, so a first visible index of
            // 4 gives a 200 px offset and 5 visible items give a 250 px thumb.
            val itemHeight = scrollableArea / state.layoutInfo.totalItemsCount
            val yOffset = itemHeight * firstVisibleItemIndex
            val scrollbarSize = itemHeight * state.layoutInfo.visibleItemsInfo.size

            // The track is drawn before the thumb so the thumb sits on top of it, and the track is
            // given no alpha so it never fades.
            trackColor?.let {
                drawRoundRect(
                    color = it,
                    topLeft = Offset(
                        size.width - width.toPx() - endPadding.toPx(),
                        0f
                    ), // Position at the end
                    size = Size(width.toPx(), scrollableArea),
                    cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx()),
                )
            }

            drawRoundRect(
                color = barColor,
                topLeft = Offset(
                    size.width - width.toPx() - endPadding.toPx(),
                    yOffset
                ), // Position at the end
                size = Size(width.toPx(), scrollbarSize),
                cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx()),
                alpha = alpha
            )
        }
    }
}
