/*
 * Holds the edit-location form state and turns user actions into state updates and one-off events.
 * setInitialData fills the fields from the split address of a place. The change handlers keep
 * canSave and the street error in step with input. onSaveChanges validates the street and hands
 * the address to MPLEditAddressFeature, and results, errors and back navigation leave through
 * sideEffect.
 */
package com.belnolin.my.rent.ui.edit_location

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.edit_location.state.MRTEditLocationSideEffect
import com.belnolin.my.rent.ui.edit_location.state.MRTEditLocationUiState
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.feature.MPLEditAddressFeature

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MRTEditLocationViewModel(application: Application)
  : AndroidViewModel(application) {

  /**
   * Every write goes through update, which retries until its copy applies, so concurrent callbacks
   * don't overwrite each other.
   */
  private val _uiState = MutableStateFlow(MRTEditLocationUiState())
  val uiState: StateFlow<MRTEditLocationUiState> = _uiState.asStateFlow()

  /**
   * A default Channel has no buffer, so each send suspends until a collector takes the event,
   * which is why every send runs inside launch; receiveAsFlow gives each event to a single
   * collector.
   */
  private val _sideEffect = Channel<MRTEditLocationSideEffect>()
  val sideEffect: Flow<MRTEditLocationSideEffect> = _sideEffect.receiveAsFlow()

  fun setInitialData(place: MPLData) {
    viewModelScope.launch {
      MPLEditAddressFeature.getSplitAddress(place, onSuccess = { result ->
        _uiState.update {
          // Null parts become empty strings; saving is allowed only with a non-blank street.
          it.copy(
            streetName = result.streetName ?: "",
            buildingNumber = result.blockNumber ?: "",
            fullAddress = result.fullAddress ?: "",
            canSave = result.streetName?.isNotBlank() ?: false
          )
        }
      }, onFailure = {
        viewModelScope.launch {
          // A fresh launch gives the suspending send its own coroutine wherever onFailure runs.
          _sideEffect.send(
            MRTEditLocationSideEffect.ShowError(
              getApplication<Application>().getString(R.string.rent_error_load_data)
            )
          )
        }
      })
    }
  }

  /**
   * A blank value keeps any shown street error, while a non-blank one clears it; clearing the
   * field after a failed save still shows the message.
   */
  fun onStreetNameChanged(value: String) {
    _uiState.update { state ->
      state.copy(
        streetName = value,
        streetNameError = if (value.isBlank()) state.streetNameError else null,
        canSave = value.isNotBlank()
      )
    }
  }

  fun onBuildingNumberChanged(value: String) {
    _uiState.update { state ->
      state.copy(buildingNumber = value)
    }
  }

  fun onSaveChanges() {
    // The snapshot is read before launch, so the street and unit saved are those present when save
    // was tapped.
    val state = _uiState.value
    if (state.streetName.isBlank()) {
      _uiState.update { current ->
        current.copy(
          streetNameError = getApplication<Application>().getString(R.string.rent_edit_location_street_message)
        )
      }
      // A failed check sets no loading flag and makes no save call.
      return
    }

    viewModelScope.launch {
      _uiState.update { it.copy(isLoading = true) }
      try {
        MPLEditAddressFeature.onSaveClicked(
          address = state.streetName,
          unit = state.buildingNumber,
          onData = { result ->
            viewModelScope.launch {
              // Loading is cleared before SaveCompleted is sent.
              _uiState.update { it.copy(isLoading = false) }
              _sideEffect.send(MRTEditLocationSideEffect.SaveCompleted(result))
            }
          }
        )
      } catch (e: Exception) {
        _uiState.update { it.copy(isLoading = false) }
        // The exception's own message wins, and the resource string is used only when it is null.
        val errorMessage = e.message ?: getApplication<Application>().getString(R.string.rent_edit_location_save_error)
        _sideEffect.send(MRTEditLocationSideEffect.ShowError(errorMessage))
      }
    }
  }

  fun onBackPressed() {
    viewModelScope.launch {
      _sideEffect.send(MRTEditLocationSideEffect.NavigateBack)
    }
  }
}
