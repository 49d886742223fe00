/*
 * Shows a bottom sheet where the user enters a trip purpose or picks one from a history list, then
 * saves it. The sheet asks the view model to load data for the given request, draws the view
 * model's UI state, and passes every user action back to the view model. The view model reports
 * results as side effects, which the sheet turns into the caller's onTripPurposeSaved and
 * onDismiss callbacks. MRTTripPurposeContent only draws the state and callbacks it is given.
 */
package com.belnolin.my.rent.ui.trip_purpose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolin.my.rent.ui.trip_purpose.components.MRTTripPurposeHistoryItemView
import com.belnolin.my.rent.ui.trip_purpose.components.MRTTripPurposeInputView
import com.belnolin.my.rent.ui.trip_purpose.components.MRTTripPurposeSaveButtonView
import com.belnolin.my.rent.ui.trip_purpose.state.MRTTripPurposeSideEffect
import com.belnolin.my.rent.ui.trip_purpose.state.MRTTripPurposeUiState
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.theme.grayMedium

import org.koin.compose.viewmodel.koinViewModel

/**
 * The default sheet state skips the partially expanded step, so the sheet opens fully expanded.
 */
@Composable
fun MRTTripPurposeSheet(
    request: MRTTripPurposeSheetRequest,
    onDismiss: () -> Unit,
    onTripPurposeSaved: (String) -> Unit,
    viewModel: MRTTripPurposeViewModel = koinViewModel(),
    state: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
) {
    // Every new uiState value causes a recomposition, so the content always shows the latest
    // state.
    val uiState by viewModel.uiState.collectAsState()

    // This effect is keyed on request, so loading runs again only when a different request is
    // passed, not on every recomposition.
    LaunchedEffect(request) {
        viewModel.loadSheet(request = request)
    }

    // This effect is keyed on Unit, so it collects side effects once while the sheet is shown and
    // stops when the sheet leaves composition.
    LaunchedEffect(Unit) {
        viewModel.sideEffect.collect { effect ->
            when (effect) {
                is MRTTripPurposeSideEffect.SaveTripPurpose ->
                    onTripPurposeSaved(effect.tripPurpose)

                is MRTTripPurposeSideEffect.Dismiss ->
                    onDismiss()
            }
        }
    }

    // A swipe down or a tap outside the sheet calls onDismiss directly, without going through the
    // view model.
    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = state
    ) {
        // Navigation bar and keyboard padding keep the input and save button visible above the
        // system bars and the on-screen keyboard.
        MRTTripPurposeContent(
            uiState = uiState,
            onTextChanged = viewModel::onTripPurposeTextChanged,
            onClearClick = viewModel::onClearButtonClick,
            onHistoryItemSelected = viewModel::onHistoryItemSelected,
            onSaveClick = viewModel::onSaveClick,
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding()
        )
    }
}

@Composable
fun MRTTripPurposeContent(
    uiState: MRTTripPurposeUiState,
    onTextChanged: (String) -> Unit,
    onClearClick: () -> Unit,
    onHistoryItemSelected: (String) -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When input is null, no text field is drawn.
        uiState.input?.let { input ->
            MRTTripPurposeInputView(
                widget = input,
                onTextChanged = onTextChanged,
                onClearClick = onClearClick,
            )
        }

        // The 4 dp gap and the history list appear only when there is at least one history item.
        if (uiState.historyItems.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))

            // Tapping a row sends that row's tripPurpose string to the view model.
            LazyColumn(
                content = {

                    items(uiState.historyItems) { widget ->

                        MRTTripPurposeHistoryItemView(
                            widget = widget,
                            onClick = { onHistoryItemSelected(widget.ui.tripPurpose) }
                        )

                        // A divider is drawn after every row, including the last one.
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = grayMedium.copy(alpha = 0.4f)
                        )
                    }
                }
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // When saveButton is null, the button is hidden, but the 8 dp and 16 dp gaps around it
        // still take up space.
        uiState.saveButton?.let { saveButton ->
            MRTTripPurposeSaveButtonView(
                widget = saveButton,
                onClick = onSaveClick
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
