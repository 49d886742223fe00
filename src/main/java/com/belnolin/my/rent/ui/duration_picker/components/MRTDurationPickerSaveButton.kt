/*
 * Renders the duration picker's full-width save button. Its label comes from the widget's ui and
 * its enabled state from its data. Taps go to the caller's onClick, which a Material3 Button does
 * not call while it is disabled.
 */
package com.belnolin.my.rent.ui.duration_picker.components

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
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerSaveButtonWidget
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.primary500

/**
 * Tombol aksi utama. Label dari widget; state
 * (enabled/disabled) digerakkan `data.isEnabled`.
 */
@Composable
fun MRTDurationPickerSaveButton(
    widget: MRTDurationPickerSaveButtonWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val enabled = widget.data.isEnabled

    // Height is fixed at 52 dp. When disabled, the primary500 fill becomes grayLight and the white
    // label becomes a mid gray.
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
        // The text takes no color of its own; it inherits the button's content color, so it
        // follows the enabled and disabled states.
        Text(
            text = widget.ui.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 24.sp,
        )
    }
}
