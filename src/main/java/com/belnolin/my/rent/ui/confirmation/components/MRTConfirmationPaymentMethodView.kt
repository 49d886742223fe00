/*
 * Renders a tappable payment-method chip from a MRTConfirmationPaymentMethodWidget. The widget's
 * indicator type picks a tinted background, and optional indicator and main icons are loaded
 * through Coil's AsyncImage. The title falls back to "Select payment" when empty. Taps go straight
 * to the caller's onClick, and the composable keeps no state of its own.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.belnolin.my.rent.components.UbuntuMediumText
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentMethodWidget
import com.belnolin.my.ui.theme.danger100
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.warning100

@Composable
fun MRTConfirmationPaymentMethodView(
    widget: MRTConfirmationPaymentMethodWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Indicator type is matched as exact strings, so any other value, including a differently
    // cased one such as "Warning", falls through to primary100.
    val backgroundColor = when (widget.ui.indicatorType) {
        "warning" -> warning100
        "danger" -> danger100
        else -> primary100
    }

    // Modifier order matters here. Clipping before background rounds the fill, and clickable
    // before padding makes the whole padded chip the touch target and ripple area, not just its
    // content.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // indicatorIcon is nullable, so both null and empty skip the image together with its 4dp
        // gap, leaving no leading space.
        if (!widget.ui.indicatorIcon.isNullOrEmpty()) {
            AsyncImage(
                model = widget.ui.indicatorIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        // icon is only checked for emptiness. The 8dp spacer separating it from the title appears
        // only when the icon is shown.
        if (widget.ui.icon.isNotEmpty()) {
            AsyncImage(
                model = widget.ui.icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        UbuntuMediumText(
            text = widget.ui.title.ifEmpty { "Select payment" },
            fontSize = 12.sp,
            color = graySubtitle
        )
    }
}

val ItemBackground = Color(0xFFF3F4F6)
val DangerBackground = Color(0xFFFFE4E6)
