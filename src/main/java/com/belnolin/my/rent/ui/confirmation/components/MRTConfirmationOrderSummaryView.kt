/*
 * Renders a rental confirmation's order summary as a titled, bordered card built entirely from the
 * fields of widget.ui. The public composable stacks date, duration and area rows, optional area
 * notes, a pickup and drop-off timeline and a contact row, separated by a solid and a dashed
 * divider. Private helpers each draw one part and use only the values passed to them. Optional
 * strings mostly hide their element when null or empty. The pickup block measures itself at
 * intrinsic minimum height so its dashed vertical line stretches to its own content and leads down
 * to the drop-off icon. Badge colours are picked by matching the badge text.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.foundation.components.composite.DashedHorizontalDivider
import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.rent.components.UbuntuMediumText
import com.belnolin.my.rent.components.UbuntuRegularText
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationOrderSummaryWidget
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayF8F8F8
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.primary200
import com.belnolin.my.ui.theme.primary500

/**
 * Places the section title above the card; the 8dp spacing here separates the title from the card,
 * while the inner column's 8dp spacing separates the rows inside it.
 */
@Composable
fun MRTConfirmationOrderSummaryView(
    widget: MRTConfirmationOrderSummaryWidget,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        UbuntuBoldText(
            text = widget.ui.title,
            color = graySubtitle,
            fontSize = 16.sp
        )

        // Zero elevation with a 1dp border gives a flat outlined card, so the outline is the only
        // thing that separates it from the background.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(0.dp),
            border = BorderStroke(
                width = 1.dp,
                color = CardBorderColor
            ),
        ) {
            // Only vertical padding is applied here; each child adds its own horizontal inset,
            // which lets the solid divider below run edge to edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // 1. Date
                InfoRow(
                    url = widget.ui.dateIcon,
                    title = widget.ui.dateTitle,
                    description = widget.ui.dateDescription,
                    badge = widget.ui.dateLabel
                )

                // 2. Duration
                InfoRow(
                    url = widget.ui.durationIcon,
                    title = widget.ui.durationTitle,
                    description = widget.ui.durationDescription
                )

                // 3. Area
                InfoRow(
                    url = widget.ui.areaIcon,
                    title = widget.ui.areaTitle,
                    description = widget.ui.areaDescription
                )

                // Notes appear only when non-empty, so an empty string adds no row and no extra
                // 8dp gap; the 16dp inset lines the text up with the rows' left edge.
                if (widget.ui.areaNotes.isNotEmpty()) {
                    UbuntuRegularText(
                        text = widget.ui.areaNotes,
                        color = LabelColor,
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Italic,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }

                // Full-width solid line with no horizontal padding, unlike the dashed divider
                // further down, which is inset by 16dp.
                HorizontalDivider(
                    color = grayLight
                )

                // 4. Locations
                LocationsSection(widget = widget)

                DashedHorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = grayLight
                )

                // 5. Contact Info
                ContactInfoRow(
                    url = widget.ui.contactIcon,
                    title = widget.ui.contactTitle,
                    description = widget.ui.contactDescription
                )
            }
        }
    }
}

/**
 * Builds one icon, title and value row. The description and badge are optional; only the date row
 * passes a badge, and that badge is always drawn in the duration style because isDuration is fixed
 * to true.
 */
@Composable
private fun InfoRow(
    url: String,
    title: String,
    description: String? = null,
    badge: String? = null
) {
    // Spacing of 12dp separates the icon box from the text column. The 16dp start inset sits on
    // the icon box itself rather than on the row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Icon
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(primary100),
            contentAlignment = Alignment.Center
        ) {
            // An empty url still leaves the tinted 32dp box in place, so rows without an icon keep
            // the same text alignment as rows with one.
            if (url.isNotEmpty()) {
                // The tint colour filter recolours whatever image loads to primary500, so remote
                // icons match the theme regardless of their own colours.
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(primary500)
                )
            }
        }

        // weight(1f) gives the text column all the width left after the icon box and spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UbuntuRegularText(
                text = title,
                color = grayBodyText,
                fontSize = 12.sp
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null description leaves only the title line; the badge, if any, then sits
                // alone in this row.
                description?.let { descriptionText ->
                    UbuntuMediumText(
                        text = descriptionText,
                        color = graySubtitle,
                        fontSize = 14.sp
                    )
                }

                // The badge is hidden for both null and empty strings.
                if ((badge != null) && badge.isNotEmpty()) {
                    AreaBadge(text = badge, isDuration = true)
                }
            }
        }
    }
}

/**
 * Pickup and drop-off share one weighted column, with pickup first. This order lets the pickup's
 * dashed line run down into the drop-off icon beneath it.
 */
@Composable
private fun LocationsSection(widget: MRTConfirmationOrderSummaryWidget) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PickupLocationItem(widget)
            DropoffLocationItem(widget)
        }
    }
}

