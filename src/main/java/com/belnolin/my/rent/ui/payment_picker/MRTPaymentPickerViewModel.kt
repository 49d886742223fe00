/*
 * Holds the payment picker screen's state and passes user actions to MRTPaymentPickerFeature,
 * which answers through callbacks. The sheet, loading flag, error and selected card live in one
 * StateFlow the UI observes. One-off events such as navigation, dismissal or a chosen payment go
 * through a Channel exposed as a flow. loadSheet needs to run first, because a selection only
 * updates the body of a sheet already held in state.
 */
package com.belnolin.my.rent.ui.payment_picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.ui.payment_picker.state.MRTPaymentPickerSideEffect
import com.belnolin.my.rent.ui.payment_picker.state.MRTPaymentPickerUiState
import com.belnolin.my.sdk.rent.payment_picker.feature.MRTPaymentPickerFeature
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MRTPaymentPickerViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(MRTPaymentPickerUiState())
    internal val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the collector takes the event;
     * that is why every send runs in its own launched coroutine instead of blocking the caller.
     */
    private val _sideEffect = Channel<MRTPaymentPickerSideEffect>()
    internal val sideEffect = _sideEffect.receiveAsFlow()

    fun loadSheet(request: MRTPaymentPickerSheetRequest) {
        viewModelScope.launch {
            // Clears any earlier error before the request. isLoading goes back to false only when
            // applySheet runs.
            _uiState.update { it.copy(isLoading = true, error = null) }

            // applySheet picks the first card flagged isSelected, scanning groups in order and
            // then cards within each group.
            MRTPaymentPickerFeature.onSheetInit(
                request = request,
                applySheet = { sheet ->
                    // The card marked as selected across all groups, if any
                    val selected = sheet.ui.body.groups
                        .flatMap { it.data.cards }
                        .find { it.data.isSelected }

                    _uiState.update {
                        // selectedCard becomes null when no card is marked selected, replacing any
                        // earlier choice.
                        it.copy(
                            sheet = sheet,
                            isLoading = false,
                            error = null,
                            selectedCard = selected
                        )
                    }
                },
                showPreorderSessionExpiredSheet = { info ->
                    launch {
                        // This launch runs in the enclosing coroutine's scope, so it is a child of
                        // the loadSheet coroutine and keeps it alive until the event is collected.
                        _sideEffect.send(
                            MRTPaymentPickerSideEffect
                                .ShowPreorderSessionExpiredSheet(info)
                        )
                    }
                }
            )
        }
    }


    fun onPaymentSelected(
        card: MRTPaymentPickerCardWidget
    ) {
        // applySheetBody does nothing while no sheet is loaded. Otherwise it swaps only the body,
        // keeps the rest of the sheet's ui, and records the tapped card as selected.
        MRTPaymentPickerFeature.onPaymentSelected(
            selectedPayment = card,
            applySheetBody = { updatedBody ->
                val current = _uiState.value.sheet
                current?.let { sheet ->
                    _uiState.update { s ->
                        s.copy(
                            sheet = sheet.copy(
                                ui = sheet.ui.copy(body = updatedBody)
                            ),
                            selectedCard = card
                        )
                    }
                }
            },
            closeSheetAndCallOnPaymentMethodSelected = { payment ->
                viewModelScope.launch {
                    // Sending the payment as a side effect means it is handled once, not read
                    // again on every state collection.
                    _sideEffect.send(
                        MRTPaymentPickerSideEffect
                            .PaymentSelected(payment)
                    )
                }
            }
        )
    }

    fun onCardActionClick(
        card: MRTPaymentPickerCardWidget
    ) {
        MRTPaymentPickerFeature.onCardActionClick(
            card = card,
            onAction = { actionId, identifier ->
                viewModelScope.launch {
                    // The actionId and identifier are passed through exactly as the feature
                    // supplied them.
                    _sideEffect.send(
                        MRTPaymentPickerSideEffect
                            .NavigateToCardAction(
                                actionId,
                                identifier
                            )
                    )
                }
            }
        )
    }


    fun onAddPaymentClick() {
        MRTPaymentPickerFeature.onAddPaymentClick {
            viewModelScope.launch {
                _sideEffect.send(
                    MRTPaymentPickerSideEffect
                        .NavigateToAddPayment
                )
            }
        }
    }

    /**
     * Dismissal skips the feature and leaves the state unchanged; it only emits the event.
     */
    fun onDismiss() {
        viewModelScope.launch {
            _sideEffect.send(
                MRTPaymentPickerSideEffect.Dismiss
            )
        }
    }
}
