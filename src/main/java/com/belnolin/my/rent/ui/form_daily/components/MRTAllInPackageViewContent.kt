/*
 * Draws a selectable package card with a yellow gradient badge over its top-left corner. The
 * ConstraintLayout sets no constraints on its children, so the badge box and the card box both
 * start at its top-left and overlap. The badge text comes from ui, and data.isSelected sets the
 * card's fill and border. The card body is drawn by MRTAllInPackageCardContent, which receives
 * onSelected. A tap anywhere on the card calls onLearnMoreClick. The caller's modifier is applied
 * three times: to the outer card box, to the card and to the card content.
 */
package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAllInPackageWidgetData
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyAllInPackageWidgetUI
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.gradientYellowDark
import com.belnolin.my.ui.theme.gradientYellowLight
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.primary500
import com.belnolin.my.ui.theme.raisinBlack

/**
 * Content for the all-in package widget: a badge above a selectable card.
 */
@Composable
internal fun MRTAllInPackageViewContent(
    ui: MRTFormDailyAllInPackageWidgetUI,
    data: MRTFormDailyAllInPackageWidgetData,
    modifier: Modifier = Modifier,
    onSelected: () -> Unit = {},
    onLearnMoreClick: () -> Unit = {},
) {

    ConstraintLayout {


        /**
         Badge with label
         */
        Box(
            modifier = Modifier.padding(top = 6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 8dp square starts 18dp down, just below the 18dp-high label, and zIndex -1 draws
            // it behind the label within this box.
            Canvas(
                modifier =
                Modifier
                    .padding(start = 2.dp, top = 18.dp)
                    .size(8.dp)
                    .zIndex(-1f)
            ) {
                val linePath = Path()

                // The path starts at the bottom-right corner and curves to the top-right corner,
                // with both control points on the left edge. On an 8dp square it runs from (8dp,
                // 8dp) to (8dp, 0), bowing left into a curl under the label's start.
                linePath.moveTo(size.width, size.height)
                linePath.cubicTo(
                    0f,
                    size.height,
                    0f,
                    0f,
                    size.width,
                    0f,
                )
                // The default Stroke draws only the curve's outline and leaves the shape unfilled.
                drawPath(path = linePath, color = Color.Black, style = Stroke())
            }

            // The label is 18dp tall, with a gradient running from dark to light yellow left to
            // right. The 14dp bottom-end radius rounds its lower right, and the unset bottom-start
            // corner stays square.
            Box(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .height(18.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                gradientYellowDark,
                                gradientYellowLight
                            )
                        ),
                        shape = RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 2.dp,
                            bottomEnd = 14.dp
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The text is centred vertically in the 18dp strip, with 8dp of padding on each
                // side.
                MUITextMedium(
                    text = ui.badgeLabel,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterStart),
                    color = raisinBlack,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }
        }

        /**
         Card
         */
        Box(
            modifier = modifier
                .zIndex(-1f)
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // When selected, the card gets a primary100 fill and a 2dp primary500 border.
            // Otherwise it has a white fill and a 1dp grayLight border.
            Card(
                modifier = modifier.fillMaxWidth().clickable { onLearnMoreClick() },
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (data.isSelected) primary100 else Color.White
                ),
                border = BorderStroke(
                    width = if (data.isSelected) 2.dp else 1.dp,
                    color = if (data.isSelected) primary500 else grayLight
                )
            ) {
                // Selection is handled only through onSelected passed to the content, while a tap
                // on the card itself calls onLearnMoreClick.
                MRTAllInPackageCardContent(
                    data = data,
                    onSelected = onSelected,
                    modifier = modifier
                )
            }
        }
    }
}
