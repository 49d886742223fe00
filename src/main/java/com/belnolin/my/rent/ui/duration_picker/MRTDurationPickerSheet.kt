/*
 * Shows a full-height modal bottom sheet for choosing a rental duration, driven by a view model
 * that exposes header, body and selected-duration state flows. The sheet collects those flows,
 * asks the model to load durations for the given request, and draws its content only after both
 * header and body have arrived. The content stacks a title row, an hourly/daily toggle, an info
 * banner, a wheel of duration items and a save button. User actions go back to the model through
 * method references. Saving hands the caller's onSave callback to the model instead of calling it
 * directly.
 */
package com.belnolin.my.rent.ui.duration_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.belnolin.my.rent.ui.duration_picker.components.MRTDurationPickerInfoBanner
import com.belnolin.my.rent.ui.duration_picker.components.MRTDurationPickerSaveButton
import com.belnolin.my.rent.ui.duration_picker.components.MRTDurationPickerToggle
import com.belnolin.my.rent.ui.duration_picker.components.MRTDurationPickerWheelPicker
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetBody
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetHeader
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetRequest
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerItemWidget
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerSaveButtonData
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerSaveButtonWidget
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.theme.RaisinBlack

/**
 * Callers normally pass only the request and callbacks, because the model defaults to a view model
 * resolved through Koin.
 */
@Composable
fun MRTDurationPickerSheet(
    request: MRTDurationPickerSheetRequest,
    onDismiss: () -> Unit,
    onSave: (MRTDuration) -> Unit,
    onNavigate: (MRTNavigation) -> Unit = {},
    model: MRTDurationPickerSheetViewModel = koinViewModel()
) {
    // Each flow is collected with lifecycle awareness, so updates stop being gathered while the
    // screen is not at least started.
    val headerState = model.sheetHeader.collectAsStateWithLifecycle()
    val bodyState = model.sheetBody.collectAsStateWithLifecycle()
    val selectedDurationState = model.selectedDuration.collectAsStateWithLifecycle()

    // Keyed on the request, so loading runs on first composition and again only when a request
    // that is not equal to the previous one is supplied, not on every recomposition.
    LaunchedEffect(request) {
        model.loadRentDurations(request)
    }

    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
    ) {
        val header = headerState.value
        val body = bodyState.value

        // Until both header and body are non-null, the sheet opens with nothing inside it.
        if (header != null && body != null) {
            // Recreate the content when switching between hourly and daily mode
            key(body.durationPicker.ui.toggle.data.isHourlySelected) {
                // Read inside the key block, so a change in the selection recomposes this content
                // without the selection being part of the key.
                val selectedDuration = selectedDurationState.value

                MRTDurationPickerSheetContent(
                    header = header,
                    body = body,
                    selectedDuration = selectedDuration,
                    onDismiss = onDismiss,
                    onHourlyToggle = model::toggleHourlySelected,
                    onDailyToggle = model::toggleDailySelected,
                    onDurationSelected = model::onDurationSelected,
                    onNavigate = onNavigate,
                    onSaveClick = { model.onSaveButtonClick(onSave) }
                )
            }
        }
    }
}

/**
 * Stateless layout: everything it shows comes from its parameters, and every interaction leaves
 * through a callback.
 */
@Composable
fun MRTDurationPickerSheetContent(
    header: MRTDurationPickerSheetHeader,
    body: MRTDurationPickerSheetBody,
    selectedDuration: MRTDuration?,
    onDismiss: () -> Unit,
    onHourlyToggle: () -> Unit,
    onDailyToggle: () -> Unit,
    onDurationSelected: (MRTDurationPickerItemWidget) -> Unit,
    onNavigate: (MRTNavigation) -> Unit,
    onSaveClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // Header
        MRTDurationPickerSheetHeader(
            title = header.title,
            onDismiss = onDismiss
        )

        Spacer(modifier = Modifier.height(18.dp))

        MRTDurationPickerToggle(
            widget = body.durationPicker.ui.toggle,
            onHourlyClick = onHourlyToggle,
            onDailyClick = onDailyToggle
        )

        Spacer(modifier = Modifier.height(18.dp))

        MRTDurationPickerInfoBanner(
            widget = body.durationPicker.ui.infoBanner,
            onLinkClick = { onNavigate(it) }
        )

        // The 8dp gap is added only when the banner data is marked visible, so a hidden banner
        // leaves no extra space above the wheel.
        if (body.durationPicker.ui.infoBanner.data.isVisible) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Wheel Picker
        MRTDurationPickerWheelPicker(
            items = body.durationPicker.ui.items,
            duration = body.durationPicker.data.selectedDuration,
            onDurationSelected = onDurationSelected
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Save Button
        MRTDurationPickerSaveButton(
            widget = MRTDurationPickerSaveButtonWidget(
                ui = body.saveButton.ui,
                data = MRTDurationPickerSaveButtonData(
                    isEnabled = selectedDuration != null
                )
            ),
            onClick = onSaveClick
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Title row that draws the title in bold 20sp RaisinBlack text across the full width, vertically
 * centred.
 */
@Composable
fun MRTDurationPickerSheetHeader(
    title: String,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 28.sp,
            color = RaisinBlack
        )
    }
}
