/*
 * Holds the platform fee info sheet state and sends one-off dismiss events to the screen.
 * loadSheet passes the request to the feature and, in its callback, writes the returned sheet into
 * uiState. onOkayClick lets the feature handle the tap, and its callback queues Dismiss on a
 * channel that the screen reads through sideEffect.
 */
package com.belnolin.my.rent.ui.platform_fee_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.ui.platform_fee_info.state.MRTPlatformFeeInfoSideEffect
import com.belnolin.my.rent.ui.platform_fee_info.state.MRTPlatformFeeInfoUiState
import com.belnolin.my.sdk.rent.platform_fee_info.feature.MRTPlatformFeeInfoFeature
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MRTPlatformFeeInfoViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(MRTPlatformFeeInfoUiState())
    val uiState: StateFlow<MRTPlatformFeeInfoUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel keeps Dismiss events until a collector reads them, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _sideEffect = Channel<MRTPlatformFeeInfoSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<MRTPlatformFeeInfoSideEffect> = _sideEffect.receiveAsFlow()

    fun loadSheet(request: MRTPlatformFeeInfoSheetRequest) {
        viewModelScope.launch {
            MRTPlatformFeeInfoFeature.onSheetInit(request) { sheet ->
                _uiState.update { it.copy(sheet, false) }
            }
        }
    }

    fun onOkayClick() {
        viewModelScope.launch {
            MRTPlatformFeeInfoFeature.onOkayButtonClick {
                // send is a suspending call, so the callback starts it in its own coroutine in
                // viewModelScope.
                viewModelScope.launch {
                    _sideEffect.send(MRTPlatformFeeInfoSideEffect.Dismiss)
                }
            }
        }
    }
}
