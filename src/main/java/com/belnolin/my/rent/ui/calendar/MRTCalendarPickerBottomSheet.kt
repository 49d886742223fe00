/*
 * Renders a date picker in a modal bottom sheet, driven entirely by a view model's UI state.
 * MRTCalendarPickerBottomSheet hands the request to the view model, collects its state and, only
 * while visible, hosts MRTCalendarPickerContent inside an MUISheet. The content composable holds
 * no state of its own: it draws the header, month navigation, weekday labels, a seven-column day
 * grid and a save button from the state, and reports taps back through callbacks. Month changes
 * and day taps go to the view model, while a save tap asks the view model for the chosen date,
 * forwards it to the caller's onSave and then runs the dismiss callback.
 */
package com.belnolin.my.rent.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.ui.calendar.widgets.MRTCalendarPickerItem
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetRequest
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerItemWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.raisinBlack
import org.koin.compose.viewmodel.koinViewModel

/**
 * The view model defaults to one resolved through Koin, so a caller or test can pass its own
 * instance instead.
 */
@Composable
fun MRTCalendarPickerBottomSheet(
    visible: Boolean,
    request: MRTCalendarPickerSheetRequest,
    onDismiss: () -> Unit,
    onSave: (MRTDate) -> Unit,
    viewModel: MRTCalendarPickerViewModel = koinViewModel()
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Each new state emitted by the view model recomposes the sheet through this delegated value.
    val state by viewModel.uiState.collectAsState()

    // Initialize the view model with the request data
    LaunchedEffect(request) {
        // Keyed on request, this runs on first composition and again whenever a request that is
        // not equal to the previous one arrives; it sits outside the visibility check, so it runs
        // even while the sheet is hidden.
        viewModel.initializeWithRequest(request)
    }

    // When visible is false nothing below is composed, but sheetState is remembered above, so it
    // survives toggling.
    if (visible) {
        MUISheet(
            sheetState = sheetState,
            onDismissRequest = onDismiss,
            showDragHandle = true,
        ) {
            // The save lambda passes a callback into saveButtonClick, and that callback forwards
            // whatever date the view model supplies to the caller's onSave.
            MRTCalendarPickerContent(
                uiState = state,
                onChangeMonth = viewModel::changeMonth,
                onDismiss = onDismiss,
                onDateSelected = { date ->
                    viewModel.selectDate(date)
                },
                onSave = {
                    viewModel.saveButtonClick { selectedDate -> onSave(selectedDate) }
                },
            )
        }
    }
}

/**
 * Every callback defaults to a no-op, so the content can be composed from a UI state alone.
 */
@Composable
fun MRTCalendarPickerContent(
    uiState: MRTCalendarPickerUiState,
    onChangeMonth: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onDateSelected: (MRTCalendarPickerItemWidget) -> Unit = {},
    onSave: () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header (if present)
        val headerWidget = uiState.header
        // The title is drawn only when the state carries a header; the spacer after it is always
        // drawn.
        if (headerWidget != null) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = raisinBlack,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 30.sp,
                    text = headerWidget.title
                )
            }
        }
        Spacer(modifier = Modifier.height(Spacing.medium))


        // Calendar
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.large),
            horizontalAlignment = Alignment.Start
        ) {
            // Month Navigation
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The arrows call onChangeMonth with -1 or +1, and the tint follows the same flag
                // as enabled, so a disabled arrow both ignores clicks and turns light gray.
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = { onChangeMonth(-1) }, // Previous month
                    enabled = uiState.canNavigatePrev
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowLeft,
                        contentDescription = "Previous month",
                        tint = if (uiState.canNavigatePrev) raisinBlack else Color.LightGray
                    )
                }
                Text(
                    color = raisinBlack,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 21.sp,
                    text = uiState.currentMonthLabel
                )
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = { onChangeMonth(1) }, // Next month
                    enabled = uiState.canNavigateNext
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = "Next month",
                        tint = if (uiState.canNavigateNext) raisinBlack else Color.LightGray
                    )
                }
            }

            // Weekday headers
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Each label gets weight 1, so the labels share the row width equally and line up
                // with the grid columns when there are seven of them.
                uiState.weekDayHeaders.forEach { dayHeader ->
                    Text(
                        color = grayMedium,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp,
                        modifier = Modifier.weight(1f),
                        text = dayHeader,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Calendar grid using LazyVerticalGrid
            if (uiState.gridItems.isNotEmpty()) {
                // A fixed count of 7 gives one column per weekday, so gridItems fill the grid row
                // by row in list order.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(7),
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(uiState.gridItems.size) { index ->
                        val item = uiState.gridItems[index]
                        // The inner date values are compared; when no date is selected the right
                        // side is null, so no cell is marked selected.
                        val isSelected = item.data.date.date == uiState.selectedDate?.date

                        // Sundays are flagged through isSunday and passed as isDanger, independent
                        // of whether the day is enabled.
                        MRTCalendarPickerItem(
                            date = item.ui.date,
                            enabled = item.data.date.isEnabled,
                            selected = isSelected,
                            today = item.data.isToday,
                            isDanger = item.data.date.date.isSunday(),
                            onClick = {
                                if (item.data.date.isEnabled) {
                                    // The click is guarded here as well as by the enabled flag, so
                                    // a disabled day never reaches onDateSelected.
                                    onDateSelected(item)
                                }
                            }
                        )
                    }
                }
            } else {
                // Shown in place of the grid when gridItems is empty.
                Text(
                    text = "No calendar data",
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                )
            }
        }

        Spacer(modifier = Modifier.height(Spacing.medium))

        // Save Button
        val saveButton = uiState.body?.saveButton
        // The button appears only when the body supplies save-button text, and it stays disabled
        // until a date is selected.
        if (saveButton != null) {
            // onSave runs before onDismiss, so the save request reaches the view model before the
            // dismiss callback fires.
            MUIButton(
                text = saveButton,
                variant = MUIButtonVariant.PRIMARY,
                enabled = uiState.selectedDate != null,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onSave()
                    onDismiss()
                },
            )
        }
    }
}
