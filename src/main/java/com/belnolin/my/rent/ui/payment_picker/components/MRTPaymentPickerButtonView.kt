/*
 * Draws a full-width, white, outlined "add" button for a payment picker widget. If the widget's
 * data marks it as hidden, nothing is drawn. The data's enabled flag controls both whether the
 * button can be clicked and the color of its border. The icon and title set their own cyan blue
 * color, so the button's content colors never reach them in either state.
 */
package com.belnolin.my.rent.ui.payment_picker.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerButtonWidget
import com.belnolin.my.ui.theme.cyanBlue
import com.belnolin.my.ui.theme.primary500

@Composable
internal fun MRTPaymentPickerButtonView(
    widget: MRTPaymentPickerButtonWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before emitting anything means a hidden widget takes up no space in the parent
    // layout, and its click callback cannot fire.
    if (!widget.data.isVisible) return

    val enabled = widget.data.isEnabled

    // The border sits outside the button colors, so its color is chosen separately from isEnabled:
    // primary500 while enabled and gray while disabled, matching the white container used in both
    // states.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = primary500,
            disabledContainerColor = Color.White,
            disabledContentColor = Color.Gray
        ),
        border = BorderStroke(
            1.5.dp,
            if (widget.data.isEnabled) primary500 else Color.Gray
        )
    ) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription keeps the icon out of accessibility services, which leaves
            // the title text as the button's label.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = cyanBlue
            )
            Spacer(Modifier.width(8.dp))
            // The explicit fontSize, fontWeight and lineHeight override the matching fields of
            // titleMedium, so only that style's remaining properties take effect. The explicit
            // color likewise beats the button's content color.
            Text(
                text = widget.ui.title,
                color = cyanBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21.sp,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
