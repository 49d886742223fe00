/*
 * Draws a full-width, 52dp-tall save button with rounded corners that passes clicks straight to
 * the caller and uses gray colors while disabled.
 */
package com.belnolin.my.rent.ui.duration_picker_daily.components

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

import com.belnolin.my.ui.theme.GrayLight
import com.belnolin.my.ui.theme.Primary500

/**
 * Full-width primary save button for the daily duration picker.
 */
@Composable
fun MRTDurationPickerDailySaveButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the fixed height are
    // added after it. When enabled is false, onClick is not called and the disabled container and
    // content colors are used.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Primary500,
            contentColor = Color.White,
            disabledContainerColor = GrayLight,
            disabledContentColor = Color(0xFF999999),
        ),
    ) {
        // No color is set here, so the text takes the button's content color and follows the
        // enabled state.
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 24.sp,
        )
    }
}
