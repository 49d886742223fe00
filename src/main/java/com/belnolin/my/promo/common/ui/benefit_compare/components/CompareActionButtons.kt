package com.belnolin.my.promo.common.ui.benefit_compare.components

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

import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.coolGrey

/**
 * The two CTA buttons displayed below the comparison cards:
 * - Cancel: Outlined button (secondary action)
 * - Confirm: Filled button (primary action)
 *
 * @param buttons MPRRideCompareActionButtonsWidget containing button data and UI labels
 * @param onCancel Lambda for cancel action
 * @param onConfirm Lambda for confirm action
 * @param modifier Optional modifier for the buttons row
 *
 * Layout:
 * ```
 * [   Cancel (outlined)   ] [    Confirm (filled)    ]
 * ```
 *
 * State handling:
 * - isCancelEnabled/isConfirmEnabled enable or disable the buttons
 * - The disabled confirm button uses coolGrey as its container color
 */
@Composable
fun CompareActionButtons(
    buttons: MPRRideCompareActionButtonsWidget,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both buttons use weight(1f), so they split the width evenly after the 12dp gap. Top
    // alignment keeps their top edges level if one label wraps onto more lines than the other.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Cancel button (outlined)
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.weight(1f),
            enabled = buttons.data.isCancelEnabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = bluebirdBlue
            ),
            border = BorderStroke(1.dp, bluebirdBlue)
        ) {
            // The label color is passed here directly rather than taken from the button's colors,
            // so the cancel text is drawn in bluebirdBlue to match the border.
            MUITextBold(
                text = buttons.ui.cancelButtonText,
                color = bluebirdBlue,
                fontSize = 14.sp
            )
        }

        // Confirm button (filled)
        Button(
            onClick = onConfirm,
            modifier = Modifier.weight(1f),
            enabled = buttons.data.isConfirmEnabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = bluebirdBlue,
                disabledContainerColor = coolGrey
            )
        ) {
            // White text reads against both container colors: bluebirdBlue when enabled and
            // coolGrey when disabled.
            MUITextBold(
                text = buttons.ui.confirmButtonText,
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}
