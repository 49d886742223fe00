/*
 * Renders the flight number sheet's full-width save button. It takes the enabled flag from
 * widget.data and the title from widget.ui, and passes taps straight to the caller's onClick.
 */
package com.belnolin.my.rent.ui.flight_number.components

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

import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberSaveButtonWidget
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.gray400

@Composable
internal fun MRTFlightNumberSaveButtonView(
    widget: MRTFlightNumberSaveButtonWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The text stays white in both states. Only the container colour changes, from bluebirdBlue to
    // gray400 when widget.data.isEnabled is false. A disabled button also ignores taps.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        enabled = widget.data.isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bluebirdBlue,
            contentColor = Color.White,
            disabledContainerColor = gray400,
            disabledContentColor = Color.White
        )
    ) {
        // The label comes from widget.ui, which is kept apart from the enabled flag in
        // widget.data.
        Text(
            text = widget.ui.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
