/*
 * Draws a tappable flight-number field from the widget's `ui` state and forwards taps unchanged to
 * `onClick`. Whether `ui.text` is empty decides every visual choice together: the fill or outline,
 * the outline or filled icon, the add or edit description, and whether a placeholder with a
 * required marker or the entered text is shown. Nothing is remembered between recompositions, so
 * the look follows `ui.text` directly.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.warning500

@Composable
fun MRTFlightNumberView(
    widget: MRTFlightNumberWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val ui = widget.ui

    // Any non-empty string counts as a value, including one made only of spaces.
    val hasValue = ui.text.isNotEmpty()

    val shape = RoundedCornerShape(8.dp)
    // Empty means a primary100 fill with a transparent border, and filled means a transparent fill
    // with a primary100 outline. The stroke is 1dp in both states, and only its colour swaps.
    val backgroundColor = if (hasValue) Color.Transparent else primary100
    val borderStroke =
        BorderStroke(1.dp, if (hasValue) primary100 else Color.Transparent)

    // The clickable Surface makes the whole row one touch target, and fillMaxWidth is chained
    // after whatever modifier the caller passes.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        shape = shape,
        color = backgroundColor,
        border = borderStroke
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Spacing.medium, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its content description are chosen from the same flag, so a screen
            // reader announces "add" for the empty state and "edit" once a number exists.
            val iconRes = if (!hasValue) R.drawable.ic_flight else R.drawable.ic_flight_filled
            val contentDescRes = if (!hasValue) {
                R.string.rent_set_on_map_flight_number_add
            } else {
                R.string.rent_set_on_map_flight_number_edit
            }

            // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
            // surrounding content colour.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(contentDescRes),
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )

            Spacer(modifier = Modifier.width(8.dp))

            if (!hasValue) {

                // For example, a placeholder "Flight number" renders as "Flight number *". Only
                // the asterisk is drawn in warning500, and the rest takes the Text colour
                // graySubtitle.
                val annotatedText = buildAnnotatedString {
                    append(ui.placeholder)
                    append(" ")
                    withStyle(style = SpanStyle(color = warning500)) {
                        append("*")
                    }
                }

                // Font size and line height match the filled branch below, so the row keeps the
                // same height when a number is entered.
                Text(
                    text = annotatedText,

                    color = graySubtitle,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    style = TextStyle(
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default
                    )
                )
            } else {
                // The stored text is shown exactly as given, with no marker or formatting.
                MUITextMedium(
                    text = ui.text,
                    color = graySubtitle,
                    fontSize = 14.sp,
                    lineHeight = 21.sp
                )
            }
        }
    }
}
