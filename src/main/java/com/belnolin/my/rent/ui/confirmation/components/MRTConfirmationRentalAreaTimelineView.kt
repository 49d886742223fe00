/*
 * Draws a collapsible rental-area timeline card on the confirmation screen: a header with an
 * optional icon, a title and a right-hand value, an animated section of day rows, and a footer
 * toggle. The timeline composable reads its visibility and expanded flag from widget.data and
 * hands each entry of widget.ui.items to the day-row composable. Expansion state is not kept here:
 * the footer only calls onClick, so the caller must update isExpanded and recompose before the
 * section opens or closes. The colour values at the end are shared by the card's border, header
 * text and footer.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.rent.components.UbuntuMediumText
import com.belnolin.my.rent.components.UbuntuRegularText
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalAreaDayWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationRentalAreaTimelineWidget
import com.belnolin.my.ui.theme.GrayF8F8F8
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.Primary500

/**
 * One day line inside the expanded timeline. SpaceBetween pins the title to the left edge and the
 * icon-plus-text group to the right edge, and Top alignment keeps both pinned to the top when
 * either side wraps.
 */
@Composable
fun MRTConfirmationRentalAreaDayView(
    widget: MRTConfirmationRentalAreaDayWidget,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Title
        UbuntuRegularText(
            text = widget.ui.title,
            color = GraySubtitle,
            fontSize = 12.sp
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {

            // An empty icon string skips the image entirely, so no 20dp slot or 4dp gap is
            // reserved and the right text sits alone.
            if (widget.ui.icon.isNotEmpty()) {
                AsyncImage(
                    model = widget.ui.icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            UbuntuRegularText(
                text = widget.ui.rightText,
                color = GraySubtitle,
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun MRTConfirmationRentalAreaTimelineView(
    widget: MRTConfirmationRentalAreaTimelineWidget,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Returns before emitting anything, so a hidden widget also drops the card's outer padding and
    // leaves no gap in the parent layout.
    if (!widget.data.isVisible) return

    // Zero elevation with a 1dp border gives a flat outlined card instead of a shadowed one.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(1.dp, CardBorderColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon and title are grouped in their own row so the outer SpaceBetween treats
                // them as one item and pushes rightText to the far edge.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (widget.ui.icon.isNotEmpty()) {
                        AsyncImage(
                            model = widget.ui.icon,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    UbuntuMediumText(
                        text = widget.ui.title,
                        color = ValueColor,
                        fontSize = 16.sp
                    )
                }
                // Bold and the same size as the title, so the right-hand value reads as the
                // header's main figure.
                UbuntuBoldText(
                    text = widget.ui.rightText,
                    color = ValueColor,
                    fontSize = 16.sp
                )
            }

            // Timeline Expansion Content
            AnimatedVisibility(
                visible = widget.data.isExpanded,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The 16dp top padding lives inside AnimatedVisibility, so the gap under the
                // header collapses together with the content.
                Card(
                    shape = MaterialTheme.shapes.small,
                    colors = CardDefaults.cardColors(containerColor = GrayF8F8F8),
                    modifier = Modifier.padding(top = 16.dp)
                ) {
                    // Day rows are drawn in list order. An empty items list still shows an empty
                    // grey card when expanded.
                    widget.ui.items.forEach { dayWidget ->
                        MRTConfirmationRentalAreaDayView(widget = dayWidget)
                    }
                }
            }

            // Footer Button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passes the current expanded flag so the ui model supplies the label for that
                // state. The label therefore switches on the same recomposition as the chevron.
                val buttonText = widget.ui.getButtonLabel(widget.data.isExpanded)

                UbuntuMediumText(
                    text = buttonText,
                    color = TimelineTextColor,
                    fontSize = 14.sp
                )
                // Chevron up while expanded, down while collapsed, so it points the way the
                // section will move on the next tap.
                Icon(
                    painter = painterResource(
                        id = if (widget.data.isExpanded) R.drawable.ic_chevron_up else R.drawable.ic_blue_chevron_down
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = TimelineTextColor
                )
            }
        }
    }
}

// Colors
val CardBorderColor = Color(0xFFE5E7EB)
/**
 * Used for both the header title and the right-hand value.
 */
val ValueColor = Color(0xFF111827)
val LabelColor = Color(0xFF6B7280)
val IconColor = Color(0xFF6B7280)
/**
 * Aliases the theme's Primary500, so the footer label and the chevron tint always match.
 */
val TimelineTextColor = Primary500

/**
 * Badge colours come in pairs numbered by area: each *Color is a background and the matching
 * *TextColor is the text drawn on it.
 */
val BadgeArea1Color = Color(0xFFFEF3C7)
val BadgeArea1TextColor = Color(0xFFD97706)

val BadgeArea2Color = Color(0xFFDCFCE7)
val BadgeArea2TextColor = Color(0xFF16A34A)

val BadgeArea0Color = Color(0xFFFEE2E2)
val BadgeArea0TextColor = Color(0xFFDC2626)