@Composable
private fun PickupLocationItem(widget: MRTConfirmationOrderSummaryWidget) {

    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height. That is what
    // gives fillMaxHeight on the dashed line a bounded height equal to the pickup text column, so
    // the line grows with the message and flight number.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The icon sits above the dashed line. The 4dp start padding on the line roughly centres
        // it under the 24dp icon.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The 4dp top padding is inside the 24dp size, so the icon image is drawn at 20dp and
            // nudged down toward the title's first line.
            AsyncImage(
                model = widget.ui.pickupIcon,
                contentDescription = "Pick-up Icon",
                modifier = Modifier
                    .size(24.dp)
                    .padding(top = 4.dp)
            )
            // Dashes of 4dp are separated by 8dp gaps at 4dp thickness. The 8dp top padding leaves
            // a gap below the icon before the first dash.
            VerticalDashedDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = 4.dp,
                        top = 8.dp
                    ),
                color = grayLight,
                thickness = 4.dp,
                dashLength = 4.dp,
                gapLength = 8.dp
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Pickup Section
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // weight(1f) lets the title take the remaining width so the area badge keeps
                    // its natural size at the row end; long titles wrap to two lines, then end
                    // with an ellipsis.
                    UbuntuMediumText(
                        text = widget.ui.pickupTitle,
                        color = graySubtitle,
                        fontSize = 14.sp,
                        modifier = Modifier.weight(1f),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The area badge shows only when the value is non-null and non-empty.
                    widget.ui.pickupAreaBadge?.let { areaBadge ->
                        if (areaBadge.isNotEmpty()) {
                            AreaBadge(text = areaBadge)
                        }
                    }
                }
                // The address is required here, unlike the drop-off address, so it always renders,
                // even as an empty line.
                UbuntuRegularText(
                    text = widget.ui.pickupAddress,
                    color = grayBodyText,
                    fontSize = 12.sp
                )

            // A non-empty message gets a 4dp spacer and a rounded primary100 pill behind 8dp of
            // horizontal text padding; a null or empty message adds nothing.
            widget.ui.pickupMessage?.let { message ->
                if (message.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(primary100),
                        contentAlignment = Alignment.Center
                    ) {
                        UbuntuMediumText(
                            text = message,
                            color = graySubtitle,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(primary100)
                        )
                    }
                }
            }

            // The dashed separator appears only when both a message and a flight number are
            // non-empty, so it never sits above or below nothing.
            if (!widget.ui.pickupMessage.isNullOrEmpty() && !widget.ui.pickupFlightNumber.isNullOrEmpty()) {
                DashedHorizontalDivider(
                    modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                    color = grayLight
                )
            }

            // Flight Number Row
            widget.ui.pickupFlightNumber?.let { flightNumber ->
                Spacer(modifier = Modifier.height(4.dp))
                // Shown whenever the flight number is non-null, including an empty string, which
                // still draws the grey row with a blank value.
                FlightNumberRow(
                    title = widget.ui.pickupFlightNumberTitle,
                    flightNumber = flightNumber
                )
            }

            // The trailing 12dp both separates pickup from drop-off and adds length to the dashed
            // line, since the row's height includes it.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Drop-off has no dashed line under its icon because it is the last stop in the timeline.
 */
