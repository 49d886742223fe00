/*
 * Drives the ride benefit list screen by turning view calls into MPRRideBenefitListFeature
 * requests and turning their callbacks into one UI state flow plus one-shot side effects. The view
 * calls onPageInit first, which stores the request and then loads the list. Later submit, apply,
 * cancel and reload calls each raise isLoading and lower it again in their success or error
 * callback. Results from submit, apply and cancel pass through handleValidationResult, which opens
 * a confirmation or compare sheet, returns straight to the confirmation page, or keeps the state.
 * The stored result is reused when a sheet reports back as confirmed.
 */
package com.belnolin.my.promo.ride.ui.benefit_list

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareResult
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitChangeAction
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePromotionParameter
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.MPRRideBenefitListFeature
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageBody
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the benefit list feature.
 *
 * All SDK interactions are delegated to MPRRideBenefitListFeature.
 */
class MPRRideBenefitListViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(MPRRideBenefitListUiState())
    val uiState: StateFlow<MPRRideBenefitListUiState> = _uiState.asStateFlow()

    /**
     * Buffered so effects queue while no collector is active; receiveAsFlow hands each effect to
     * only one collector, so it is consumed once rather than replayed like uiState.
     */
    private val _sideEffect = Channel<MPRRideBenefitListSideEffect>(Channel.BUFFERED)
    val sideEffect = _sideEffect.receiveAsFlow()

    /**
     * Becomes true only after the first list body arrives through loadPage and is never reset; the
     * reload from reloadWithParams does not set it.
     */
    var hasLoaded = false
        private set
    private var onClearPromoCopied: (() -> Unit)? = null
    /**
     * Null until onPageInit runs; later read for selectedFleets in onBackKeepingCurrent and for
     * the current promotion code in onPromoInputTap.
     */
    private var pageRequest: MPRRideBenefitListPageRequest? = null
    /**
     * Last result from submit, apply or cancel, kept so that confirmApplyBenefit can finish the
     * apply after a sheet confirms; it is overwritten by the next result and not cleared after
     * use.
     */
    private var validationResult: MPRRideValidationBenefitsResult? = null
    /**
     * Survives retry and reload, so TrackPromoPageOpen is sent at most once per ViewModel
     * instance.
     */
    private var isPromoPageOpenSmTracked: Boolean = false

    init {
        // Runs at construction, so the codes callback is registered before the view calls
        // onPageInit.
        setupCleverTapIntegration()
    }

    fun setOnClearPromoCopied(callback: (() -> Unit)?) {
        onClearPromoCopied = callback
    }

    /**
     * Sets isLoading and clears any earlier error, then starts the page setup; loadPage runs only
     * after the onPageInit call returns.
     */
    fun onPageInit(request: MPRRideBenefitListPageRequest) {
        pageRequest = request
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            MPRRideBenefitListFeature.onPageInit(
                request = request,
                onToolbar = { widget ->
                    if (widget != null) _uiState.update { it.copy(toolbarTitle = widget.ui.title) }
                },
                onBody = { body ->
                    updateFromBody(body)
                },
            )

            loadPage()
        }
    }

    /**
     * Both the body and error callbacks clear isLoading; the error callback also stores the
     * message that the view shows until retry clears it.
     */
    private suspend fun loadPage() {
        MPRRideBenefitListFeature.loadBenefitList(
            onBody = { body ->
                updateFromBody(body)
                hasLoaded = true
                _uiState.update { it.copy(isLoading = false) }

                // SM Track: promo page open, sent only once
                if (!isPromoPageOpenSmTracked) {
                    isPromoPageOpenSmTracked = true
                    sendSideEffect(MPRRideBenefitListSideEffect.TrackPromoPageOpen)
                }
            },
            onSheetRequest = { request ->
                sendSideEffect(MPRRideBenefitListSideEffect.SessionExpired(request))
            },
            onError = { message ->
                _uiState.update { it.copy(isLoading = false, errorMessage = message) }
            },
        )
    }

    /**
     * Replaces only the five list fields; isLoading, errorMessage and toolbarTitle keep their
     * values, which is why callers clear isLoading themselves.
     */
    private fun updateFromBody(body: MPRRideBenefitListPageBody) {
        val ui = body.benefitList.ui
        _uiState.update {
            it.copy(
                empty = ui.empty,
                shimmer = ui.shimmer,
                activeBenefit = ui.activeBenefit,
                benefits = ui.items,
                promoBanner = ui.promoBanner,
            )
        }
    }

    /**
     * On failure the code input sheet is reopened with the typed code and the error, so the user
     * can correct it; appliedCode is the active benefit's detail code, or an empty string when any
     * step of that chain is null.
     */
    fun onPromoCodeSubmit(promoCode: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            MPRRideBenefitListFeature.onSubmitPromoCode(
                promoCode = promoCode,
                onSuccess = { result ->
                    handleValidationResult(result)
                    _uiState.update { it.copy(isLoading = false) }
                },
                onSheetRequest = { request ->
                    sendSideEffect(MPRRideBenefitListSideEffect.SessionExpired(request))
                },
                onError = { errorMessage ->
                    val subscriptionCode = _uiState.value.activeBenefit?.data?.detail?.code ?: ""
                    sendSideEffect(
                        MPRRideBenefitListSideEffect.OpenBenefitCodeInput(
                            MPRRideBenefitCodeInputRequest(initialCode = promoCode, errorMessage = errorMessage, appliedCode = subscriptionCode),
                        ),
                    )
                    _uiState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    /**
     * isFromDetail is passed on as trackUsePromo; other failures here surface as a ShowError
     * effect instead of being stored in the state.
     */
    fun onApplyBenefit(item: MPRRideBenefitListItemWidget, isFromDetail: Boolean = false) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            MPRRideBenefitListFeature.onApplyBenefit(
                item = item,
                trackUsePromo = isFromDetail,
                onSuccess = { result ->
                    handleValidationResult(result)
                    _uiState.update { it.copy(isLoading = false) }
                },
                onSheetRequest = { request ->
                    sendSideEffect(MPRRideBenefitListSideEffect.SessionExpired(request))
                },
                onError = { message ->
                    sendSideEffect(MPRRideBenefitListSideEffect.ShowError(message))
                    _uiState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    fun onCancelActiveBenefit() {
        // Nothing to cancel without an applied reference, so the call returns without showing a
        // loading state.
        if (MPRRideBenefitListFeature.appliedBenefit()?.ref == null) return

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            MPRRideBenefitListFeature.onCancelBenefit(
                onSuccess = { result ->
                    handleValidationResult(result)
                    _uiState.update { it.copy(isLoading = false) }
                },
                onSheetRequest = { request ->
                    sendSideEffect(MPRRideBenefitListSideEffect.SessionExpired(request))
                },
                onError = { message ->
                    _uiState.update { it.copy(isLoading = false, errorMessage = message) }
                },
            )
        }
    }

    private fun handleValidationResult(validationResult: MPRRideValidationBenefitsResult) {
        // Stored before branching so a later compare or confirmation result can reuse it.
        this.validationResult = validationResult
        when (validationResult.action) {
            MPRRideBenefitChangeAction.SHOW_CONFIRMATION -> {
                sendSideEffect(
                    MPRRideBenefitListSideEffect.ShowConfirmationSheet(validationResult),
                )
            }
            MPRRideBenefitChangeAction.SHOW_COMPARE -> {
                sendSideEffect(
                    MPRRideBenefitListSideEffect.ShowCompareSheet(validationResult),
                )
            }
            MPRRideBenefitChangeAction.APPLY_DIRECTLY -> {
                backToConfirmationFrom(validationResult)
            }
            // The caller still clears isLoading after this, so the list stays as it was.
            MPRRideBenefitChangeAction.INVALID -> {
                // Keep current state if invalid
            }
        }
    }

    /**
     * Builds the result to return to the confirmation page after a benefit is applied.
     */
    private fun backToConfirmationFrom(result: MPRRideValidationBenefitsResult) {
        // The promotion code wins when it is not blank; otherwise the subscription order id is
        // sent as text. Example: code "ABC" gives type "promotion" and key "ABC", while a blank
        // code with order id 42 gives type "subscription" and key "42". A whitespace-only code
        // counts as blank.
        val parameterValue = result.properties.applied.promotionCode.ifBlank {
            result.properties.applied.subscriptionOrderId.toString()
        }
        val type = if (result.properties.applied.promotionCode.isNotBlank()) "promotion" else "subscription"
        sendSideEffect(
            MPRRideBenefitListSideEffect.BackToConfirmation(
                parameters = listOf(
                    MPRRidePromotionParameter(type = type, key = parameterValue),
                ),
                toast = result.properties.toast,
                selectedFleets = result.properties.selectedFleets,
            ),
        )
    }

    /**
     * Go back to confirmation page keeping the currently applied benefit.
     */
    fun onBackKeepingCurrent() {
        // Sends the benefit that was applied before this screen changed anything, with no toast.
        val activeItem = MPRRideBenefitListFeature.appliedBenefit()
        val ref = activeItem?.ref
        // Empty parameters when there is no reference, or when its code is blank and its order id
        // is zero or less; otherwise the same promotion-over-subscription choice as
        // backToConfirmationFrom.
        val promotionParameterValue = if (ref != null && (ref.promotionCode.isNotBlank() || ref.subscriptionOrderId > 0)) {
            val value = ref.promotionCode.ifBlank { ref.subscriptionOrderId.toString() }
            val type = if (ref.promotionCode.isNotBlank()) "promotion" else "subscription"
            listOf(MPRRidePromotionParameter(type = type, key = value))
        } else emptyList()

        sendSideEffect(
            MPRRideBenefitListSideEffect.BackToConfirmation(
                parameters = promotionParameterValue,
                toast = null,
                selectedFleets = pageRequest?.selectedFleets ?: emptyList(),
            ),
        )
    }

    /**
     * Reloads only the list, without calling the feature's onPageInit again, so the toolbar and
     * stored request stay as they were.
     */
    fun retry() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            loadPage()
        }
    }

    /**
     * A declined compare or confirmation sheet leaves the state and the stored result unchanged.
     */
    fun onCompareResult(result: MPRRideBenefitCompareResult) {
        if (result.isConfirmed) {
            confirmApplyBenefit()
        }
    }

    fun onConfirmationResult(result: MPRRideBenefitConfirmationResult) {
        if (result.isConfirmed) {
            confirmApplyBenefit()
        }
    }

    private fun confirmApplyBenefit() {
        // Does nothing when no validation result has been stored yet.
        val benefitValidate = validationResult ?: return
        backToConfirmationFrom(benefitValidate)
    }

    fun onPromoInputTap() {
        // The initial code comes from the request the page was opened with, not from any benefit
        // applied on this screen since.
        val promoCode = pageRequest?.currentBenefit?.promotionCode ?: ""
        val subscriptionCode = _uiState.value.activeBenefit?.data?.detail?.code ?: ""
        sendSideEffect(
            MPRRideBenefitListSideEffect.OpenBenefitCodeInput(
                MPRRideBenefitCodeInputRequest(initialCode = promoCode, appliedCode = subscriptionCode),
            ),
        )
    }

    fun onChangeBenefit() {
        onPromoInputTap()
    }

    /**
     * Reloads the benefit list with CleverTap-assigned promo codes.
     */
    fun reloadWithParams(clevertapCodes: List<String>) {
        // Unlike onPageInit and retry, this leaves errorMessage as it is and does not set
        // hasLoaded.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            MPRRideBenefitListFeature.onLoadBenefitWithParam(
                currentClevertapCodes = clevertapCodes,
                onBody = { body ->
                    updateFromBody(body)
                    _uiState.update { it.copy(isLoading = false) }
                },
                onSheetRequest = { request ->
                    sendSideEffect(MPRRideBenefitListSideEffect.SessionExpired(request))
                },
                onError = { message ->
                    _uiState.update { it.copy(isLoading = false, errorMessage = message) }
                },
            )
        }
    }

    /**
     * Registers a callback with the SDK that reloads the list when CleverTap codes arrive.
     */
    private fun setupCleverTapIntegration() {
        // The callback can fire at any time after construction; each call starts a separate reload
        // through reloadWithParams.
        MPRRideBenefitListFeature.registerCleverTapCallback { clevertapCodes ->
            Log.d("MPRRideBenefitList", "✅ CleverTap codes received: $clevertapCodes")
            reloadWithParams(clevertapCodes)
        }
    }

    /**
     * Sending in its own coroutine lets non-suspending callbacks emit effects without waiting;
     * once viewModelScope is cancelled, no further effects are sent.
     */
    private fun sendSideEffect(effect: MPRRideBenefitListSideEffect) {
        viewModelScope.launch {
            _sideEffect.send(effect)
        }
    }
}
