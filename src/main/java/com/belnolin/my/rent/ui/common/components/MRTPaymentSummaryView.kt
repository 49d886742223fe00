/*
 * Renders a collapsible payment summary card, or a gray shimmer placeholder while loading. Header
 * and fare lines come from widget.ui, and visibility and expansion come from widget.data. The view
 * never changes its own expansion: tapping the details row only calls onToggle, so the caller must
 * supply a widget whose data.isExpanded is flipped. Each fare line is drawn by PaymentFareItemRow,
 * which reports taps on its info icon back through onFareItemSelected with that item's data id.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryItemWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.ui.components.MUIOutlinedCard
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.primary500

/**
 * The modifier is applied only to the outer Surface or card; inner layouts start from a fresh
 * Modifier so caller padding or size is not repeated inside.
 */
@Composable
fun MRTPaymentSummaryView(
    widget            : MRTPaymentSummaryWidget,
    shimmerWidget     : MRTShimmerWidget? = null,
    onToggle          : () -> Unit,
    onFareItemSelected: (String) -> Unit = {},
    modifier          : Modifier = Modifier,
) {
    // A non-null shimmerWidget takes priority over everything else: widget is not read at all and
    // no card is drawn, whatever its visibility flag says.
    if (shimmerWidget != null) {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(Spacing.medium)
                .height(100.dp),
            shape = RoundedCornerShape(8.dp),
            color = grayLight,
        ) {
            MRTShimmer()
        }
        // The early return keeps the loading branch from also emitting the real card in the same
        // composition.
        return
    }

    val ui        = widget.ui
    val data      = widget.data
    val isVisible = data.isVisible
    val expanded  = data.isExpanded

    // Animates the arrow between 0 and 180 degrees, so a collapsed card points down and an
    // expanded one points up. It is called before the visibility check, so the animation state
    // stays in the composition while the card is hidden.
    val iconRotation by animateFloatAsState(
        targetValue    = if (expanded) 180f else 0f,
        label          = "rotate"
    )

    // When data.isVisible is false, nothing is emitted, not even the outer padding.
    if (!isVisible) return

    // Elevation is set to zero, so the card is set apart from its surroundings by its outline
    // alone.
    MUIOutlinedCard(
        modifier = modifier.padding(Spacing.medium),
        elevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp,
    )
    ) {

        Column(
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The header icon is optional; when it is null, neither the icon nor its 8dp
                    // gap is added, and the title starts at the left edge.
                    ui.headerIcon?.let { icon ->
                        PaymentMethodIcon(icon)
                        // Space between icon and text
                        Spacer(Modifier.width(8.dp))
                    }
                    MUITextMedium(
                        text = ui.headerTitle,
                        fontSize = 16.sp,
                        color = graySubtitle,
                        lineHeight = 24.sp,
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {

                    // Original price (strike-through) if available
                    ui.totalStrikeThrough?.let {
                        // An empty strike-through string is treated like null, so no empty
                        // line-through text takes up space above the total.
                        if (it.isNotEmpty()) {

                                MUITextNormal(
                                    text = it,
                                    fontSize = 12.sp,
                                    color = grayBodyText,
                                    textDecoration = TextDecoration.LineThrough,
                                )

                        }
                    }

                    // Total amount in gray
                    MUITextBold(
                        text = ui.totalAmount,
                        fontSize = 16.sp,
                        color = graySubtitle,
                        lineHeight = 24.sp,
                    )
                }
            }

            // Equal 8dp gaps on both sides of the divider separate the totals header from the
            // details toggle row.
            Spacer(Modifier.height(8.dp))
            HorizontalDivider(color = grayLight)
            Spacer(Modifier.height(8.dp))

            // The whole row is the tap target, not only the arrow, and each tap just forwards to
            // onToggle.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onToggle() },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MUITextNormal(
                    text = ui.paymentDetailsLabel,
                    fontSize = 14.sp,
                    color = grayBodyText,
                    lineHeight = 21.sp
                )
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "Expand details",
                    tint = graySubtitle,
                    modifier = Modifier.rotate(iconRotation),

                )
            }

            // Fare lines are shown only while data.isExpanded is true; changes animate in and out
            // instead of jumping.
            AnimatedVisibility(
                visible = expanded
            ) {

                Column(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Rows follow the order of ui.fareItems. An empty list leaves only the 8dp top
                    // padding in the expanded area.
                    ui.fareItems.forEach { fareItem ->

                        PaymentFareItemRow(
                            fareItem = fareItem,
                            onClick = {
                                onFareItemSelected(fareItem.data.id)
                            },
                        )

                        // The 4dp gap is added after every row, including the last one.
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                }
            }
        }
    }
}

/**
 * Draws a text badge in place of an image: the string is upper-cased and cut to at most four
 * characters, so "mastercard" shows as "MAST" and "visa" as "VISA", in 8sp text inside a 32dp box
 * with 2dp padding.
 */
@Composable
fun PaymentMethodIcon(
    iconText: String
) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .padding(2.dp),
        contentAlignment = Alignment.Center
    ) {
        MUITextBold(
            // Small but visible
            text = iconText.uppercase().take(4),
            fontSize = 8.sp,
            color = primary500
        )
    }
}
/**
 * Lays out one fare line with the title on the left and the amounts on the right. onClick is
 * attached only to the info icon, so an item whose hasInfoIcon is false can never call it, and
 * therefore never reaches onFareItemSelected.
 */
@Composable
fun PaymentFareItemRow(
    fareItem: MRTPaymentSummaryItemWidget,
    onClick : () -> Unit
) {
    // Read into a local so that the null-or-empty check below smart-casts it to a non-null String
    // for the text call.
    val strikeThroughAmount = fareItem.ui.strikeThroughAmount

    // The left part takes weight 1, so it fills the leftover width and pushes the amounts to the
    // right edge even when the title is short.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Left side: title with optional info icon
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MUITextNormal(
                text = fareItem.ui.title,
                fontSize = 16.sp,
                color = grayBodyText,
                lineHeight = 24.sp
            )

            // Clickable info icon
            if (fareItem.ui.hasInfoIcon) {
                // Spacer and icon appear together only when hasInfoIcon is true, so a title
                // without an icon gets no trailing gap.
                Spacer(Modifier.width(8.dp))
                // The tap target is the 16dp icon itself, not the whole row.
                Icon(
                    painter = painterResource(R.drawable.ic_blue_info),
                    contentDescription = "Info",
                    tint = primary500,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { onClick() }
                )
            }
        }

        // Right side: Strike-through amount + Regular amount
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Handle strike-through amount BEFORE the regular amount
            if (!strikeThroughAmount.isNullOrEmpty()) {
                // Both null and empty skip the old price and its 4dp spacer, leaving only the
                // current amount at the end.
                MUITextNormal(
                    text = strikeThroughAmount,
                    fontSize = 16.sp,
                    color = grayBodyText,
                    textDecoration = TextDecoration.LineThrough,
                    lineHeight = 24.sp,
                )

                // Spacer between strikethrough and regular price
                Spacer(modifier = Modifier.width(4.dp))
            }

            // Regular amount at the end
            MUITextMedium(
                text = fareItem.ui.amount,
                fontSize = 16.sp,
                color = graySubtitle,
                lineHeight = 24.sp
            )
        }
    }
}
