/*
 * Drives an outstanding-orders payment screen from a singleton, so the page model, the payment
 * options and the pay-clicked flag are shared mutable state across every call. The page is rebuilt
 * on each init and then mutated in place, and caller-supplied callbacks receive each result.
 * initPage resets that state, fetches payment options for the checked total, picks one and hands
 * off to onPaymentSelected, which loads the orders for that payment. The checkbox handlers and
 * refreshBottomWidget recompute counts, totals, buttons and warnings after each change.
 * payOutstanding recharges checked orders one at a time, republishing the page before and after
 * each call.
 */
package com.belnolin.my.sdk.order.outstanding_orders.feature

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.order.common.feature.MORBaseFeature
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingDisplayState
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingOrdersRequest
import com.belnolin.my.sdk.order.outstanding_orders.domain.usecase.MORGetOutstandingOrdersUseCase
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingPaymentsRequest
import com.belnolin.my.sdk.payment.outstanding_payments.feature.MPMOutstandingPaymentsFeature
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeRequest
import com.belnolin.my.sdk.payment.recharge.feature.MPMRechargeFeature
import org.koin.core.component.inject
import unnamed.MOROutstandingOrdersBottomView
import unnamed.MOROutstandingOrdersToolbarView

object MOROutstandingOrdersFeature : MORBaseFeature() {
    /**
     * Resolved through Koin's inject(), which is lazy, so the use case is looked up on first
     * access.
     */
    private val getOutstandingOrdersUseCase: MORGetOutstandingOrdersUseCase by inject()

    // Default states
    private var payButtonIsClicked = false

    /**
     * Last fetched payment options; the current choice is held in each item's
     * display.selectedIconVisibility and rewritten by updateSelected.
     */
    private var payments: List<MPMOutstanding> = emptyList()
    /**
     * The same instance is mutated field by field and passed to onPage, so callers always receive
     * this object rather than a snapshot.
     */
    private var page: MOROutstandingOrdersPage = buildInitialPage()

    private fun buildInitialPage(): MOROutstandingOrdersPage {
        // Positional flags and empty strings fill the constructor parameters in order, so keep
        // their order when the constructor changes.
        return MOROutstandingOrdersPage(
            false,
            false,
            tm("Pilih semua", "Select all"),
            true,
            true,
            bottomWidget = MOROutstandingOrdersBottomView(
                tm(
                    "Promo hanya berlaku dengan metode pembayaran & periode yang sesuai.",
                    "Promo only applies with the correct payment method & period."
                ),
                "",
                false,
                "",
                "",
                "",
                "",
                tm("Bayar sekarang", "Pay now"),
                false,
                true,
                tm("Memproses pembayaran", "Processing payment"),
                false,
                false,
                tm("Kembali ke order", "Back to order"),
                true,
                false
            )
        )
    }

    /**
     * Returns the use case result unchanged; getOrNull below collapses a failure to null.
     */
    suspend fun getResult(request: MOROutstandingOrdersRequest): Result<List<MOROutstanding>> {
        return getOutstandingOrdersUseCase(request)
    }

    suspend fun getOrNull(request: MOROutstandingOrdersRequest): List<MOROutstanding>? {
        return getResult(request).getOrNull()
    }

    suspend fun initPage(
        onToolbar: (MOROutstandingOrdersToolbarView) -> Unit,
        onPage: (MOROutstandingOrdersPage) -> Unit,
        onPayments: (List<MPMOutstanding>) -> Unit,
        onLoading: () -> Unit,
        onLoaded: () -> Unit,
        onEmpty: () -> Unit,
        onFailed: () -> Unit,
    ) {
        // Both resets run first, so a reopened screen starts without orders, checks or the
        // back-button state left by an earlier payOutstanding.
        page = buildInitialPage()
        payButtonIsClicked = false
        onToolbar(
            MOROutstandingOrdersToolbarView(
                tm(
                    "Pembayaran tertunda",
                    "Outstanding payment"
                )
            )
        )

        // Summed over the page built just above, so it covers only the orders that the initial
        // page holds.
        val amount = getCheckedOrders().fold(0.0) { sums, element ->
            sums + element.properties.outstandingAmount.orZero()
        }
        val requestPayments = MPMOutstandingPaymentsRequest(amount = amount)

        // A null response becomes an empty list, which then reaches the onFailed branch below.
        payments = MPMOutstandingPaymentsFeature.getOrNull(request = requestPayments).orEmpty()

        val defaultPayment = payments.find { it.properties.isDefault }
        val currentSelectedPayment = payments.find { it.display.selectedIconVisibility }
        // Priority is default option, then the one already marked selected, then the first; for
        // example, with A selected and B default, B wins.
        val selectedPayment = defaultPayment ?: currentSelectedPayment ?: payments.firstOrNull()

        // With no options at all, onFailed runs and no page or payment list is published.
        selectedPayment ?: run {
            onFailed()
            return
        }

        onPaymentSelected(
            outstanding = selectedPayment,
            onPage = onPage,
            onPayments = onPayments,
            onLoading = onLoading,
            onLoaded = onLoaded,
            onEmpty = onEmpty,
            onFailed = onFailed,
        )
    }

