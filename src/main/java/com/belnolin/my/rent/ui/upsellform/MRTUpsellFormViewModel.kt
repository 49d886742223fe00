/*
 * Keeps the upsell form screen's header, body and footer as nullable state flows that start empty,
 * and passes UI events on to MRTUpsellFormFeature. Each event method launches a coroutine in
 * viewModelScope and hands the feature callbacks. Each callback launches another coroutine that
 * either stores a copy of the page section it receives or sends a one-shot side effect into a
 * buffered channel. Only onPageInit sets the header; later events refresh the body or footer, or
 * emit picker, loading and navigation effects.
 */
package com.belnolin.my.rent.ui.upsellform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.ui.upsellform.state.MRTUpsellFormSideEffect
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.upsell_form.feature.MRTUpsellFormFeature
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageBody
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageFooter
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageHeader
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class MRTUpsellFormViewModel : ViewModel() {

    /**
     * Session id of the last onPageInit call. It is set before the coroutine starts, so a second
     * call with the same id returns at once, even while the first is still running. A different id
     * runs initialisation again.
     */
    private var initializedSessionId: String? = null

    private val _headerState = MutableStateFlow<MRTUpsellFormPageHeader?>(null)
    val headerState: StateFlow<MRTUpsellFormPageHeader?> = _headerState.asStateFlow()

    private val _bodyState = MutableStateFlow<MRTUpsellFormPageBody?>(null)
    val bodyState: StateFlow<MRTUpsellFormPageBody?> = _bodyState.asStateFlow()

    private val _footerState = MutableStateFlow<MRTUpsellFormPageFooter?>(null)
    val footerState: StateFlow<MRTUpsellFormPageFooter?> = _footerState.asStateFlow()

    /**
     * A single collector consumes side effects through receiveAsFlow, so each event is delivered
     * once. The buffer holds events sent while nothing is collecting.
     */
    private val _sideEffect = Channel<MRTUpsellFormSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<MRTUpsellFormSideEffect> = _sideEffect.receiveAsFlow()

    fun onPageInit(request: MRTUpsellFormPageRequest) {
        // Initialise only once per session
        if (initializedSessionId == request.sessionId) return
        initializedSessionId = request.sessionId
        viewModelScope.launch {
            // The feature may call back at any time, and each callback stores a copy of its
            // section in its own coroutine.
            MRTUpsellFormFeature.onPageInit(
                request = request,
                header = { header -> viewModelScope.launch { _headerState.value = header.copy() } },
                body = { body -> viewModelScope.launch { _bodyState.value = body.copy() } },
                footer = { footer -> viewModelScope.launch { _footerState.value = footer.copy() } },
            )
        }
    }

    fun onDurationFieldClick() {
        viewModelScope.launch {
            // The picker request is sent as a side effect rather than kept as state, so it opens
            // the sheet once instead of again on every collection.
            MRTUpsellFormFeature.onDurationFieldClick { request ->
                viewModelScope.launch {
                    _sideEffect.send(MRTUpsellFormSideEffect.OpenDurationPickerDailySheet(request))
                }
            }
        }
    }

    fun onDurationSelected(duration: MRTDuration) {
        viewModelScope.launch {
            MRTUpsellFormFeature.onDurationSelected(duration) { body ->
                viewModelScope.launch { _bodyState.value = body.copy() }
            }
        }
    }

    fun onFleetSelected(fleetId: String) {
        viewModelScope.launch {
            // The fleet id is passed as the card id, and a selection may update both the body and
            // the footer.
            MRTUpsellFormFeature.onFleetSelected(
                withCardId = fleetId,
                body = { body -> viewModelScope.launch { _bodyState.value = body.copy() } },
                footer = { footer -> viewModelScope.launch { _footerState.value = footer.copy() } },
            )
        }
    }

    fun onUpdateClick() {
        viewModelScope.launch {
            // Showing and hiding the loading dialog are both ShowLoadingDialog effects, with true
            // meaning show and false meaning hide.
            MRTUpsellFormFeature.onUpdateClick(
                onShowLoading = { viewModelScope.launch { _sideEffect.send(MRTUpsellFormSideEffect.ShowLoadingDialog(true)) } },
                onHideLoading = { viewModelScope.launch { _sideEffect.send(MRTUpsellFormSideEffect.ShowLoadingDialog(false)) } },
                showFormBooking = { requestPage ->
                    viewModelScope.launch { _sideEffect.send(MRTUpsellFormSideEffect.NavigateToRentDailyPage(requestPage)) }
                },
            )
        }
    }
}
