/*
 * Draws a full-width row holding two buttons of equal width: an outlined cancel button on the left
 * and a filled confirm button on the right. Each label and enabled flag comes from the passed
 * widget. Each click goes to the matching caller lambda.
 */
package com.belnolin.my.promo.ui.benefit_compare.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.coolGrey

/**
 * Action buttons (Cancel + Confirm) for the compare screen.
 *
 * Both buttons use 8 Dp rounded corners.
 */
@Composable
fun MPRCompareActionButtons(
    buttons: MPRCompareActionButtonsWidget,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each button takes weight(1f), so the width left after the 12 dp gap is split evenly; for
    // example, a 360 dp row gives each button 174 dp.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Only contentColor is overridden here, so the disabled look when data.isCancelEnabled is
        // false comes from the Material outlined defaults.
        OutlinedButton(
            onClick = onCancel,
            enabled = buttons.data.isCancelEnabled,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, bluebirdBlue),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = bluebirdBlue
            )
        ) {
            MUITextBold(
                text = buttons.ui.cancelButtonText,
                color = bluebirdBlue,
                fontSize = 14.sp
            )
        }

        // When data.isConfirmEnabled is false the container turns coolGrey instead of
        // bluebirdBlue; all other colors keep the Material defaults.
        Button(
            onClick = onConfirm,
            enabled = buttons.data.isConfirmEnabled,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = bluebirdBlue,
                disabledContainerColor = coolGrey
            )
        ) {
            // The white label color is passed directly, so the text stays white on both the blue
            // and the grey container.
            MUITextBold(
                text = buttons.ui.confirmButtonText,
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}