    /**
     * Compares only type, identifier and voucher, so two copies with different display fields
     * still count as the same payment.
     */
    private fun MPMOutstanding.isEqualPayment(target: MPMOutstanding): Boolean {
        return properties.paymentType == target.properties.paymentType &&
            properties.paymentIdentifier == target.properties.paymentIdentifier &&
            properties.voucherId == target.properties.voucherId
    }

    private fun List<MPMOutstanding>.selected(): MPMOutstanding? {
        return find { payment -> payment.display.selectedIconVisibility == true }
    }

    /**
     * Every item matching the target's identity is marked selected and all others are cleared; if
     * nothing matches, no item stays selected.
     */
    private fun List<MPMOutstanding>.updateSelected(target: MPMOutstanding): List<MPMOutstanding> {
        return map { outstanding ->
            if (target.isEqualPayment(outstanding)) {
                outstanding.withSelected(true)
            } else outstanding.withSelected(false)
        }
    }

    /**
     * Works on copies: the stored payments keep their colors, and only the list passed to the
     * sheet is recolored.
     */
    fun onPaymentClicked(
        openOutstandingPaymentListSheet: (payments: List<MPMOutstanding>) -> Unit
    ) {
        // Example: with checked orders of 30,000 and 45,000, an e-wallet holding 50,000 falls
        // below the 75,000 total and gets the highlight color.
        val totalAmount = getCheckedOrders().fold(0.0) { sums, element ->
            sums + element.properties.outstandingAmount.orZero()
        }

        // E-wallets whose balance cannot cover the checked orders are highlighted
        val updatedPayments = payments.map { p ->
            if (p.properties.isEWallet && p.properties.balance < totalAmount) {
                p.copy(display = p.display.copy(descriptionColor = "#d26f4a"))
            } else p.copy(display = p.display.copy(descriptionColor = "#444444"))
        }

        openOutstandingPaymentListSheet(updatedPayments)
    }

    suspend fun onPaymentSelected(
        outstanding: MPMOutstanding,
        onPage: (MOROutstandingOrdersPage) -> Unit,
        onPayments: (List<MPMOutstanding>) -> Unit,
        onLoading: () -> Unit,
        onLoaded: () -> Unit,
        onEmpty: () -> Unit,
        onFailed: () -> Unit,
        ) {
        // The selection is stored and published before the fetch, so the list shows the new choice
        // while orders load.
        payments = payments.updateSelected(outstanding)
        onPayments(payments)

        // pre update
        page.bottomWidget.paymentIcon = outstanding.display.icon
        page.bottomWidget.paymentTitle = outstanding.display.title
        // The page goes out with the new payment icon and title before loading starts, so the
        // bottom bar updates at once.
        onPage(page)

        onLoading()

        // Orders are requested for the chosen payment, so the returned items and their eligibility
        // depend on that choice.
        val orders = getResult(
            request = MOROutstandingOrdersRequest(
                outstanding
            )
        )

        // Called on both outcomes, before the result is inspected.
        onLoaded()

        // On failure the order list is cleared and the page republished without a bottom-widget
        // refresh, so the previous message and total stay.
        if (orders.isFailure) {
            page.outstandingOrders = emptyList()
            onFailed()
            onPage(page)
            return
        }

        // Cannot throw here because the failure case returned above.
        val orderItems = orders.getOrThrow()
        // An empty result clears page.outstandingOrders and calls onEmpty without republishing
        // the page.
        if (orderItems.isEmpty()) {
            page.outstandingOrders = emptyList()
            onEmpty()
            return
        }

        // update state
        page.outstandingOrders = orderItems.toMutableList()
        val eligibles = page.outstandingOrders.filter { it.properties.isEligibleToPay }
        // all() on an empty list is true, so with no eligible orders the select-all box shows as
        // checked.
        page.isCheckAllChecked = eligibles.all { it.display.card.isChecked }

        // Must run after outstandingOrders is replaced, since every bottom-widget value is derived
        // from it.
        refreshBottomWidget(isProcessing = false, currentPayments = payments)

        // post update
        onPage(page)
    }

