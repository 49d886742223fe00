/*
 * Builds the minimum-duration bottom sheet by mapping the request's title, message, image and two
 * button labels onto MRTStandardBottomSheet. The right label becomes the end button, which calls
 * onExtendDuration. The left label becomes an outline start button, which calls onChangeLocation.
 */
package com.belnolin.my.rent.ui.minimum_duration

import androidx.compose.foundation.Image
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.MRTButtonConfig
import com.belnolin.my.rent.components.MRTStandardBottomSheet
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

@Composable
fun MRTMinimumDurationBottomSheet(
    mrtMinimumDurationSheetRequest: MRTMinimumDurationSheetRequest,
    onChangeLocation: () -> Unit,
    onExtendDuration: () -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val title = mrtMinimumDurationSheetRequest.title
    val message = mrtMinimumDurationSheetRequest.message
    // No variant is passed here, so MRTButtonConfig's default applies, setting it apart from the
    // outline secondary button.
    val primaryButton = MRTButtonConfig(text = mrtMinimumDurationSheetRequest.rightButton, onClick = onExtendDuration)
    val secondaryButton = MRTButtonConfig(
        text = mrtMinimumDurationSheetRequest.leftButton,
        onClick = onChangeLocation,
        variant = ButtonWidgetPreset.OUTLINE
    )
    val onDismissRequest = onDismiss

    MRTStandardBottomSheet(
        image = {
            if (LocalInspectionMode.current) {
                // In Compose previews, a bundled drawable is drawn instead of loading the
                // request's image.
                Image(
                    modifier = Modifier,
                    contentDescription = null,
                    painter = painterResource(id = R.drawable.img_minimum_duration)
                )
            } else {
                // Coil loads the request's image asynchronously, so this slot can be empty until
                // loading finishes.
                AsyncImage(
                    modifier = Modifier,
                    model = mrtMinimumDurationSheetRequest.image,
                    contentDescription = null
                )
            }
        },
        title = title,
        description = message,
        state = sheetState,
        hasDragHandle = true,
        endButton = primaryButton,
        startButton = secondaryButton,
        onDismissRequest = onDismissRequest,
    )
}
