/*
 * Renders the form for editing a picked place's street and building, driven by the view model's ui
 * state and its one-off side effects. The initial place is pushed into the view model, text edits
 * go straight to the view model's change handlers, and the save button calls onSaveChanges. The
 * view model then answers through the side-effect flow, which this screen turns into the
 * onEditPlace callback, a toast or back navigation. The screen keeps no state of its own beyond
 * what it collects.
 */
package com.belnolin.my.rent.ui.edit_location

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.MRTTopAppBar
import com.belnolin.my.rent.ui.edit_location.state.MRTEditLocationSideEffect
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.danger
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack
import org.koin.compose.viewmodel.koinViewModel

/**
 * Edit the street and building of a place picked on the map. Saving hands the edited place to
 * [onEditPlace] and leaves through [onBackPressed]; a blank street shows its message instead.
 */
@Composable
fun MRTEditLocationScreen(
    initialPlace: MPLData?,
    onEditPlace: (MPLData) -> Unit,
    onBackPressed: () -> Unit,
    viewModel: MRTEditLocationViewModel = koinViewModel(),
) {
    // Collected with the lifecycle, so updates pause while the screen is below the started state
    // and resume when it comes back.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on initialPlace, so this runs again whenever a different place is passed in. A null
    // place leaves the view model's data as it is.
    LaunchedEffect(initialPlace) {
        initialPlace?.let { viewModel.setInitialData(it) }
    }
    // Keyed on Unit, so one collector of side effects runs for as long as this composable stays in
    // the composition.
    LaunchedEffect(Unit) {
        viewModel.sideEffect.collect { effect ->
            when (effect) {
                is MRTEditLocationSideEffect.SaveCompleted -> {
                    // The edited place is handed over before leaving, so the caller already has
                    // the new value when control returns to it.
                    onEditPlace(effect.place)
                    onBackPressed()
                }
                is MRTEditLocationSideEffect.ShowError ->
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                // NavigateBack only leaves and hands nothing back, unlike SaveCompleted.
                MRTEditLocationSideEffect.NavigateBack -> onBackPressed()
            }
        }
    }

    // The save button is enabled only while canSave is true and isLoading is false, so taps are
    // ignored while the view model reports a load or save in progress.
    Scaffold(
        topBar = { MRTTopAppBar(title = stringResource(R.string.rent_edit_location_title), onBackClick = onBackPressed) },
        bottomBar = {
            MUIButton(
                text = stringResource(R.string.rent_edit_location_save_button),
                onClick = viewModel::onSaveChanges,
                modifier = Modifier.fillMaxWidth().padding(Spacing.medium).testTag("btnSaveLocation"),
                enabled = state.canSave && !state.isLoading,
            )
        },
        containerColor = Color.White,
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            MUITextMedium(stringResource(R.string.rent_edit_location_district_name), color = raisinBlack, fontSize = 14.sp)
            // fullAddress is shown read-only; only the street and the building are editable on
            // this screen.
            MUITextNormal(state.fullAddress, color = grayBodyText, fontSize = 14.sp)
            // The street field is marked as an error whenever streetNameError is non-null. The
            // message with its icon is built only in that case; otherwise supportingText is null
            // and no supporting text is drawn.
            OutlinedTextField(
                value = state.streetName,
                onValueChange = viewModel::onStreetNameChanged,
                modifier = Modifier.fillMaxWidth().testTag("inputStreetName"),
                label = { MUITextNormal(stringResource(R.string.rent_edit_location_street_name)) },
                isError = state.streetNameError != null,
                supportingText = state.streetNameError?.let { error ->
                    {
                        // The icon, a 4dp gap and the message sit on one vertically centred row in
                        // the danger colour.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            editLocationErrorIcon()
                            Spacer(Modifier.width(4.dp))
                            MUITextNormal(error, color = danger, fontSize = 12.sp)
                        }
                    }
                },
                singleLine = true,
            )
            // The building field has no error state here, and every change is passed to
            // onBuildingNumberChanged as typed.
            OutlinedTextField(
                value = state.buildingNumber,
                onValueChange = viewModel::onBuildingNumberChanged,
                modifier = Modifier.fillMaxWidth().testTag("inputBuildingName"),
                label = { MUITextNormal(stringResource(R.string.rent_edit_location_building_name)) },
                singleLine = true,
            )
        }
    }
}
