/*
 * Renders a fleet summary widget as a full-width card drawn over a background image, with an
 * optional tappable strip tucked under the card's lower edge. MRTFleetSummaryView reads the
 * widget's ui model once and hands it to FleetSummaryContent for the card body and to
 * WhatsIncludedContent for the strip. The strip is composed only when a click callback is
 * supplied. A ConstraintLayout places the strip relative to the card's bottom edge instead of
 * stacking it below the card.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetUI
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUIOutlinedCard
import com.belnolin.my.ui.theme.Primary100
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.primary500

/**
 * The caller's modifier goes to the inner ConstraintLayout, not the outer Box, so it does not size
 * or pad the background image.
 */
@Composable
fun MRTFleetSummaryView(
    widget: MRTFleetSummaryWidget,
    onWhatsIncludedClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {

    val ui = widget.ui

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {

        // This is composed first so both cards draw on top of it, and its null description makes
        // accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.bg_order_info),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )

        ConstraintLayout(
            modifier = modifier.fillMaxWidth()
        ) {

            // Both references are created on every composition, but card2 is constrained only when
            // onWhatsIncludedClick is non-null.
            val (card1, card2) = createRefs()

            MUIOutlinedCard(
                modifier = Modifier.fillMaxWidth().constrainAs(card1) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                FleetSummaryContent(ui)
            }

            onWhatsIncludedClick?.let { onClick ->
                // Drawn behind the summary card so it peeks out from under its bottom edge
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(card2) {
                            // Both anchors sit on card1's bottom, so the bias offsets the strip
                            // upward by 20% of its own height, for example top = card1.bottom -
                            // 0.2 × 60dp = 12dp of overlap for a 60dp strip.
                            linkTo(top = card1.bottom, bottom = card1.bottom, bias = .2f)
                            start.linkTo(card1.start)
                            end.linkTo(card1.end)
                        }
                        .zIndex(-1f),
                    shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp),
                    colors = CardDefaults.cardColors(containerColor = Primary100),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    WhatsIncludedContent(onClick = onClick, ui = ui)
                }
            }


        }
    }
}

/**
 * The "what's included" strip under the summary card: its title and an arrow, all of it tappable.
 */
@Composable
private fun WhatsIncludedContent(onClick: () -> Unit, ui: MRTFleetSummaryWidgetUI) {
    // The clickable comes before the padding, so the whole padded area is the touch target, and
    // the top padding leaves room for the band hidden under the summary card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = Spacing.medium, end = Spacing.medium, top = Spacing.extraLarge, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MUITextBold(text = ui.whatsIncludedTitle, color = primary500, fontSize = 14.sp, lineHeight = 21.sp)
        // The weighted spacer takes up all the leftover width, which pushes the arrow to the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // The arrow has no description because the title text beside it already carries the
        // meaning.
        Icon(Icons.Filled.KeyboardArrowRight, null, Modifier.size(20.dp), primary500)
    }
}
