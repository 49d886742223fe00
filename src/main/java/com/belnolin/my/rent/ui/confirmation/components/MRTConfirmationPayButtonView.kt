/*
 * Draws a full-width, 52 dp pay button from a pay button widget, showing either a white spinner or
 * the widget's label with a trailing drawable. Loading comes from either the caller's forceLoading
 * flag or the widget's own data, and loading always disables the button. Taps therefore reach
 * onClick only when the widget is enabled and nothing is loading. Whenever the button is disabled,
 * its container and content switch to gray.
 */
package com.belnolin.my.rent.ui.confirmation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.UbuntuBoldText
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPayButtonWidget
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.gray400
import com.belnolin.my.ui.theme.gray600
import io.evdezo.compose.smtTag

@Composable
fun MRTConfirmationPayButtonView(
    widget: MRTConfirmationPayButtonWidget,
    onClick: () -> Unit,
    forceLoading: Boolean = false,
    durationMillis: Long = 3000L,
    modifier: Modifier = Modifier
) {
    val label = widget.ui.label
    // Either source turns loading on, so forceLoading lets the caller show the spinner even while
    // the widget data still reports false.
    val isLoading = forceLoading || widget.data.isLoading
    // Example: widget isEnabled true with forceLoading true gives false here, so a second tap
    // during loading is ignored.
    val isEnabled = widget.data.isEnabled && !isLoading

    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .smtTag("rent_order_confirmation", "confirm_payment_btn"),
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bluebirdBlue,
            contentColor = Color.White,
            disabledContainerColor = gray400,
            disabledContentColor = gray600
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        )
    ) {
        // While loading, the spinner replaces the label entirely, so the button keeps its fixed
        // height but shows no text.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                UbuntuBoldText(
                    text = label,
                    fontSize = 16.sp,
                    color = Color.White
                )
                // Inside this branch isLoading is already false, so the check reduces to the
                // widget's isEnabled. A disabled button shows only the label, without the spacer
                // or the icon.
                if (widget.data.isEnabled && !isLoading) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_point_button_widget),
                        contentDescription = "Map",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}
