/*
 * Draws one Material 3 button whose look is chosen by a MUIButtonVariant: a filled button, an
 * outlined button or a borderless text button. Each branch passes on the caller's click handler,
 * enabled flag and modifier, and shows the label as a single Text in ubuntuFonts at the given
 * size. Padding arguments left null fall back to theme Spacing values that differ by variant.
 */
package com.belnolin.my.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.gray400
import com.belnolin.my.ui.theme.gray600
import com.belnolin.my.ui.theme.ubuntuFonts

/**
 * Button component with multiple variants.
 */
@Composable
fun MUIButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    variant: MUIButtonVariant = MUIButtonVariant.PRIMARY,
    enabled: Boolean = true,
    horizontalPadding: Dp? = null,
    verticalPadding: Dp? = null,
) {
    // Exactly one branch runs per call, so the variant alone decides the colors, shape, height and
    // default padding.
    when (variant) {
        MUIButtonVariant.PRIMARY -> {
            // Elevation is zero in every state, so this filled button stays flat when pressed or
            // disabled. Padding falls back to Spacing.medium on each axis whose argument is null.
            Button(
                onClick = onClick,
                modifier = modifier.height(52.dp),
                enabled = enabled,
                shape = RoundedCornerShape(8.dp),
                colors =
                ButtonDefaults.buttonColors(
                    containerColor = bluebirdBlue,
                    contentColor = Color.White,
                    disabledContainerColor = gray400,
                    disabledContentColor = gray600,
                ),
                elevation =
                ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                ),
                contentPadding =
                PaddingValues(
                    horizontal = horizontalPadding ?: Spacing.medium,
                    vertical = verticalPadding ?: Spacing.medium,
                ),
            ) {
                // The label is SemiBold here and in the outlined branch; the TEXT branch uses
                // Medium instead.
                Text(
                    text = text,
                    fontSize = fontSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ubuntuFonts,
                )
            }
        }

        MUIButtonVariant.OUTLINED -> {
            // The border color is chosen from enabled rather than by outlinedButtonColors. It
            // switches from bluebirdBlue to gray400 when disabled, matching the disabled text
            // color, while the container stays white in both states.
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.height(52.dp),
                enabled = enabled,
                shape = RoundedCornerShape(8.dp),
                colors =
                ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.White,
                    contentColor = bluebirdBlue,
                    disabledContainerColor = Color.White,
                    disabledContentColor = gray400,
                ),
                border =
                BorderStroke(
                    width = 1.5.dp,
                    color = if (enabled) bluebirdBlue else gray400,
                ),
                contentPadding =
                PaddingValues(
                    horizontal = horizontalPadding ?: Spacing.medium,
                    vertical = verticalPadding ?: Spacing.medium,
                ),
            ) {
                Text(
                    text = text,
                    fontSize = fontSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ubuntuFonts,
                )
            }
        }

        MUIButtonVariant.TEXT -> {
            // Unlike the other branches, no fixed height or shape is set and the caller's modifier
            // is used as given. Default padding is smaller: passing only verticalPadding = 4.dp
            // still leaves Spacing.small on the sides.
            TextButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors =
                ButtonDefaults.textButtonColors(
                    contentColor = bluebirdBlue,
                    disabledContentColor = gray400,
                ),
                contentPadding =
                PaddingValues(
                    horizontal = horizontalPadding ?: Spacing.small,
                    vertical = verticalPadding ?: Spacing.extraSmall,
                ),
            ) {
                Text(
                    text = text,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ubuntuFonts,
                )
            }
        }
    }
}