@Composable
private fun DropoffLocationItem(widget: MRTConfirmationOrderSummaryWidget) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        AsyncImage(
            model = widget.ui.dropoffIcon,
            contentDescription = "Drop-off Icon",
            modifier = Modifier
                .size(24.dp)
                .padding(top = 4.dp)
        )

        // Chooses between the selected drop-off details and the empty-state message. When
        // dropoffEmptyMessage is null or empty, dropoffTitle must be non-null, because the !!
        // operator throws otherwise.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Drop-off Section
            if (widget.ui.dropoffEmptyMessage.isNullOrEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    UbuntuMediumText(
                        text = widget.ui.dropoffTitle!!,
                        color = ValueColor,
                        fontSize = 14.sp,
                        modifier = Modifier.weight(1f),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Uses the same rule as pickup: the badge renders only for non-null, non-empty
                    // text.
                    widget.ui.dropoffAreaBadge?.let { areaBadge ->
                        if (areaBadge.isNotEmpty()) {
                            AreaBadge(text = areaBadge)
                        }
                    }
                }
                // A null address simply omits the second line.
                widget.ui.dropoffAddress?.let { address ->
                    UbuntuRegularText(
                        text = address,
                        color = LabelColor,
                        fontSize = 12.sp
                    )
                }
            } else {
                // Reached only when the empty message is non-empty. The 4dp top padding lines the
                // text up with the icon's top padding.
                UbuntuRegularText(
                    text = widget.ui.dropoffEmptyMessage ?: "Drop-off location is not selected for this trip",
                    color = EmptyMessageColor,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

@Composable
private fun FlightNumberRow(
    title: String?,
    flightNumber: String,
    modifier: Modifier = Modifier
) {
    // The modifier order matters: clip first, then background, then padding. This paints a rounded
    // grey box first and then insets the content by 8dp inside it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(grayF8F8F8)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_flight),
            contentDescription = "Flight Number Icon",
            modifier = Modifier.size(16.dp),
            tint = LabelColor
        )
        // A null title becomes an empty label, so the icon and flight number still lay out.
        UbuntuRegularText(
            text = title ?: "",
            color = graySubtitle,
            fontSize = 12.sp
        )
        // The weighted spacer absorbs the free width and pushes the flight number to the row's far
        // end.
        Spacer(modifier = Modifier.weight(1f))
        UbuntuMediumText(
            text = flightNumber,
            color = graySubtitle,
            fontSize = 12.sp
        )
    }
}

      /**
       * Unlike InfoRow, the whole icon box is omitted for an empty url, so the title and
       * description then start at the 16dp inset.
       */
      @Composable
    private fun ContactInfoRow(url: String, title: String, description: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (url.isNotEmpty()) {                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(primary100),
                    contentAlignment = Alignment.Center
                ) {
                    if (url.isNotEmpty()) {
                        AsyncImage(
                            model = url,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(primary500)
                        )
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The title is drawn smaller, at 11sp in the label colour, above the 14sp
                // description, which is spaced 4dp below it.
                UbuntuRegularText(
                    text = title,
                    color = LabelColor,
                    fontSize = 11.sp
                )
                UbuntuRegularText(
                    text = description,
                    color = graySubtitle,
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * Returns a pill badge whose colours depend on the flag or the text. isDuration wins first.
     * Otherwise the text is checked, ignoring case, for "Area 1", then "Area 2", then "Area 0",
     * and the first match decides. For example, "area 2 north" gets the Area 2 colours, and text
     * matching none of them falls back to the Area 1 colours.
     */
    @Composable
    private fun AreaBadge(text: String, isDuration: Boolean = false) {
        val (bgColor, textColor) = when {
            // The duration style uses primary500 at 10% alpha as the background and solid
            // primary500 for the text.
            isDuration -> primary500.copy(alpha = 0.1f) to primary500
            text.contains("Area 1", ignoreCase = true) -> BadgeArea1Color to BadgeArea1TextColor
            text.contains("Area 2", ignoreCase = true) -> BadgeArea2Color to BadgeArea2TextColor
            text.contains("Area 0", ignoreCase = true) -> BadgeArea0Color to BadgeArea0TextColor
            else -> BadgeArea1Color to BadgeArea1TextColor
        }

        // The background is given the 16dp rounded shape directly, and the padding comes after it,
        // so the 6dp by 2dp inset sits inside the pill.
        Box(
            modifier = Modifier
                .background(bgColor, RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            UbuntuBoldText(
                text = text,
                color = textColor,
                fontSize = 10.sp
            )
        }
    }

    @Composable
    private fun VerticalDashedDivider(
        modifier: Modifier = Modifier,
        color: Color = Color.Gray,
        thickness: Dp = 1.dp,
        dashLength: Dp = 4.dp,
        gapLength: Dp = 4.dp
    ) {
        // The canvas is exactly thickness wide and takes the full height it receives. It needs a
        // bounded height from its parent, such as the intrinsic-height row above, or it draws a
        // zero-length line.
        Canvas(
            modifier = modifier
                .fillMaxHeight()
                .width(thickness)
        ) {
            // toPx converts the dimensions with the current screen density, so the dash pattern
            // scales with the device.
            val strokeWidthPx = thickness.toPx()

            // The intervals alternate between on and off lengths. With phase 0, the pattern starts
            // with a dash at the top: 4dp on, then 8dp off, and so on for the values passed above.
            val pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashLength.toPx(), gapLength.toPx()),
                phase = 0f
            )

            // Round caps extend each dash by half the stroke width at both ends, so dashes look
            // longer and gaps look shorter than the interval values.
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(0f, size.height),
                strokeWidth = strokeWidthPx,
                cap = StrokeCap.Round,
                pathEffect = pathEffect
            )
        }
    }

    // CardBorderColor, TitleColor, LabelColor, ValueColor, IconColor and the badge colours are
    // the package's shared ones (MRTConfirmationRentalAreaTimelineView, MRTConfirmationVehicleCardView).
    private val DividerColor = Color(0xFFE5E7EB)
    private val IconBgColor = Color(0xFFF3F4F6)
    private val PickupDotColor = primary500
    private val DropoffDotColor = Color(0xFFEF4444)

    // Drop-off Empty State Color
    private val EmptyMessageColor = Color(0xFF9CA3AF)
