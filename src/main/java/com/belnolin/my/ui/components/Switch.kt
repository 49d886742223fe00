/*
 * Draws a labelled on/off switch: an optional title and subtitle stacked on the left, and a
 * Material 3 switch styled with the theme colors. The component holds no state of its own, so the
 * caller passes checked and must feed the value given to onCheckedChange back in as checked, or
 * the switch will not move. The enabled flag greys the title and the switch together, while the
 * subtitle keeps the same gray in both states.
 */
package com.belnolin.my.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belnolin.my.ui.theme.BluebirdBlue
import com.belnolin.my.ui.theme.Gray300
import com.belnolin.my.ui.theme.Gray700
import com.belnolin.my.ui.theme.Spacing

/**
 * The modifier parameter comes first and checked has no default, so callers use named arguments;
 * the modifier is applied only to the outer Row, not to the switch itself.
 */
@Composable
fun MUISwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    title: String? = null,
    subtitle: String? = null
) {
    // Top alignment lines the switch up with the first line of the title rather than centring it
    // against a two-line text block.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Text Content
        if (title != null || subtitle != null) {
            // The weight of 1f gives the text all the width left over, which pushes the switch to
            // the right edge; with neither a title nor a subtitle the column is skipped and the
            // switch sits at the start of the Row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (enabled) Gray700 else Gray300
                    )
                }

                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        color = Gray300,
                        modifier = Modifier.padding(top = Spacing.extraSmall)
                    )
                }
            }
        }

        // Disabled tracks and borders are Gray300 whether checked or not, the same as the enabled
        // unchecked track, so once disabled only the thumb position shows the value. The
        // interaction source is remembered so the same instance is kept across recompositions.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                // Thumb colors
                checkedThumbColor = Color.White,
                uncheckedThumbColor = Color.White,

                // Track colors
                checkedTrackColor = BluebirdBlue,
                uncheckedTrackColor = Gray300,

                // Border colors
                checkedBorderColor = BluebirdBlue,
                uncheckedBorderColor = Gray300,

                // Disabled colors
                disabledCheckedThumbColor = Color.White,
                disabledCheckedTrackColor = Gray300,
                disabledUncheckedThumbColor = Color.White,
                disabledUncheckedTrackColor = Gray300,

                // Disabled border colors
                disabledCheckedBorderColor = Gray300,
                disabledUncheckedBorderColor = Gray300
            ),
            interactionSource = remember { MutableInteractionSource() }
        )
    }
}
