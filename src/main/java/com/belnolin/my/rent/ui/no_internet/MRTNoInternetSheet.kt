package com.belnolin.my.rent.ui.no_internet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.MRTButtonConfig
import com.belnolin.my.rent.components.MRTStandardBottomSheet
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.no_internet.feature.sheet.MRTNoInternetSheetRequest
import kotlinx.coroutines.launch

/**
 * Bottom sheet shown when internet connectivity is not available.
 *
 * @param request configuration for all sheet elements
 * @param onDismiss passed to [MRTNoInternetFeature] when a button is clicked or the sheet is dismissed
 * @param onClose called after the secondary button is clicked or the sheet is dismissed
 */
@Composable
fun MRTNoInternetSheet(
    request: MRTNoInternetSheetRequest,
    onDismiss: () -> Unit,
    onClose: () -> Unit = {},
) {
    // Feature handlers are launched in this composition-bound scope, so pending calls are
    // cancelled once the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val title = request.parent.title
    val message = request.parent.message

    val primaryAction = request.parent.rightButton
    val primaryButton = MRTButtonConfig(
        text = primaryAction,
        onClick = remember(coroutineScope, onDismiss) {
            {
                coroutineScope.launch {
                    // Retry only hands onDismiss to the feature; onClose is never called on this
                    // path.
                    MRTNoInternetFeature.onTryAgainClick(onDismiss)
                }
            }
        }
    )

    val secondaryAction = request.parent.leftButton
    val secondaryButton = MRTButtonConfig(
        text = secondaryAction,
        onClick = remember(coroutineScope, onDismiss, onClose) {
            {
                coroutineScope.launch {
                    MRTNoInternetFeature.onBackButtonClick(onDismiss)
                }
                // onClose runs immediately without waiting for the launched handler, so it can run
                // before onBackButtonClick does.
                onClose()
            }
        },
        variant = request.parent.leftButtonPreset
    )

    // Dismissing the sheet is handled like the back button
    val onDismissBottomSheet = remember(coroutineScope, onDismiss, onClose) {
        {
            coroutineScope.launch {
                MRTNoInternetFeature.onBackButtonClick(onDismiss)
            }
            // As with the secondary button, onClose can run before the launched back handling.
            onClose()
        }
    }

    MRTStandardBottomSheet(
        image = {
            Image(
                painter = painterResource(id = R.drawable.img_no_internet),
                contentDescription = null,
                modifier = Modifier.size(200.dp)
            )
        },
        title = title,
        description = message,
        hasDragHandle = false,
        endButton = primaryButton,
        startButton = secondaryButton,
        onDismissRequest = onDismissBottomSheet
    )
}
