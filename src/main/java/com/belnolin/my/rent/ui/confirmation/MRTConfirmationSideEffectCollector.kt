/*
 * Consumes the confirmation view model's side-effect stream and turns each effect into a UI action
 * through callbacks and Compose state holders passed in by the caller. Navigation effects call the
 * matching lambda, passing the effect's request when it has one. Sheet effects write the request
 * into its MutableState and then set the paired show flag. The scroll effect sets a flag, and
 * errors show a short Toast using the stored Context. The collector keeps no state of its own,
 * since every MutableState it writes comes from the constructor, and loading-dialog effects fall
 * through without any action.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

// ==================== Side-effect collector ====================
//
// Routing rules:
//   - Sheet requests → store the request and show the corresponding sheet
//   - Navigation effects → invoke the matching navigation callback
//   - Errors → surface a Toast
//
// Houses the entire `is X -> …` chain so the screen body stays small.

internal class MRTConfirmationSideEffectCollector(
    private val onNavigateBack: () -> Unit,
    private val onNavigateToPromoSelection: (MPRBenefitListPageRequest) -> Unit,
    private val onNavigateToRefundPolicy: (MRTWebViewPageRequest) -> Unit,
    private val context: Context,
    private val onNavigateToCreateOrder: (MRTCreateOrderPageRequest) -> Unit,
    private val onNavigateToRentHome: () -> Unit,
    private val onNavigateToHomePage: () -> Unit,
    private val tripPurposeRequest: MutableState<MRTTripPurposeSheetRequest?>,
    private val showTripPurpose: MutableState<Boolean>,
    private val paymentPickerRequest: MutableState<MRTPaymentPickerSheetRequest?>,
    private val showPaymentPicker: MutableState<Boolean>,
    private val pickupTimePickerRequest: MutableState<MRTPickupTimePickerSheetRequest?>,
    private val showPickupTimePicker: MutableState<Boolean>,
    private val platformFeeInfoRequest: MutableState<MRTPlatformFeeInfoSheetRequest?>,
    private val showPlatformFeeInfo: MutableState<Boolean>,
    private val shouldScrollToOrderSummary: MutableState<Boolean>,
) : FlowCollector<MRTConfirmationViewModel.SideEffect> {
    /**
     * Called once per emitted effect, and no branch suspends, so each effect is fully handled
     * before the next one arrives, in emission order.
     */
    override suspend fun emit(value: MRTConfirmationViewModel.SideEffect) {
        // Each effect type maps to exactly one branch, and effects that carry a request pass it on
        // unchanged.
        when (value) {
            is MRTConfirmationViewModel.SideEffect.ShowLoadingDialog,
            is MRTConfirmationViewModel.SideEffect.HideLoadingDialog -> {
                // Loading dialogs are not handled by this collector.
            }
            is MRTConfirmationViewModel.SideEffect.NavigateBack -> onNavigateBack()
            is MRTConfirmationViewModel.SideEffect.NavigateToPromoSelection -> onNavigateToPromoSelection(value.request)
            is MRTConfirmationViewModel.SideEffect.NavigateToRefundPolicy -> onNavigateToRefundPolicy(value.request)
            is MRTConfirmationViewModel.SideEffect.OpenTripPurposeSheet -> {
                // The request is written before the show flag, so by the time the flag reads true
                // the matching request is already in place. This collector only ever sets the flag
                // to true and never clears it.
                tripPurposeRequest.value = value.request
                showTripPurpose.value = true
            }
            is MRTConfirmationViewModel.SideEffect.OpenPaymentPickerSheet -> {
                // Uses the same request-then-flag order as the trip purpose sheet.
                paymentPickerRequest.value = value.request
                showPaymentPicker.value = true
            }
            is MRTConfirmationViewModel.SideEffect.OpenPlatformFeeInfoSheet -> {
                // Follows the same pairing, and a repeated effect overwrites the previously stored
                // request.
                platformFeeInfoRequest.value = value.request
                showPlatformFeeInfo.value = true
            }
            is MRTConfirmationViewModel.SideEffect.NavigateToCreateOrder -> onNavigateToCreateOrder(value.request)
            is MRTConfirmationViewModel.SideEffect.ScrollToOrderSummary -> {
                // Signals the screen to scroll to the order summary.
                shouldScrollToOrderSummary.value = true
            }
            is MRTConfirmationViewModel.SideEffect.NavigateToRentHome -> onNavigateToRentHome()
            is MRTConfirmationViewModel.SideEffect.NavigateToHomePage -> onNavigateToHomePage()
            is MRTConfirmationViewModel.SideEffect.NavigateToEditPickupTime -> {
                // Editing the pickup time opens a sheet rather than a page, using the same
                // request-then-flag pairing.
                pickupTimePickerRequest.value = value.request
                showPickupTimePicker.value = true
            }
            is MRTConfirmationViewModel.SideEffect.ShowError ->
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
        }
    }
}
