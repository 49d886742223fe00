/*
 * Draws one selectable payment option as a card: an icon, a title with an optional badge, a list
 * of status messages, a radio button and an optional action bar along the bottom edge. Both the
 * card and the radio button take their state from the widget's data, and the data's enabled flag
 * decides whether either one reacts to taps. A tap on the card body or on the radio button calls
 * onSelected. A tap on the action bar calls onActionClick. The caller owns the selection state and
 * has to pass back an updated widget for the radio button to change.
 */
package com.belnolin.my.rent.ui.payment_picker.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessageType
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardMessageWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.danger600
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.primary500
import com.belnolin.my.ui.theme.warning600

// -------------------------------
// Colors
// -------------------------------

private val CardBorderDefault = Color(0xFFE5E7EB)
private val CardBorderSelected = primary500
private val ActionBarBackground = Color(0xFFE6F4FF)
private val ActionTextColor = Color(0xFF0078D4)
private val MessageNormalColor = Color(0xFF6B7280)
private val MessageWarningColor = Color(0xFFEA580C)
private val MessageDangerColor = Color(0xFFDC2626)
/**
 * Background of the badge that DefaultBadge draws next to the title.
 */
private val LabelBadgeBackground = Color(0xFF0078D4)
private val LabelBadgeTextColor = Color.White
private val TitleColor = Color(0xFF111827)

// -------------------------------
// Card View
// -------------------------------

@Composable
fun MRTPaymentPickerCardView(
    widget: MRTPaymentPickerCardWidget,
    onSelected: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both flags come only from widget.data, so this view keeps no selection state of its own.
    val isEnabled = widget.data.isEnabled
    val isSelected = widget.data.isSelected
    // A disabled card is drawn at half opacity. The alpha is applied to the whole card, so the
    // action bar fades with it.
    val cardAlpha = if (isEnabled) 1f else 0.5f

    // The card's click handler is switched off when the card is disabled. The border stays the
    // same colour whether or not the card is selected, so only the radio button shows selection.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .alpha(cardAlpha)
            .clickable(
                enabled = isEnabled,
                onClick = onSelected
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(
            width = 1.dp,
            color = CardBorderDefault
        )
    ) {
        // The outer column stacks the padded content row above the action bar. This lets the bar
        // run edge to edge with no padding around it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row aligns its children to the top, but each child below sets CenterVertically
            // on itself, which overrides that.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The icon is loaded asynchronously into a fixed 32dp slot with rounded corners,
                // so the layout does not shift when the image arrives.
                AsyncImage(
                    model = widget.ui.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(12.dp))
                
                // weight(1f) gives the text column all the width left between the icon and the
                // radio button.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f, fill = false) lets the title take only the width it needs, up
                        // to the space remaining. A long title is cut to one line with an ellipsis
                        // so the badge beside it stays visible.
                        Text(
                            text = widget.ui.title,
                            style = MaterialTheme.typography.titleMedium,
                            color = graySubtitle,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 24.sp,
                            modifier = Modifier.weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The badge is drawn only for a non-empty label, so an empty string shows
                        // nothing.
                        if (widget.ui.label.isNotEmpty()) {
                            DefaultBadge(widget.ui.label)
                        }
                    }

                    // Each message gets a 4dp spacer above it, so an empty list adds no height.
                    // For example, two messages add two spacers and two rows.
                    widget.ui.messages.forEach { messageWidget ->
                        Spacer(modifier = Modifier.height(4.dp))
                        PaymentMessageRow(
                            widget = messageWidget
                        )
                    }
                }

                // A null onClick makes the radio button non-interactive when the card is disabled.
                // When enabled, it calls the same onSelected as the card.
                RadioButton(
                    selected = isSelected,
                    onClick = if (isEnabled) onSelected else null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = primary500,
                        unselectedColor = Color(0xFFD1D5DB)
                    ),
                )

            }

            // The action bar is drawn only when the widget has an action. Its tap goes to
            // onActionClick rather than onSelected, because the bar's own clickable handles the
            // press instead of the card's.
            widget.ui.action?.let { action ->
                ActionLinkBar(
                    title = action.ui.title,
                    onClick = onActionClick
                )
            }
        }
    }
}

// -------------------------------
// Message row (icon + text)
// -------------------------------

@Composable
private fun PaymentMessageRow(
    widget: MRTPaymentPickerCardMessageWidget,
) {
    // The colour is chosen by message type. Because the when is used as an expression with no else
    // branch, any new type needs a branch here before this will compile.
    val textColor = when (widget.data.type) {
        MRTPaymentMessageType.NORMAL -> graySubtitle
        MRTPaymentMessageType.WARNING -> warning600
        MRTPaymentMessageType.DANGER -> danger600
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The message icon is 14dp, sized to sit beside the 12sp text.
        AsyncImage(
            model = widget.ui.icon,
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .align(Alignment.CenterVertically)
        )


        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = widget.ui.title,
            style = MaterialTheme.typography.bodyMedium,
            color = textColor,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )

    }
}

// -------------------------------
// Default badge
// -------------------------------

@Composable
private fun DefaultBadge(
    text: String,
) {
    // The background is drawn with the rounded shape before the padding is applied, so the pill
    // surrounds the text together with its 10dp by 3dp inset.
    Box(
        modifier = Modifier
            .background(
                color = LabelBadgeBackground,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(
                horizontal = 10.dp,
                vertical = 3.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            color = LabelBadgeTextColor,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}

// -------------------------------
// Action bar at bottom (link-like)
// -------------------------------

@Composable
private fun ActionLinkBar(
    title: String,
    onClick: () -> Unit,
) {

    // Only the bottom corners are rounded, using the same 12dp radius as the card, so the bar
    // follows the card's lower edge.
    val shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 12.dp,
        bottomStart = 12.dp
    )
    // clip comes before background so the fill respects the rounded corners. clickable comes
    // before padding so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(primary100)
            .clickable { onClick() }
            .padding(
                horizontal = 8.dp,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MUITextMedium(
            text = title,
            color = primary500,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        // The padding is applied inside the 20dp size, so the arrow is drawn in the 12dp that
        // remain after the 8dp start gap.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp).padding(start = 8.dp),
            tint = primary500
        )
    }
}
