/*
 * Draws a full-width, 52dp-tall rounded button. The caller supplies its label, enabled flag and
 * click action, and the flag switches its colours between the primary theme colour and grey.
 */
package com.belnolin.my.rent.ui.pickup_time.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.primary500

@Composable
fun MRTPickupTimePickerSaveButton(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any padding passed in sits outside the
    // fixed full width and 52dp height.
    Button(
        onClick = onClick,
        modifier =
            modifier
                .fillMaxWidth()
                .height(52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = primary500,
                contentColor = Color.White,
                disabledContainerColor = grayLight,
                disabledContentColor = Color(0xFF999999),
            ),
    ) {
        // No colour is given here, so the label takes the button's content colour: white when
        // enabled and the disabled grey otherwise. While disabled, the button also ignores clicks.
        Text(
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 24.sp,
        )
    }
}
