/*
 * Shows a bottom sheet for picking a pickup time. The entry composable collects header and body
 * state from a view model and asks it to load times for the given request. It shows a spinner
 * until both header and body are non-null, then renders the content: a title, an hour and minute
 * wheel, an optional caption banner and a save button. Wheel picks and the save click go back to
 * the view model, and the save click passes onTimeSaved along with it.
 */
package com.belnolin.my.rent.ui.pickup_time

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.belnolin.my.rent.ui.pickup_time.components.MRTPickupTimePickerInfoBanner
import com.belnolin.my.rent.ui.pickup_time.components.MRTPickupTimePickerSaveButton
import com.belnolin.my.rent.ui.pickup_time.components.MRTPickupTimePickerWheelPicker
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetBody
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetHeader
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.theme.Primary500
import com.belnolin.my.ui.theme.RaisinBlack

/**
 * The view model comes from Koin by default; callers can pass their own, for example in previews
 * or tests.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun MRTPickupTimePickerSheet(
    request: MRTPickupTimePickerSheetRequest,
    onDismiss: () -> Unit,
    onTimeSaved: (MRTTime) -> Unit,
    viewModel: MRTPickupTimePickerSheetViewModel = koinViewModel(),
) {
    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the sheet.
    val sheetHeader by viewModel.sheetHeader.collectAsStateWithLifecycle()
    val sheetBody by viewModel.sheetBody.collectAsStateWithLifecycle()

    // Keyed on request, so loading runs again only when a request that is not equal to the last
    // one arrives, not on every recomposition.
    LaunchedEffect(request) {
        viewModel.loadPickupTimes(request)
    }

    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        when {
            // Both values must be present; if only one has arrived, the loading box is still
            // shown.
            sheetHeader != null && sheetBody != null -> {
                // When the selected hour changes, everything inside is recomposed from scratch and
                // state remembered there is dropped. The !! below repeats the null check because
                // delegated properties cannot be smart-cast.
                key(sheetBody?.timePicker?.ui?.hour?.data?.selected) {
                    MRTPickupTimePickerSheetContent(
                        header = sheetHeader!!,
                        body = sheetBody!!,
                        time = sheetBody?.timePicker?.selectedTime,
                        onDismiss = onDismiss,
                        onHourSelected = viewModel::onHourSelected,
                        onMinuteSelected = viewModel::onMinuteSelected,
                        onSaveClick = {
                            viewModel.onSaveButtonClick(onTimeSaved)
                        },
                    )
                }
            }

            else -> {
                MRTPickupTimePickerLoadingContent()
            }
        }
    }
}

/**
 * Renders the sheet as stateless UI: it only reads the header and body and forwards user events
 * through the callbacks.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun MRTPickupTimePickerSheetContent(
    header: MRTPickupTimePickerSheetHeader,
    body: MRTPickupTimePickerSheetBody,
    time: MRTTime?,
    onDismiss: () -> Unit,
    onHourSelected: (MRTHour) -> Unit,
    onMinuteSelected: (MRTMinute) -> Unit,
    onSaveClick: () -> Unit,
) {
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = header.title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 30.sp,
                color = RaisinBlack,
            )
        }

        Spacer(
            modifier = Modifier.height(18.dp),
        )

        // The items and current selections come straight from the body, so the wheel's data
        // changes only when the view model emits a new body.
        MRTPickupTimePickerWheelPicker(
            hourItems = body.timePicker.ui.hour.ui.hour,
            minuteItems = body.timePicker.ui.minute.ui.minute,
            selectedHour = body.timePicker.ui.hour.data.selected,
            selectedMinute = body.timePicker.ui.minute.data.selected,
            onHourSelected = onHourSelected,
            onMinuteSelected = onMinuteSelected,
        )
        Spacer(
            modifier = Modifier.height(16.dp),
        )

        // An empty caption hides both the banner and its spacer, so no extra gap is left.
        if (body.caption.isNotEmpty()) {
            MRTPickupTimePickerInfoBanner(
                body.caption
            )
            Spacer(
                modifier = Modifier.height(16.dp),
            )
        }

        // The button stays disabled while the body's selectedTime is null.
        MRTPickupTimePickerSaveButton(
            title = body.saveButton,
            enabled = time != null,
            onClick = onSaveClick
        )

        Spacer(
            modifier = Modifier.height(24.dp),
        )
    }
}

@Composable
fun MRTPickupTimePickerLoadingContent() {
    // The fixed 400dp height gives the sheet a stable size while the data loads.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(400.dp)
            .padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = Primary500,
        )
    }
}
