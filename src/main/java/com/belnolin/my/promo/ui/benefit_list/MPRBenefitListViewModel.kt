/*
 * Drives the benefit list page. Screen data lives in a StateFlow that is only changed through
 * atomic copy updates, and one-shot events such as navigation, sheets and errors go through a
 * buffered channel. Page init stores the request, lets the feature deliver the toolbar and body,
 * and then fetches the list. Applying, cancelling or typing a code yields a validation result,
 * which is kept and routed to a compare sheet, a confirmation sheet or a direct return to order
 * confirmation. Sheet answers later reuse that stored result. Most actions set isLoading before
 * calling the feature and clear it in the success or failure callback.
 */
package com.belnolin.my.promo.ui.benefit_list

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareResult
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitChangeAction
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPayment
import com.belnolin.my.sdk.promo.benefit_list.feature.MPRBenefitListFeature
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageBody
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MPRBenefitListViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(MPRBenefitListUiState())
    val uiState: StateFlow<MPRBenefitListUiState> = _uiState.asStateFlow()

    /**
     * The buffered channel holds events until the screen collects them. Through receiveAsFlow,
     * each event reaches only one collector, once, so it is not replayed the way uiState is.
     */
    private val _sideEffect = Channel<MPRBenefitListSideEffect>(Channel.BUFFERED)
    val sideEffect = _sideEffect.receiveAsFlow()

    /**
     * Set only by onPageInit. Its selectedPromotion feeds the code-input requests and the
     * clear-promo check in confirmApplyBenefit.
     */
    private var pageRequest: MPRBenefitListPageRequest? = null
    /**
     * Holds the most recent validation outcome. It stays null until the first validation, and
     * while null, confirmApplyBenefit returns without doing anything.
     */
    private var validationResult: MPRValidationBenefitsResult? = null

    /** Callback to clear the copied promo code in the parent */
    var onClearPromoCopied: (() -> Unit)? = null

    /**
     * The callback is registered at construction, so special benefits can trigger a reload at any
     * time after, even before onPageInit.
     */
    init {
        setupCleverTapIntegration()
    }

    fun onPageInit(request: MPRBenefitListPageRequest) {
        pageRequest = request
        viewModelScope.launch {
            // The old errorMessage is cleared so a previous failure is not shown together with the
            // new loading state.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            // The feature may deliver a body through onBodyReady before loadPage runs. Both paths
            // write the same list fields, so whichever arrives last wins.
            MPRBenefitListFeature.onPageInit(
                request = request,
                onToolbarReady = { appBar ->
                    _uiState.update { it.copy(toolbarTitle = appBar.ui.title) }
                },
                onBodyReady = { data ->
                    updateFromBody(data)
                },
            )
            // This runs in the same coroutine after onPageInit returns, so the list fetch always
            // follows toolbar and body setup.
            loadPage()
        }
    }

    /**
     * Shared by onPageInit and retry. The callers set isLoading; this method only clears it on
     * success or failure.
     */
    private suspend fun loadPage() {
        MPRBenefitListFeature.loadBenefitList(
            onSuccess = { data ->
                updateFromBody(data)
                _uiState.update { it.copy(isLoading = false) }
            },
            onPreorderSessionExpired = { info ->
                sendSideEffect(MPRBenefitListSideEffect.SessionExpired(info))
            },
            onFailure = { error ->
                _uiState.update {
                    // On failure only the flag and message change, so list fields from an earlier
                    // body stay in place.
                    it.copy(isLoading = false, errorMessage = error)
                }
            },
        )
    }

    /**
     * Overwrites just the five list fields and leaves toolbarTitle, isLoading and errorMessage as
     * they are. This means one body can refresh the list without ending a load.
     */
    fun updateFromBody(body: MPRBenefitListPageBody) {
        _uiState.update {
            it.copy(
                empty = body.benefitList.ui.empty,
                promoBanner = body.benefitList.ui.promoBanner,
                shimmer = body.benefitList.ui.shimmer,
                activeBenefit = body.benefitList.ui.activeBenefit,
                benefits = body.benefitList.ui.items,
            )
        }
    }

    fun onApplyBenefit(
        item: MPRBenefitListItemWidget,
        isFromDetail: Boolean = false,
    ) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // isFromDetail is passed as trackUsePromo. A failure is sent as a one-shot ShowError
            // instead of errorMessage, so the list stays usable.
            MPRBenefitListFeature.onApplyBenefit(
                itemWidget = item,
                trackUsePromo = isFromDetail,
                onSuccess = { result ->
                    handleValidationResult(result)
                    _uiState.update { it.copy(isLoading = false) }
                },
                onPreorderSessionExpired = { info ->
                    sendSideEffect(MPRBenefitListSideEffect.SessionExpired(info))
                },
                onFailure = { error ->
                    sendSideEffect(MPRBenefitListSideEffect.ShowError(error))
                    _uiState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    /**
     * Unlike a failed apply, a failed cancel lands in errorMessage, which is the same state that
     * loadPage failures use.
     */
    fun onCancelActiveBenefit() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            MPRBenefitListFeature.onCancelBenefit(
                onSuccess = { result ->
                    handleValidationResult(result)
                    _uiState.update { it.copy(isLoading = false) }
                },
                onPreorderSessionExpired = { info ->
                    sendSideEffect(MPRBenefitListSideEffect.SessionExpired(info))
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(isLoading = false, errorMessage = error)
                    }
                },
            )
        }
    }

    /**
     * On failure the code input is reopened with the typed code and the error. appliedCode comes
     * from the active benefit's detail code and is "" when there is none.
     */
    fun onPromoCodeSubmit(promoCode: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            MPRBenefitListFeature.onSubmitPromoCode(
                code = promoCode,
                onSuccess = { result ->
                    handleValidationResult(result)
                    _uiState.update { it.copy(isLoading = false) }
                },
                onPreorderSessionExpired = { info ->
                    sendSideEffect(MPRBenefitListSideEffect.SessionExpired(info))
                },
                onFailure = { error ->
                    val currentBenefitCode =
                        _uiState.value.activeBenefit?.data?.detail?.code ?: ""
                    sendSideEffect(
                        MPRBenefitListSideEffect.OpenBenefitCodeInput(
                            MPRBenefitCodeInputRequest(
                                initialCode = promoCode,
                                errorMessage = error,
                                appliedCode = currentBenefitCode,
                            ),
                        ),
                    )
                    _uiState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    /**
     * The result is stored before branching, so that a later sheet confirmation can act on it.
     * Actions outside the three handled cases only update that stored value.
     */
    fun handleValidationResult(
        validationResult: MPRValidationBenefitsResult,
    ) {
        this.validationResult = validationResult

        when (validationResult.action) {
            MPRBenefitChangeAction.SHOW_COMPARE -> {
                sendSideEffect(
                    MPRBenefitListSideEffect.ShowCompareSheet(validationResult),
                )
            }

            MPRBenefitChangeAction.SHOW_CONFIRMATION -> {
                sendSideEffect(
                    MPRBenefitListSideEffect.ShowConfirmationSheet(
                        validationResult,
                    ),
                )
            }

            // This path skips the sheets and the clear-promo check in confirmApplyBenefit and goes
            // straight back to order confirmation.
            MPRBenefitChangeAction.APPLY_DIRECTLY -> {
                onBackToConfirmation(
                    payment = validationResult.properties.payment,
                    promotionParameter = getPromotionParameter(
                        validationResult.properties.benefitType,
                        validationResult.properties.promoCode,
                    ),
                )
            }

            else -> Unit
        }
    }

    /**
     * Only a confirmed answer acts. Declining leaves validationResult stored but unused.
     */
    fun onCompareResult(result: MPRBenefitCompareResult) {
        if (result.isConfirmed) {
            confirmApplyBenefit()
        }
    }

    fun onConfirmationResult(result: MPRBenefitConfirmationResult) {
        if (result.isConfirmed) {
            confirmApplyBenefit()
        }
    }

    /**
     * For example, if the page was opened with a selected promotion and the stored result has
     * promoCode "", the parent is told to clear its copied code, and then navigation follows. With
     * no selected promotion or a non-empty promoCode, only the navigation happens.
     */
    private fun confirmApplyBenefit() {
        val result = validationResult ?: return
        val request = pageRequest

        // Clear the copied promo code in the parent when a selected promotion is replaced without a promo code
        if (
            request != null &&
            request.selectedPromotion != null &&
            result.properties.promoCode.isEmpty()
        ) {
            onClearPromoCopied?.invoke()
        }

        // The payment may be null. It is passed unchanged to the feature together with the benefit
        // type and promo code.
        onBackToConfirmation(result.properties.payment, getPromotionParameter(result.properties.benefitType, result.properties.promoCode))
    }

    /**
     * Maps the benefit type to type and the promo code to key for the order confirmation request.
     */
    fun getPromotionParameter(type: String, key: String): MRTOrderConfirmationPromotionParameter {
        return MRTOrderConfirmationPromotionParameter(type = type, key = key)
    }

    /**
     * A BackToConfirmation event is sent only when the feature reports both a confirmation request
     * and a result. If either is null, nothing is emitted.
     */
    fun onBackToConfirmation(
        payment: MPRValidationPayment?,
        promotionParameter: MRTOrderConfirmationPromotionParameter,
    ) {
        MPRBenefitListFeature.onBackToConfirmation(
            updatedPayment = payment,
            sessionParameter = promotionParameter,
            onNavigate = { orderConfirmationRequest, benefitListResult ->
                if (orderConfirmationRequest != null && benefitListResult != null) {
                    sendSideEffect(
                        MPRBenefitListSideEffect.BackToConfirmation(
                            orderConfirmationRequest.toList(),
                            benefitListResult,
                        ),
                    )
                }
            },
        )
    }

    /**
     * initialCode comes from the page request's selected promotion key, while appliedCode comes
     * from the active benefit in the UI state. Either one falls back to "".
     */
    fun onChangeBenefit() {
        val currentCode = pageRequest?.selectedPromotion?.key ?: ""
        val benefitCode =
            _uiState.value.activeBenefit?.data?.detail?.code ?: ""
        sendSideEffect(
            MPRBenefitListSideEffect.OpenBenefitCodeInput(
                MPRBenefitCodeInputRequest(
                    initialCode = currentCode,
                    appliedCode = benefitCode,
                ),
            ),
        )
    }

    /**
     * Builds the same request as onChangeBenefit, but only inside the feature's banner callback,
     * so nothing opens unless the feature invokes it.
     */
    fun onPromoInputTap() {
        MPRBenefitListFeature.onPromoBannerClick {
            val currentCode = pageRequest?.selectedPromotion?.key ?: ""
            val benefitCode =
                _uiState.value.activeBenefit?.data?.detail?.code ?: ""
            sendSideEffect(
                MPRBenefitListSideEffect.OpenBenefitCodeInput(
                    MPRBenefitCodeInputRequest(
                        initialCode = currentCode,
                        appliedCode = benefitCode,
                    ),
                ),
            )
        }
    }

    /**
     * Reloads through loadPage alone and does not rerun onPageInit, so the toolbar and the stored
     * pageRequest are kept.
     */
    fun retry() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            loadPage()
        }
    }

    // CleverTap special Benefit integration
    fun reloadWithParams(parameters: List<MPRBenefitParam>) {
        // The list is replaced using the given parameters. Success and failure are handled the
        // same way as in loadPage.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            MPRBenefitListFeature.onLoadBenefitWithParam(
                listBenefitParam = parameters,
                onSuccess = { data ->
                    updateFromBody(data)
                    _uiState.update { it.copy(isLoading = false) }
                },
                onPreorderSessionExpired = { info ->
                    sendSideEffect(MPRBenefitListSideEffect.SessionExpired(info))
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(isLoading = false, errorMessage = error)
                    }
                },
            )
        }
    }

    // CleverTap special Benefit integration
    private fun setupCleverTapIntegration() {
        // The callback may receive null. orEmpty turns it into an empty list, so a reload still
        // runs in that case.
        MPRBenefitListFeature.registerCleverTapCallback { params: List<MPRBenefitParam>? ->
            Log.d("MPRBenefitList", "✅ CleverTap special benefits received: ${params?.map { it.key }}")
            reloadWithParams(params.orEmpty())
        }
    }

    /**
     * Each event is sent from its own coroutine, so this can be called from the feature's
     * non-suspending callbacks.
     */
    fun sendSideEffect(effect: MPRBenefitListSideEffect) {
        viewModelScope.launch {
            _sideEffect.send(effect)
        }
    }
}
