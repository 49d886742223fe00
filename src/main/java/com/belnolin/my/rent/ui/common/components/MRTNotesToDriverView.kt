/*
 * Renders a full-width tappable card for the driver-notes widget that switches between an "add"
 * look and an "edit" look. Whether the widget's UI text is empty sets a single hasNotes flag, and
 * that flag picks the background, border, icon, screen-reader label and shown string. Taps go
 * straight to the caller's onClick, and the composable holds no state of its own.
 */
package com.belnolin.my.rent.ui.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTNotesToDriverWidget
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100

@Composable
fun MRTNotesToDriverView(
    widget: MRTNotesToDriverWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val ui = widget.ui
    // Any non-empty text, even a single space, counts as notes; only an empty string selects the
    // placeholder state.
    val hasNotes = ui.text.isNotEmpty()

    // With notes the card is an outline (transparent fill, 1dp primary100 border); without notes
    // it is a filled primary100 block whose border is transparent.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = if (hasNotes) Color.Transparent else primary100,
        border = BorderStroke(1.dp, if (hasNotes) primary100 else Color.Transparent)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Spacing.medium, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Icon
            val iconResId = if (hasNotes) R.drawable.ic_notes else R.drawable.ic_plus
            // The screen-reader label follows the same state as the icon.
            val contentDesc = if (hasNotes) "Edit notes" else "Add notes"
            
            // Color.Unspecified draws the drawable in its own colors instead of tinting it.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = contentDesc,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )

            Spacer(Modifier.width(8.dp))

            // Text
            MUITextMedium(
                text = if (hasNotes) ui.text else ui.placeholder,
                color = graySubtitle,
                fontSize = 14.sp,
                lineHeight = 21.sp
            )
        }
    }
}
