/*
 * Draws the payment picker's header row, with a bold title at one edge and a close control at the
 * other; tapping the control calls the caller's onClose directly. The caller's modifier applies to
 * the row, not to the button.
 */
package com.belnolin.my.rent.ui.payment_picker.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belnolin.my.ui.theme.RaisinBlack

@Composable
internal fun MRTPaymentPickerHeaderView(
    title: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween puts the title at the start and the button at the end, leaving any spare width
    // between them.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit size, weight and line height take precedence over the same values in
        // titleMedium, so only that style's other attributes still apply.
        Text(
            text = title,
            color = RaisinBlack,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp,
            style = MaterialTheme.typography.titleMedium,
        )
        // The button shows a text glyph rather than an icon, so this semantics label makes screen
        // readers announce Close instead of the symbol.
        IconButton(
            onClick = onClose,
            modifier = Modifier.semantics { contentDescription = "Close" }
        ) {
            Text(
                text = "✕",
                color = RaisinBlack,
                fontSize = 20.sp,
            )
        }
    }
}