    suspend fun onCheckedChange(
        orders: MOROutstanding,
        isChecked: Boolean,
        onPage: (MOROutstandingOrdersPage) -> Unit,
        ) {
        // Matches by orderId and ignores eligibility, so an ineligible order can be checked here
        // and will count in totals.
        page.outstandingOrders = page.outstandingOrders.map { item ->
            val newOrder = if (orders.properties.orderId == item.properties.orderId) item.copy(
                display = item.display.copy(card = item.display.card.copy(isChecked = isChecked))
            ) else item
            newOrder
        }

        val eligibles = page.outstandingOrders.filter { it.properties.isEligibleToPay }
        page.isCheckAllChecked = eligibles.all { it.display.card.isChecked }

        refreshBottomWidget(isProcessing = false, currentPayments = payments)
        onPage(page)
    }


    suspend fun onCheckedAll(
        isChecked: Boolean,
        onPage: (MOROutstandingOrdersPage) -> Unit,
    ) {
        // Only eligible orders change; ineligible ones keep their current checked state, and
        // isCheckAllChecked takes the input directly.
        page.outstandingOrders = page.outstandingOrders.map { order ->
            if (order.properties.isEligibleToPay) {
                order.copy(display = order.display.copy(card = order.display.card.copy(isChecked = isChecked)))
            } else order
        }
        page.isCheckAllChecked = isChecked

        refreshBottomWidget(isProcessing = false, currentPayments = payments)
        onPage(page)
    }

    /**
     * Checked state alone decides inclusion, so checked ineligible orders are counted and paid as
     * well.
     */
    private fun getCheckedOrders(): List<MOROutstanding> {
        return page.outstandingOrders.filter { it.display.card.isChecked }
    }

    /**
     * Reads only page and the given payments, and callers run it before each onPage so the
     * published page is consistent.
     */
    private suspend fun refreshBottomWidget(
        isProcessing: Boolean = false,
        currentPayments: List<MPMOutstanding> = payments
    ) {
        val checkedOrders = getCheckedOrders()

        val messageTemplate = if (isProcessing) tm(
            "%COUNT% tagihan diproses",
            "Processing %COUNT% outstandings"
        ) else tm(
            "%COUNT% tagihan terpilih",
            "%COUNT% outstandings selected"
        )
        // Example: three checked orders while not processing give "3 outstandings selected" in the
        // English variant.
        page.bottomWidget.message = messageTemplate
            .replace("%COUNT%", "${checkedOrders.size}")

        val totalAmount = checkedOrders
            .fold(0.0) { sums, o -> sums + o.properties.outstandingAmount }
            .orZero()
        page.bottomWidget.totalAmount = totalAmount
            .toRupiah()

        val outstandingOrders = page.outstandingOrders
        val totalOutstandings = outstandingOrders.fold(0.0) { sums, o ->
            sums + o.properties.outstandingAmount
        }.orZero()
        val totalSuccess =
            outstandingOrders.filter { it.display.state == MOROutstandingDisplayState.SUCCESS }.size
        val totalEligibles = outstandingOrders.filter { it.properties.isEligibleToPay }.size

        page.isCheckAllVisibility = !isProcessing

        // All three are cleared and rebuilt below; loading follows isProcessing, and the branch
        // that follows may turn one more on.
        page.bottomWidget.payButtonVisibility = false
        page.bottomWidget.loadingButtonVisibility = false
        page.bottomWidget.backButtonVisibility = false

        page.bottomWidget.payButtonEnable = !isProcessing && checkedOrders.isNotEmpty()
        page.bottomWidget.loadingButtonTitle = tm(
            "Memproses pembayaran",
            "Processing payment"
        )
        page.bottomWidget.loadingButtonVisibility = isProcessing

        // Success is counted over all orders and eligibility separately, so zero eligible and zero
        // successful also match and show the pay button. Example: two eligible orders both paid
        // after a click show the back button.
        if (totalSuccess == totalEligibles) {
            if (payButtonIsClicked) {
                page.bottomWidget.backButtonVisibility = true
            } else {
                page.bottomWidget.payButtonVisibility = true
            }
        } else if (totalEligibles > 0 && !isProcessing) {
            // Eligible orders remain unpaid and nothing is running, so payment can be started.
            page.bottomWidget.payButtonVisibility = true
        } else {
            // Reached while processing with unpaid eligible orders, or when the success and
            // eligible counts differ with none eligible.
            page.bottomWidget.loadingButtonVisibility = true
        }

        // Any FAILED order shows the banner and renames the pay button to the reprocess title
        // below.
        val warningVisibility = outstandingOrders.any { x ->
            x.display.state == MOROutstandingDisplayState.FAILED
        }
        page.warningBannerVisibility = warningVisibility

        val selectedPayment = currentPayments.selected()
        // Example: an e-wallet holding 20,000 against a 35,000 checked total triggers the top-up
        // warning, which takes priority over the next one.
        val insufficientSaldo = selectedPayment != null && selectedPayment.properties.isEWallet &&
            selectedPayment.properties.balance.orZero() < totalAmount

        page.bottomWidget.paymentWarning = if (insufficientSaldo) {
            tm(
                "Saldo tidak mencukupi. Silakan isi ulang e-wallet kamu.",
                "Insufficient balance. Please top up your e-wallet."
            )
        } else if (outstandingOrders.isNotEmpty() && totalEligibles.orZero() == 0) {
            // Orders were loaded but none is eligible with this payment method.
            tm(
                "Ubah metode untuk melakukan pembayaran tertunda",
                "Change your payment method to continue."
            )
        } else ""

        // The icon appears only when one of the two warnings above was set.
        page.bottomWidget.paymentWarningIconVisibility = page.bottomWidget.paymentWarning.isNotBlank()

        page.bottomWidget.payButtonTitle = if (warningVisibility) tm(
            "Proses ulang pembayaran",
            "Reprocess the payment"
        ) else tm(
            "Bayar sekarang",
            "Pay now"
        )
    }

