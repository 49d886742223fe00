/*
 * Draws a full-width outlined button that is 52dp tall, with 8dp rounded corners and a 1dp
 * bluebirdBlue border. The label shows widget.ui.title in 16sp semibold bluebirdBlue text on a
 * transparent background. Taps go straight to onClick.
 */
package com.belnolin.my.rent.ui.platform_fee_info.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.sdk.rent.platform_fee_info.feature.widget.MRTPlatformFeeInfoButtonWidget
import com.belnolin.my.ui.theme.bluebirdBlue

@Composable
fun MRTPlatformFeeInfoButtonView(
    widget: MRTPlatformFeeInfoButtonWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(8.dp)
    val borderStroke = BorderStroke(width = 1.dp, color = bluebirdBlue)

    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = bluebirdBlue
        ),
        border = borderStroke
    ) {
        Text(
            text = widget.ui.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
