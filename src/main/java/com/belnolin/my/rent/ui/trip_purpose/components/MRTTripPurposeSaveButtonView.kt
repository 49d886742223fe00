/*
 * Draws a full-width, 52 dp tall, round-cornered save button whose enabled state comes from the
 * widget's data and whose label comes from its UI title, while the caller supplies the click
 * action and any extra modifier.
 */
package com.belnolin.my.rent.ui.trip_purpose.components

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

import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeSaveButtonWidget
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.gray400

/**
 * onClick is passed straight to the Button, so it only fires while widget.data.isEnabled is true.
 */
@Composable
fun MRTTripPurposeSaveButtonView(
    widget: MRTTripPurposeSaveButtonWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When disabled, the container turns gray400 but the text stays white; the caller's modifier
    // comes first, so full width and 52 dp height are added after it.
    Button(
        onClick = onClick,
        enabled = widget.data.isEnabled,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bluebirdBlue,
            contentColor = Color.White,
            disabledContainerColor = gray400,
            disabledContentColor = Color.White,
        ),
    ) {
        Text(
            text = widget.ui.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
