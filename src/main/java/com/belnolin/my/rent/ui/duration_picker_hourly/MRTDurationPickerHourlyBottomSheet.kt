/*
 * Shows a modal bottom sheet where the user picks an hourly rental duration from a scrolling
 * wheel. The entry composable asks the view model to load durations for the request, then collects
 * the selected duration, header and body as lifecycle-aware state. Content appears only once both
 * header and body are non-null. Wheel selections go back to the view model, and saving goes
 * through the view model, which passes the chosen duration to the caller's onSave. The wheel's
 * starting row comes from the body's data, while the save button's enabled state comes from the
 * view model's selected duration.
 */
package com.belnolin.my.rent.ui.duration_picker_hourly

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.belnolin.my.foundation.components.composite.WheelPicker
import com.belnolin.my.rent.ui.widgets.MRTRichTextWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetBody
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetHeader
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyItemWidget
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyWarningBannerWidget
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.primary500
import com.belnolin.my.ui.theme.raisinBlack
import com.belnolin.my.ui.theme.warning100
import com.belnolin.my.ui.theme.warning500
import com.belnolin.my.ui.theme.warning600

@Composable
internal fun MRTDurationPickerHourlySheet(
    request: MRTDurationPickerHourlySheetRequest,
    onDismiss: () -> Unit,
    onSave: (MRTDuration) -> Unit,
    viewModel: MRTDurationPickerHourlyViewModel = koinViewModel()
) {
    val selectedDuration by viewModel.selectedDuration.collectAsStateWithLifecycle()
    val header by viewModel.sheetHeader.collectAsStateWithLifecycle()
    val body by viewModel.sheetBody.collectAsStateWithLifecycle()

    // Keyed on the request, so durations load once per distinct request; recompositions with an
    // equal request do not trigger another load.
    LaunchedEffect(request) {
        viewModel.loadRentDurations(request)
    }

    // Skipping the partially expanded state makes the sheet open fully expanded and collapse
    // straight to dismissed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        showDragHandle = true
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {

            // While either header or body is still null, the sheet shows only the drag handle and
            // the bottom spacer. Content appears once both have been emitted.
            header?.let { h ->
                body?.let { b ->
                    DurationPickerHourlyContent(
                        header = h,
                        body = b,
                        selectedDuration = selectedDuration,
                        onDurationSelected = viewModel::onDurationSelected,
                        onSave = { viewModel.onSaveDuration { duration -> onSave(duration) } },
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

@Composable
private fun DurationPickerHourlyContent(
    header: MRTDurationPickerHourlySheetHeader,
    body: MRTDurationPickerHourlySheetBody,
    selectedDuration: MRTDurationPickerHourlyItemWidget?,
    onDurationSelected: (MRTDurationPickerHourlyItemWidget) -> Unit,
    onSave: () -> Unit,
) {
    RentDurationHeader(
        title = header.title
    )

    Spacer(Modifier.height(24.dp))

    MinimumRentalDurationWarningBanner(
        widget = body.durationPicker.ui.warningBanner
    )

    DurationList(
        list = body.durationPicker.ui.items,
        duration = body.durationPicker.data.selectedDuration,
        onDurationSelected = onDurationSelected
    )

    Spacer(Modifier.height(20.dp))

    // Enabled depends on the view model's selection, not on the body's preselected duration that
    // positions the wheel. A preselected row therefore leaves the button disabled until a
    // selection reaches the view model.
    SaveButton(
        text = body.saveButton,
        enabled = selectedDuration != null,
        onClick = onSave
    )
}

@Composable
private fun RentDurationHeader(
    title: String
) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = raisinBlack,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 30.sp
    )
}

@Composable
private fun DurationList(
    list: List<MRTDurationPickerHourlyItemWidget>,
    duration: MRTDuration?,
    onDurationSelected: (MRTDurationPickerHourlyItemWidget) -> Unit,
) {
    // Picks the first item whose duration equals the given one and falls back to 0 when duration
    // is null or not in the list. For durations [1h, 2h, 3h], a given 2h yields 1, while 5h yields
    // -1, which becomes 0. The value is recomputed only when the list or duration changes.
    val selectedIndex = remember(list, duration) {
        list.indexOfFirst { it.data.duration == duration }.takeIf { it >= 0 } ?: 0
    }

    // The index above is computed before this check, so for an empty list it is 0 and is never
    // used. The placeholder keeps a fixed 200dp height where the wheel would be, and the early
    // return skips the picker entirely.
    if (list.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "No hourly durations available",
                color = graySubtitle,
                fontSize = 14.sp
            )
        }
        return
    }

    // Re-create the picker when the selected duration changes so it starts at the new index
    key(duration?.id) {
        // Five visible rows of 38dp each, with a centre indicator drawn over a fully rounded
        // tinted background. The index passed to onSelectedChanged is ignored; only the item is
        // forwarded.
        WheelPicker(
            items = list,
            initialIndex = selectedIndex,
            itemHeight = 38.dp,
            visibleItemsCount = 5,
            backgroundColor = primary100,
            shape = RoundedCornerShape(100.dp),
            showIndicator = true,
            onSelectedChanged = { _, item ->
                onDurationSelected(item)
            },
            itemContent = { item, isSelected, alpha, _ ->
                // The rows fade with their distance from the centre row.
                DurationWheelItem(
                    widget = item,
                    selected = isSelected,
                    alpha = alpha
                )
            }
        )
    }
}

/**
 * The centre row is drawn larger, bolder and darker than the others. The wheel's alpha is applied
 * to the text colour via copy, so rows fade without changing layout. For example, alpha 0.5 on
 * graySubtitle renders a half-transparent grey.
 */
@Composable
internal fun DurationWheelItem(
    widget: MRTDurationPickerHourlyItemWidget,
    selected: Boolean,
    alpha: Float
) {
    Text(
        text = widget.ui.title,
        modifier = Modifier.fillMaxWidth(),
        color = (if (selected) raisinBlack else graySubtitle).copy(alpha = alpha),
        fontSize = if (selected) 20.sp else 16.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 30.sp
    )
}

@Composable
private fun SaveButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = primary500,
            contentColor = backgroundLight,
            disabledContainerColor = grayLight,
            disabledContentColor = Color(0xFF999999)
        )
    ) {
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
private fun MinimumRentalDurationWarningBanner(
    widget: MRTDurationPickerHourlyWarningBannerWidget,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = warning100,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = warning500,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = "Warning",
            modifier = Modifier.size(20.dp),
            tint = warning600
        )
        Spacer(Modifier.width(12.dp))
        // The rich text gets an empty click handler, so any tap on it does nothing here.
        MRTRichTextWidget(
            widget = widget.ui.title,
            color = warning600,
            fontSize = 14.sp,
            lineHeight = 21.sp,
            onClick = { }
        )
    }
}