    suspend fun payOutstanding(
        onPage: (MOROutstandingOrdersPage) -> Unit,
        onSuccess: (message: String) -> Unit,
    ) {
        payButtonIsClicked = true
        // The payment list is captured once, so every recharge in this run uses the same
        // selection.
        val currentPayments = payments

        refreshBottomWidget(isProcessing = true, currentPayments = currentPayments)
        onPage(page)

        // IDs are captured before any recharge, because successful orders are unchecked later and
        // would drop out of getCheckedOrders.
        val checkedOrderIds = getCheckedOrders().map { o ->
            o.properties.orderId
        }
        // Every checked order is first marked WAITING, so the whole batch shows as queued before
        // the first charge.
        page.outstandingOrders = page.outstandingOrders.map { order ->
            if (checkedOrderIds.contains(order.properties.orderId)) {
                order.copy(
                    display = order.display.copy(
                        card = order.display.card.copy(
                            status = tm("Diproses", "Processing")
                        ),
                        state = MOROutstandingDisplayState.WAITING
                    )
                )
            } else order
        }

        refreshBottomWidget(isProcessing = true, currentPayments = currentPayments)
        onPage(page)

        // Taken after the WAITING update, so it holds the same orders as checkedOrderIds.
        val checkedOrders = getCheckedOrders()
        for (order in checkedOrders) {
            // pre update
            page.outstandingOrders = page.outstandingOrders.map { x ->
                if (order.properties.orderId == x.properties.orderId) {
                    x.copy(
                        display = x.display.copy(
                            card = x.display.card.copy(
                                status = tm("Diproses", "Processing")
                            ),
                            state = MOROutstandingDisplayState.CHARGING
                        )
                    )
                } else x
            }

            refreshBottomWidget(isProcessing = true, currentPayments = currentPayments)
            onPage(page)

            // Without a selected payment the method returns here, with no further refresh and no
            // onSuccess.
            val payment = currentPayments.selected() ?: return
            val recharge = MPMRechargeFeature.getOrNull(
                request = MPMRechargeRequest(
                    order.properties.productType,
                    order.properties.orderId,
                    payment
                )
            )

            // Only the exact string "success" counts; a null response counts as a failure.
            val isSuccess = recharge?.properties?.rechargeStatus == "success"

            // post update
            page.outstandingOrders = page.outstandingOrders.map { x ->
                if (order.properties.orderId == x.properties.orderId) {
                    // The shown status falls back to the failed text when the display string is
                    // null or blank, even on success. Failed orders stay checked so a retry
                    // includes them, and successful ones are unchecked.
                    x.copy(
                        display = x.display.copy(
                            card = x.display.card.copy(
                                status = (recharge?.display?.rechargeStatusDisplay ?: "").ifBlank {
                                    tm("Gagal", "Failed")
                                }
                            ).copy(
                                isChecked = if (isSuccess) false else true
                            ),
                            state = if (isSuccess) MOROutstandingDisplayState.SUCCESS else MOROutstandingDisplayState.FAILED
                        )
                    )
                } else x
            }

            refreshBottomWidget(isProcessing = true, currentPayments = currentPayments)
            onPage(page)
        }
        // A final non-processing refresh restores the select-all box and lets the
        // success-or-eligible branch pick the buttons.
        refreshBottomWidget(isProcessing = false, currentPayments = currentPayments)
        onPage(page)

        val processedOrders = page.outstandingOrders.filter { it.properties.orderId in checkedOrderIds }
        // Example: three processed orders with one FAILED skip onSuccess; the page already shows
        // the banner and reprocess title.
        val hasFailed = processedOrders.any { order ->
            order.display.state != MOROutstandingDisplayState.SUCCESS
        }
        if (hasFailed) return

        onSuccess(
            tm(
                "Pembayaran berhasil diselesaikan.",
                "Payment has been successfully completed."
            )
        )
    }
}
