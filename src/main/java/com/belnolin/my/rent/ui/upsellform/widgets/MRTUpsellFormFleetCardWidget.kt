/*
 * Draws one fleet option card for an upsell form with Jetpack Compose. The entry composable
 * branches on widget.data.isCurrentSelection. The current selection gets a non-clickable card on a
 * light rounded background, with a gradient badge and a small triangle beneath it. Any other
 * option gets an outlined card that reacts to taps only when widget.data.available is true. Both
 * paths draw the same FleetCardContent. It checks isCurrentSelection again to add top padding that
 * clears the badge, and checks available to grey out the image and text and to show the
 * unavailability note instead of the price.
 */
package com.belnolin.my.rent.ui.upsellform.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.rent.components.UbuntuMediumText
import com.belnolin.my.rent.components.UbuntuRegularText
import com.belnolin.my.rent.ui.common.components.MRTFleetCapacityView
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormFleetCardWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.cyanBlue
import com.belnolin.my.ui.theme.cyanBlueLight
import com.belnolin.my.ui.theme.gray500
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.primary500
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

@Composable
fun MRTUpsellFormFleetCardWidget(
    widget: MRTUpsellFormFleetCardWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The current-selection branch is never given onClick, so tapping the already selected card
    // does nothing.
    if (widget.data.isCurrentSelection) {
        FleetCardCurrentSelection(
            widget = widget,
            modifier = modifier,
        )
    } else {
        FleetCardOtherSelection(
            widget = widget,
            onClick = onClick,
            modifier = modifier,
        )
    }
}

@Composable
fun FleetCardCurrentSelection(
    widget: MRTUpsellFormFleetCardWidget,
    modifier: Modifier = Modifier,
) {
    // Neither child is given constraints, so both sit at the top-start corner and overlap. The
    // card's box has zIndex(-1f), which makes the badge draw on top of the card's upper-left edge.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = backgroundLight,
                shape = RoundedCornerShape(12.dp),
            ),
    ) {
        // The 6dp top inset moves the badge down, so it overlaps the card instead of sitting flush
        // with the background's top edge.
        Box(
            modifier = Modifier.padding(top = 6.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Small triangle drawn just below the badge
            Canvas(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .size(8.dp)
                    .zIndex(-1f),
            ) {
                // The path runs from the top-left to the top-right to the bottom-right corner and
                // then closes. That fills the upper-right half of the 8dp square as a right
                // triangle. Its 18dp top padding equals the badge height, so the triangle starts
                // right at the badge's bottom edge and sits behind it via zIndex(-1f).
                val rectangle = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    close()
                }
                drawPath(rectangle, cyanBlue)
            }
            // The badge is 18dp tall and fades horizontally from cyanBlue to cyanBlueLight. Its
            // bottom-start corner keeps the default zero radius, so its square corner meets the
            // triangle directly below it.
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .background(
                        brush = Brush.Companion.horizontalGradient(
                            colors = listOf(
                                cyanBlue,
                                cyanBlueLight,
                            ),
                        ),
                        RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 2.dp,
                            bottomEnd = 14.dp,
                        )
                    ),
            ) {
                // The badge value goes through a string template, so whatever value it holds is
                // turned into text before display.
                MUITextMedium(
                    text = "${widget.ui.badge}",
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(alignment = Alignment.CenterStart),
                    color = primary100,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                )
            }
        }
        // The 8dp start inset equals the triangle's width. The triangle therefore fills the strip
        // between the layout's edge and the card, while the badge reaches across both.
        Box(
            modifier = Modifier
                .zIndex(-1f)
                .padding(start = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = primary100),
                shape = RoundedCornerShape(12.dp),
            ) {
                FleetCardContent(widget = widget)
            }
        }
    }
}

