/*
 * Draws an upgrade offer as a gradient badge that overlaps the top edge of a bordered card, with a
 * small triangle below the badge's left end. The card holds a description text and the vehicle
 * info widget. The badge text, description and vehicle info all come from `widget.ui`. The overlap
 * and layering come from padding and zIndex only, not from layout constraints.
 */
package com.belnolin.my.rent.ui.upsell.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellUpgradeCardWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.blueLabel
import com.belnolin.my.ui.theme.blueTriangle
import com.belnolin.my.ui.theme.cyanBlue
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary500

@Composable
fun MRTUpsellUpgradeCardWidget(
    widget: MRTUpsellUpgradeCardWidget,
    modifier: Modifier = Modifier
) {
    // No child gets constraints, so both boxes sit at the top start corner. Their vertical offset
    // comes only from their top padding.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // This box has the default zIndex 0, and the card box below uses -1, so the badge is drawn
        // over the card's top edge.
        Box {
            // Triangle Background
            Canvas(
                modifier = Modifier
                    .padding(start = 8.dp, top = 26.dp)
                    .size(8.dp)
                    .zIndex(-1f)
            ) {
                // The canvas spans 8dp to 16dp horizontally and 26dp to 34dp vertically. That is
                // just below the badge's left end, between the badge start (8dp) and the card
                // start (16dp). The path fills the upper-right half of that square, with its right
                // angle at the top right.
                val path = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    close()
                }
                // The canvas zIndex of -1 draws this triangle beneath the badge box in the same
                // parent.
                drawPath(path, blueTriangle)
            }

            // Badge Container
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(26.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(cyanBlue, blueLabel)
                        ),
                        shape = RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 2.dp,
                            bottomEnd = 14.dp
                        )
                    )
            ) {
                // The 8dp horizontal padding keeps the text clear of the badge's rounded corners.
                // CenterStart centres the text vertically in the fixed 26dp height.
                MUITextBold(
                    text = widget.ui.badgeText,
                    color = backgroundLight,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterStart)
                )
            }
        }

        // Card Container
        Box(
            modifier = Modifier
                .zIndex(-1f)
                .padding(top = 12.dp)
        ) {
            // Horizontal padding of 16dp puts the card edge 8dp inside the badge start, so the
            // badge sticks out on the left. The 12dp top offset means the 26dp badge covers the
            // card's top 14dp.
            Card(
                colors = CardDefaults.cardColors(containerColor = backgroundLight),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, primary500),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    MUITextNormal(
                        text = widget.ui.description,
                        color = graySubtitle,
                        fontSize = 14.sp,
                        lineHeight = 21.sp
                    )

                    // The vehicle info sits below the description, 8dp apart because of the
                    // column's spacedBy.
                    MRTUpsellVehicleInfoWidget(widget.ui.vehicleInfo)
                }
            }
        }
    }
}
