package com.belnolin.my.rent.ui.driver_notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel

import com.belnolin.my.rent.ui.driver_notes.components.MRTDriverNotesInputView
import com.belnolin.my.rent.ui.driver_notes.components.MRTDriverNotesSaveButtonView
import com.belnolin.my.rent.ui.driver_notes.state.MRTDriverNotesSideEffect
import com.belnolin.my.rent.ui.driver_notes.state.MRTDriverNotesUiState
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.ui.components.MUISheet

/**
 * Compose bottom-sheet that hosts the Driver Notes input flow.
 *
 * @param request the request the sheet is loaded from.
 * @param onDismiss invoked when the sheet should be torn down.
 * @param onNotesSaved invoked with the final notes string when the user saves.
 * @param viewModel optional viewmodel override.
 * @param sheetState optional sheet-state override.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MRTDriverNotesSheet(
    request: MRTDriverNotesSheetRequest,
    onDismiss: () -> Unit,
    onNotesSaved: (notes: String) -> Unit,
    viewModel: MRTDriverNotesViewModel = koinViewModel(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // Load the sheet whenever the request changes.
    LaunchedEffect(request) {
        // Reruns only when request is unequal to the previous one, cancelling any load still in
        // progress.
        viewModel.loadSheet(request)
    }

    // Forward SaveNotes / Dismiss side effects to the host callbacks.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection runs once for the sheet's lifetime and is not restarted
        // when request changes. It keeps the onNotesSaved and onDismiss passed at first
        // composition, so later lambdas from the host are not picked up.
        viewModel.sideEffect.collect { se ->
            when (se) {
                is MRTDriverNotesSideEffect.SaveNotes -> onNotesSaved(se.notes)
                is MRTDriverNotesSideEffect.Dismiss -> onDismiss()
            }
        }
    }

    val state by viewModel.uiState.collectAsState()

    // Swipe or scrim dismissal calls onDismiss directly, without going through the viewmodel, so
    // onDismiss can be reached both here and from a Dismiss side effect.
    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // Navigation-bar padding comes first, so the IME padding after it only adds the keyboard
        // height beyond the bar.
        MRTDriverNotesContent(
            uiState = state,
            onTextChanged = viewModel::onNotesTextChanged,
            onSaveClick = viewModel::onSaveClick,
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
        )
    }
}

@Composable
internal fun MRTDriverNotesContent(
    uiState: MRTDriverNotesUiState,
    onTextChanged: (String) -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null input leaves out the field, but the spacers below are always laid out.
        uiState.input?.let { input ->
            MRTDriverNotesInputView(
                widget = input,
                onTextChanged = onTextChanged,
            )
        }

        // Add breathing space between the input and Save button.
        Spacer(modifier = Modifier.height(8.dp))

        // A null saveButton hides the button.
        uiState.saveButton?.let { button ->
            MRTDriverNotesSaveButtonView(
                widget = button,
                onClick = onSaveClick,
            )
        }

        // Visual gap below the Save button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