@Composable
fun FleetCardOtherSelection(
    widget: MRTUpsellFormFleetCardWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tap handling is turned off when the option is unavailable, so onClick fires only for
    // available, non-selected options.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = widget.data.available,
                onClick = onClick,
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundLight),
        border = CardDefaults.outlinedCardBorder(),
    ) {
        FleetCardContent(widget = widget)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FleetCardContent(
    widget: MRTUpsellFormFleetCardWidget,
    modifier: Modifier = Modifier,
) {
    // The end padding of 16dp keeps the price away from the card edge. There is no start padding
    // because the image box adds its own 8dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the image and name everything the price column does not need. A long
        // name therefore shrinks this group instead of pushing the price off the card.
        Row(
            modifier = Modifier.weight(weight = 1f),
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 12dp top padding for the current selection pushes the image below the badge that
            // overlaps the card's top edge. Other cards get 0dp.
            Box(
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = if (widget.data.isCurrentSelection) 12.dp else 0.dp,
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The icon is cropped into a 64dp square. An unavailable option is shown at 60%
                // opacity and fully desaturated, while an available one has no filter.
                GlideImage(
                    model = widget.ui.icon,
                    contentDescription = "Vehicle",
                    contentScale = ContentScale.Crop,
                    alpha = if (widget.data.available) 1f else 0.6f,
                    colorFilter = if (widget.data.available) {
                        null
                    } else {
                        // A saturation of 0 removes all colour, so the vehicle image renders in
                        // greyscale.
                        ColorMatrix().apply {
                            setToSaturation(0f)
                        }
                            .let { ColorFilter.colorMatrix(it) }
                    },
                    modifier = Modifier
                        .size(size = 64.dp),
                )
            }
            // The 18dp offset is larger than the image's 12dp, which lines up the text block with
            // the image below the badge.
            Column(
                modifier = Modifier.padding(top = if (widget.data.isCurrentSelection) 18.dp else 0.dp),
                verticalArrangement = Arrangement.spacedBy(space = 2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is limited to one line, so a long name is cut off and does not grow the
                // card.
                UbuntuMediumText(
                    text = widget.ui.name,
                    fontSize = 16.sp,
                    color = if (widget.data.available) graySubtitle else Color.Gray,
                    maxLines = 1,
                )
                // The capacity row appears only when the widget provides capacity. For an
                // unavailable option it is drawn grey and inactive.
                widget.ui.capacity?.let { capacity ->
                    MRTFleetCapacityView(
                        widget = capacity,
                        activeColor = if (widget.data.available) grayBodyText else Color.Gray,
                        isActive = widget.data.available,
                    )
                }
            }
        }

        // This column is end-aligned and gets the same 18dp badge offset as the name column, so
        // prices line up with the name.
        Column(
            modifier = Modifier.padding(top = if (widget.data.isCurrentSelection) 18.dp else 0.dp),
            verticalArrangement = Arrangement.spacedBy(space = 2.dp),
            horizontalAlignment = Alignment.End,
        ) {
            if (widget.data.available) {
                UbuntuRegularText(
                    text = widget.ui.priceDescription,
                    fontSize = 12.sp,
                    color = if (widget.data.available) grayBodyText else Color.Gray,
                )
                UbuntuBoldText(
                    text = widget.ui.price,
                    fontSize = 16.sp,
                    color = if (widget.data.available) primary500 else Color.Gray,
                    decoration = if (widget.ui.isPriceStrikethrough) {
                        TextDecoration.LineThrough
                    } else {
                        TextDecoration.None
                    }
                )
            } else {
                // When the option is unavailable and notAvailableInfo is null, this column stays
                // empty and the card shows no price or note. The note is held to a fixed 95dp
                // width and centred, so longer messages wrap onto several 12sp lines.
                widget.data.notAvailableInfo?.let {
                    Text(
                        text = it,
                        modifier = Modifier.width(95.dp),
                        color = gray500,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(
                            Font(R.font.ubuntu_regular)
                        ),
                        textAlign = TextAlign.Center,
                        lineHeight = 12.sp,
                    )
                }
            }
        }
    }
}
