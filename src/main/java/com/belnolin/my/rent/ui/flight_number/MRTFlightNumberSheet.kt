/*
 * Shows a modal bottom sheet for entering a flight number, backed by a view model obtained from
 * Koin. The sheet asks the view model to load content for the request and renders the input and
 * save button from its UI state. Text changes and save clicks go back to the view model, whose
 * side effects become the caller's saved and dismiss callbacks.
 */
package com.belnolin.my.rent.ui.flight_number

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.ui.flight_number.components.MRTFlightNumberInputView
import com.belnolin.my.rent.ui.flight_number.components.MRTFlightNumberSaveButtonView
import com.belnolin.my.rent.ui.flight_number.state.MRTFlightNumberSideEffect
import com.belnolin.my.rent.ui.flight_number.state.MRTFlightNumberUiState
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.ui.components.MUISheet
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun MRTFlightNumberSheet(
	request: MRTFlightNumberSheetRequest,
	onDismiss: () -> Unit,
	onFlightNumberSaved: (String) -> Unit,
	viewModel: MRTFlightNumberViewModel = koinViewModel(),
	state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
	val uiState by viewModel.uiState.collectAsState()

	// Keyed on request, so a new request reloads the content, while recomposing with the same
	// request does not.
	LaunchedEffect(request) {
		viewModel.loadSheet(request)
	}

	// Keyed on Unit, so collection starts once and lasts while the sheet is in composition.
	LaunchedEffect(Unit) {
		viewModel.sideEffect.collect {
			when (it) {
				is MRTFlightNumberSideEffect.SaveFlightNumber -> {
					onFlightNumberSaved(it.flightNumber)
				}

				is MRTFlightNumberSideEffect.Dismiss -> {
					onDismiss()
				}
			}
		}
	}
	MUISheet(
		onDismissRequest = onDismiss,
		sheetState = state,
		showDragHandle = true,
	) {
		MRTFlightNumberContent(
			uiState = uiState,
			onTextChanged = viewModel::onFlightNumberTextChanged,
			onSaveClick = viewModel::onSaveClick,
			modifier = Modifier
				.navigationBarsPadding()
				.imePadding()
		)
	}
}

@Composable
internal fun MRTFlightNumberContent(
	uiState: MRTFlightNumberUiState,
	onTextChanged: (String) -> Unit,
	onSaveClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// A null input or save button draws nothing, but both spacers still do, so an empty state
		// leaves 24 dp of space.
		uiState.input?.let { input ->
			MRTFlightNumberInputView(
				widget = input,
				onTextChanged = onTextChanged,
			)
		}

		Spacer(modifier = Modifier.height(8.dp))

		uiState.saveButton?.let { saveButton ->
			MRTFlightNumberSaveButtonView(
				widget = saveButton,
				onClick = onSaveClick,
			)
		}

		Spacer(modifier = Modifier.height(16.dp))
	}
}
