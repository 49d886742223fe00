/*
 * Shows a modal bottom sheet telling the user they are outside the operational area, filling its
 * title, text, image and end button from an MRTDialogSheetRequest. The end button runs
 * onChangeLocation, dismissing the sheet runs onDismiss, and the layout itself is left to
 * MRTStandardBottomSheet.
 */
package com.belnolin.my.rent.ui.outside_operational_area

import androidx.compose.foundation.Image
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.MRTButtonConfig
import com.belnolin.my.rent.components.MRTStandardBottomSheet
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest

@Composable
fun MRTOutsideOperationalAreaBottomSheet(
    mrtDialogSheetRequest: MRTDialogSheetRequest,
    buttonLoading: Boolean = false,
    onDismiss: () -> Unit,
    onChangeLocation: () -> Unit
) {
    val title = mrtDialogSheetRequest.title
    val message = mrtDialogSheetRequest.message
    // The request's button text and preset are paired with onChangeLocation, so tapping the end
    // button starts a location change rather than closing the sheet.
    val buttonConfig = MRTButtonConfig(
        mrtDialogSheetRequest.button,
        onChangeLocation,
        mrtDialogSheetRequest.buttonPreset
    )

    // Setting skipPartiallyExpanded to true makes the sheet open straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    MRTStandardBottomSheet(
        onDismissRequest = onDismiss,
        image = {
            // Preview tooling cannot load remote images, so show the bundled drawable instead
            if (LocalInspectionMode.current) {
                Image(
                    painter = painterResource(id = R.drawable.img_outside_operational_area),
                    contentDescription = null
                )
            } else {
                // Outside previews, Coil loads whatever the request's image holds, and no content
                // description is given for accessibility.
                AsyncImage(
                    model = mrtDialogSheetRequest.image,
                    contentDescription = null
                )
            }
        },
        title = title,
        description = message,
        endButton = buttonConfig,
        state = sheetState,    )
}
