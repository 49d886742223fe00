/*
 * Drives a payment picker sheet: onSheetInit applies an initial sheet at once, then loads the
 * session's payment selection and applies the sheet again with the loaded list. Load failures go
 * to a no-internet sheet that retries, a session-expired sheet, or an error toast. The object
 * keeps the built sheet in one shared field, which onPaymentSelected rewrites to mark the tapped
 * card before reporting its payment. onSheetInit must run before onPaymentSelected because that
 * field starts uninitialized. Card action taps and add-payment taps are passed straight to caller
 * callbacks.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature

import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.payment_picker.domain.usecases.MRTGetPaymentSelectionUseCase
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheet
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetBody
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.mappers.buildInitialSheet
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.mappers.buildPaymentList
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import org.koin.core.component.inject
import kotlin.coroutines.cancellation.CancellationException

object MRTPaymentPickerFeature : MRTBaseFeature() {

    val getPaymentSelection: MRTGetPaymentSelectionUseCase by inject()

    /**
     * Shared across calls and read by onPaymentSelected, so reading it before onSheetInit has
     * assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var sheet: MRTPaymentPickerSheet

    suspend fun onSheetInit(
        request: MRTPaymentPickerSheetRequest,
        applySheet: (MRTPaymentPickerSheet) -> Unit,
        showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
    ) {
        sheet = buildInitialSheet(request)

        // Applied before the network call so the caller has a sheet to show while the payment list
        // loads.
        applySheet(sheet)

        try {
            // getOrThrow turns a failed result into an exception, so the catch branches below can
            // sort the failure by type.
            val paymentSelection = getPaymentSelection.invoke(identifier = request.sessionId).getOrThrow()
            val body = buildPaymentList(paymentSelection, selectedPayment = request.selectedPayment)
            applySheet(sheet.copy(ui = sheet.ui.copy(body = body)))
        } catch (e: MFDError.NetworkError) {
            if (e.isOffline) {
                // The retry reruns the whole init, so the initial sheet is rebuilt and applied
                // again before the load is retried.
                MRTNoInternetFeature.showNoInternetSheet {
                    onSheetInit(request, applySheet, showPreorderSessionExpiredSheet)
                }
            } else {
                MRTGlobalCallbacks.showToastError(message = e.message)
            }
        } catch (e: MFDError.ServerError) {
            val code = MRTErrorCode.fromCode(e.errorCode)

            // Only this error code opens the dedicated sheet, built from the error's confirmation
            // sheet; any other server code becomes a toast.
            if (code == MRTErrorCode.PreorderSessionExpired) {
                showPreorderSessionExpiredSheet(
                    MRTPreorderSessionExpiredSheetRequest(parent = e.asErrorConfirmationSheet())
                )
            } else {
                MRTGlobalCallbacks.showToastError(message = e.message)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // shown as a toast.
            if (e is CancellationException) throw e
            MRTGlobalCallbacks.showToastError(message = e.message ?: "Failed to load payment options")
        }
    }

    fun onPaymentSelected(
        selectedPayment: MRTPaymentPickerCardWidget,
        applySheetBody: (MRTPaymentPickerSheetBody) -> Unit,
        closeSheetAndCallOnPaymentMethodSelected: (MRTPayment) -> Unit,
    ) {
        // Taps on disabled cards are ignored: no state change and no callback.
        if (!selectedPayment.data.isEnabled) return

        // Every card in every group is copied, with isSelected true only where its identifier
        // equals the tapped card's; tapping B among A, B, C leaves only B selected.
        val updatedBody = sheet.ui.body.copy(
            groups = sheet.ui.body.groups.map { group ->
                group.copy(
                    data = group.data.copy(
                        cards = group.data.cards.map { card ->
                            card.copy(
                                data = card.data.copy(
                                    isSelected = card.data.identifier == selectedPayment.data.identifier
                                )
                            )
                        }
                    )
                )
            }
        )

        // Stored before the callbacks so a later selection starts from this state.
        sheet = sheet.copy(ui = sheet.ui.copy(body = updatedBody))
        applySheetBody(updatedBody)
        closeSheetAndCallOnPaymentMethodSelected(selectedPayment.data.paymentData)
    }

    fun onCardActionClick(
        card: MRTPaymentPickerCardWidget,
        onAction: (actionId: String, paymentId: MRTPaymentIdentifier) -> Unit,
    ) {
        // Cards without an action ignore the tap.
        card.ui.action?.let {
            onAction(it.data.actionId, card.data.identifier)
        }
    }

    fun onAddPaymentClick(onAddPayment: () -> Unit) {
        onAddPayment()
    }
}
