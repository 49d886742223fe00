/*
 * Renders a full-width banner whose background and text colors are chosen from the widget's ui
 * type, with an optional remote icon placed before the message. The type is matched against
 * "warning" and "danger"; any other value falls back to the neutral gray pair.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.rent.components.UbuntuRegularText
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationSnackBarWidget
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.warning500

val NormalBackground = Color(0xFFF3F4F6)
val NormalText = Color(0xFF374151)

val WarningBackground = Color(0xFFFEF3C7)
val WarningText = Color(0xFFD97706)

val DangerText = Color(0xFFDC2626)

@Composable
fun MRTConfirmationSnackBarView(
    widget: MRTConfirmationSnackBarWidget,
    modifier: Modifier = Modifier
) {
    // Lowercasing lets "Warning" or "DANGER" hit the same branch; in each pair the first color
    // paints the Box background and the second colors the message text.
    val colors = when(widget.ui.type.lowercase()) {
        "warning" -> warning500 to backgroundLight
        "danger" -> DangerBackground to DangerText
        else -> NormalBackground to NormalText
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.first),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only when it is both non-null and non-empty, so a missing or blank
            // URL reserves no 20dp slot.
            if (widget.ui.icon?.isNotEmpty() == true) {
                AsyncImage(
                    model = widget.ui.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                )
            }

            // The 16dp start padding applies with or without an icon, so the text never sits flush
            // against the banner edge.
            UbuntuRegularText(
                text = widget.ui.message,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                color = colors.second,
                fontSize = 14.sp
            )
        }
    }
}
