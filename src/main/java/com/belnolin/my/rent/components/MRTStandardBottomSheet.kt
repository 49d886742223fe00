/*
 * Builds a modal bottom sheet inside MUISheet that stacks an image, a centered title, a centered
 * description and up to two action buttons. MRTStandardBottomSheet lays out the column and passes
 * both button configs to MRTStandardButtons, which picks a layout by which configs are non-null.
 * The caller owns dismissal through onDismissRequest and can pass its own SheetState to open, hide
 * or observe the sheet.
 */
package com.belnolin.my.rent.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import com.belnolin.my.rent.util.toMUIButtonVariant
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

/**
 * When no state is passed, a new modal sheet state is remembered for this composition. The
 * imageCornerRadius default of 0.dp leaves the image with square corners.
 */
@Composable
fun MRTStandardBottomSheet(
    onDismissRequest: () -> Unit,
    image: @Composable () -> Unit,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    hasDragHandle: Boolean = true,
    imageCornerRadius: Dp = 0.dp,
    endButton: MRTButtonConfig? = null,
    startButton: MRTButtonConfig? = null
) {
    MUISheet(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        sheetState = state,
        showDragHandle = hasDragHandle,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.medium, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Without a drag handle nothing sits above the image, so this medium gap keeps the
                // image off the sheet's top edge.
                if (!hasDragHandle) {
                    Spacer(modifier = Modifier.height(Spacing.medium))
                }
                // The clip applies the corner radius to whatever the image lambda draws, so
                // content that overflows the rounded corners is cut off.
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(imageCornerRadius)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    image()
                }
                Spacer(modifier = Modifier.height(Spacing.medium))
                MUITextBold(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = raisinBlack,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                )
                Spacer(modifier = Modifier.height(Spacing.small))
                MUITextNormal(
                    text = description,
                    color = grayBodyText,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    modifier = Modifier.fillMaxWidth(),
                )
                // This large gap is drawn even when both button configs are null, so a sheet
                // without buttons still ends with empty space below the description.
                Spacer(modifier = Modifier.height(Spacing.large))
                MRTStandardButtons(
                    endButton = endButton,
                    startButton = startButton
                )
            }
        }
    )
}

/**
 * Emits nothing when both configs are null. The modifier goes to the Row when both buttons are
 * present, or to the single button when only one is, and fillMaxWidth is added in each case.
 */
@Composable
fun MRTStandardButtons(
    endButton: MRTButtonConfig?,
    startButton: MRTButtonConfig?,
    modifier: Modifier = Modifier
){
    // Both buttons share one row, with the start button placed first so it sits on the leading
    // side.
    if (endButton != null && startButton != null) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f), so each takes half of the row width after the small
            // gap. For example, in a 328dp row with an 8dp gap, each button would be 160dp wide.
            MUIButton(
                text = startButton.text,
                onClick = startButton.onClick,
                modifier = Modifier.weight(1f),
                variant = startButton.variant.toMUIButtonVariant(),
                enabled = startButton.enabled,
            )
            MUIButton(
                text = endButton.text,
                onClick = endButton.onClick,
                modifier = Modifier.weight(1f),
                variant = endButton.variant.toMUIButtonVariant(),
                enabled = endButton.enabled,
            )
        }
    } else if (endButton != null){
        // Only the end button is set, so it takes the full width on its own.
        MUIButton(
            text = endButton.text,
            onClick = endButton.onClick,
            modifier = modifier.fillMaxWidth(),
            variant = endButton.variant.toMUIButtonVariant(),
            enabled = endButton.enabled,
        )
    } else if (startButton != null){
        // Reached only when endButton is null and startButton is not, so the start button takes
        // the full width.
        MUIButton(
            text = startButton.text,
            onClick = startButton.onClick,
            modifier = modifier.fillMaxWidth(),
            variant = startButton.variant.toMUIButtonVariant(),
            enabled = startButton.enabled,
        )
    }
}
