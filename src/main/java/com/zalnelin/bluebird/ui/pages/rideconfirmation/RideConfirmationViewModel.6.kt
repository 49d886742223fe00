package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.ride.FleetSnackbarEvent
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget.RideFleetListWidgetParam
import com.zalnelin.bluebird.ui.widgets.ride.fleetUniqueKey
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.getBalance
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isEWalletLessThanMinimumFare
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationOutstandingAlert
import kotlinx.coroutines.channels.Channel

class RideConfirmationViewModel: BaseViewModel() {
    @JvmField
    var eventHelper: TrackingEventHelper? = null

    //Payment Section
    @JvmField
    val paymentMethod = ProLiveData<PaymentMethod?>()

    // Fleet list widget param
    @JvmField
    val fleetListWidgetParam = ProLiveData<RideFleetListWidgetParam?>()

    // Fleet snackbar events
    @JvmField
    val _fleetSnackbarEvent = Channel<FleetSnackbarEvent>(Channel.BUFFERED)

    /**
     * Snapshots the per-tab fleet order with selected fleets first.
     * Stored in [RideFleetListWidgetParam.collapsedFleetOrder];
     * [RideFleetListWidgetParam.fleetList] is left untouched.
     */
    fun snapshotCollapsedOrder() {
        val current = fleetListWidgetParam.value ?: return
        val order = mutableMapOf<PriceTypeTab, List<String>>()
        // A fleet matching no tab is left out of every order list. Within each tab, fleetList
        // order is kept inside both halves.
        for (tab in PriceTypeTab.values()) {
            val items = current.fleetList.filter { tab.matches(it) }
            val selected = items.filter { current.selectedFleetIds.contains(it.fleetUniqueKey()) }
            val unselected = items.filter { !current.selectedFleetIds.contains(it.fleetUniqueKey()) }
            order[tab] = (selected + unselected).map { it.fleetUniqueKey() }
        }
        // The write is skipped when the order is unchanged.
        if (order != current.collapsedFleetOrder) {
            fleetListWidgetParam.value = current.copy(collapsedFleetOrder = order)
        }
    }

    /**
     * Toggles [bundle] in the fleet selection.
     *
     *  - Checkbox-visible fleets are added to or removed from the selection; the selection is
     *    replaced instead when switching to another pricing group or when a non-checkbox fleet
     *    is currently selected. At least one fleet always stays selected.
     *  - Other fleets always replace the selection.
     *
     * Switching to another pricing group sends [FleetSnackbarEvent.SwitchedToGroup].
     */
    fun toggleFleetCheckbox(bundle: ServiceTypeBundle) {
        val current = fleetListWidgetParam.value ?: return
        val targetId = bundle.fleetUniqueKey()
        val targetTab = PriceTypeTab.forItem(bundle)
        val existingSelectedTab =
            current.selectedFleets.firstOrNull()?.let { PriceTypeTab.forItem(it) }
        // The current group comes from the first selected fleet only, which relies on a selection
        // never spanning two groups.
        val isCrossTabEngage = existingSelectedTab != null && existingSelectedTab != targetTab

        if (bundle.isCheckboxVisible == true) {
            // Checkbox-eligible path — additive toggle.
            val isAllCurrentNonCheckbox =
                current.selectedFleets.any { it.isCheckboxVisible != true }
            val newIds = if (isCrossTabEngage || isAllCurrentNonCheckbox) {
                setOf(targetId)
            } else if (current.selectedFleetIds.contains(targetId)) {
                current.selectedFleetIds - targetId
            } else {
                current.selectedFleetIds + targetId
            }
            // This only happens when the sole selected fleet is unticked; the fleet is re-selected
            // to keep one selected.
            if (newIds.isEmpty()) {
                applySelection(setOf(targetId), listOf(bundle))
                syncAppliedBenefitFromSelection()
                // trySend never suspends; if the buffered channel is full the event is dropped.
                _fleetSnackbarEvent.trySend(FleetSnackbarEvent.MinimumOneRequired)
                return
            }
            if (isCrossTabEngage) {
                _fleetSnackbarEvent.trySend(FleetSnackbarEvent.SwitchedToGroup(targetTab))
            }
            // Selected bundles keep fleetList order, and ids missing from fleetList get no bundle.
            val newSelected = current.fleetList.filter { newIds.contains(it.fleetUniqueKey()) }
            applySelection(newIds, newSelected)
            syncAppliedBenefitFromSelection()
            resolveBenefitsFromToggleChange()
            return
        }

        // Non-checkbox path. Selection is single — set/replace, never additive.
        applySelection(setOf(targetId), listOf(bundle))
        syncAppliedBenefitFromSelection()
        if (isCrossTabEngage) {
            _fleetSnackbarEvent.trySend(FleetSnackbarEvent.SwitchedToGroup(targetTab))
        }
    }

    /**
     * Select-all / deselect-all toggle for a pricing type group.
     * If all checkbox-eligible items in the target group are already fully selected, deselects them.
     * Otherwise, selects all of them.
     *
     * Non-checkbox and greyed-out items are excluded from the Select All logic.
     * When Select All is invoked from a different pricing type group, auto-switches.
     */
    fun toggleSelectAllForGroup(group: PriceTypeTab) {
        val current = fleetListWidgetParam.value ?: return
        val groupItems = current.fleetList.filter { group.matches(it) && it.greyedOut == null && it.isCheckboxVisible == true }
        val groupIds = groupItems.map { it.fleetUniqueKey() }.toSet()
        // An empty group is never "all selected", so the call falls through to the empty branch
        // and changes nothing.
        val isAllSelected = groupIds.isNotEmpty() && groupIds.all { current.selectedFleetIds.contains(it) }

        val existingSelectedTab = current.selectedFleets.firstOrNull()?.let { PriceTypeTab.forItem(it) }
        val isCrossGroupSwitch = existingSelectedTab != null && existingSelectedTab != group

        val newIds = if (isAllSelected) {
            // Deselect all items in the target group only
            current.selectedFleetIds - groupIds
        } else {
            // Select all items in the target group
            groupIds
        }

        if (newIds.isEmpty()) {
            // Keep at least one selected — select first item of target group
            val firstItem = groupItems.firstOrNull()
            if (firstItem != null) {
                val firstItemId = firstItem.fleetUniqueKey()
                val firstItemList = listOf(firstItem)
                applySelection(setOf(firstItemId), firstItemList)
                syncAppliedBenefitFromSelection()
                _fleetSnackbarEvent.trySend(FleetSnackbarEvent.MinimumOneRequired)
            }
            return
        }

        // Deselecting never switches groups, so the snackbar is limited to the select path.
        if (isCrossGroupSwitch && !isAllSelected) {
            _fleetSnackbarEvent.trySend(FleetSnackbarEvent.SwitchedToGroup(group))
        }

        val newSelected = current.fleetList.filter { newIds.contains(it.fleetUniqueKey()) }
        applySelection(newIds, newSelected)
        syncAppliedBenefitFromSelection()
        resolveBenefitsFromToggleChange()
    }

    /**
     * Returns the string resource of the alert to show in the toast box,
     * or an empty string when there is none.
     */
    fun toastBoxMessage(): Int {
        // Checks run in priority order and only the first match is shown, so combined corporate
        // balance-and-trip shortage must stay above the single checks. "No alert" is the
        // general_empty_string resource, never 0.
        return when {
            isECVInsufficientBalance() && isNoRemainingTrip() -> R.string.ride_confirmation_insufficient_balance_and_trip_alert

            isNoRemainingTrip() -> R.string.ride_confirmation_insufficient_amount_trip_alert

            isECVInsufficientBalance() -> R.string.ride_confirmation_insufficient_balance_alert

            isEWalletLessThanMinimumFare() -> R.string.ride_confirmation_payment_topup_required

            // This logs a tracking event every time the message is computed, not once per alert
            // shown.
            isHasOutStandingPayment() -> {
                eventHelper?.let {
                    rideConfirmationOutstandingAlert(
                        it,
                        TrackerTypeEnum.GOOGLEANALYTICS,
                        TrackingParams(
                            userId = UserUtil.user?.takeUserId(),
                            dateOfAlertEvent = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                        )
                    )
                }

                R.string.ride_confirmation_has_outstanding_payment
            }

            hasPaymentFailedPreAuth() -> R.string.pre_auth_cc_failed_change_payment_title

            // A null payment method also lands here, because a null availability reads as false.
            !paymentMethod.value?.available.orFalse() -> {
                R.string.pre_auth_cc_failed_change_payment_title
            }

            else -> {
                if (isTripPurposeEmptyWhenRequired()) {
                    R.string.easy_ride_trip_purpose_required
                } else {
                    R.string.general_empty_string
                }
            }
        }
    }

    fun isEWalletWithoutDestination(): Boolean {
        return paymentMethod.value.isEWallet.orFalse()
                && PreOrder.get().dropOffPlaceModel == null
    }

    private fun isEWalletLessThanMinimumFare(): Boolean {
        return paymentMethod.value.isEWalletLessThanMinimumFare(getMaxEstimateFareSelected())
    }

    fun getMaxEstimateFareSelected(): Double {
        val selectedFleets = fleetListWidgetParam.value?.selectedFleets.orEmpty()
        return when {
            // With nothing selected, the fare from the pre-order is used.
            selectedFleets.isEmpty() -> PreOrder.currentEstimateFare

            // Highest fare (fixed or estimated max) across the selected fleets.
            else -> selectedFleets.maxOf { bundle ->
                if (bundle.isFixedFare) {
                    // A missing fare counts as 0. Example: fixed 40000 and estimated max 55000
                    // give 55000.
                    bundle.fare?.fixed.orZero()
                } else {
                    bundle.fare?.estimationMax.orZero()
                }
            }
        }
    }

    fun isEWalletInsufficient(): Boolean {
        return isEWalletLessThanMinimumFare()
    }

    fun getEWalletInsufficientAmount(): Double {
        // Example: fare 55000 and balance 30000 give 25000; a balance above the fare gives 0,
        // never negative.
        return (getMaxEstimateFareSelected() - getBalance(paymentMethod.value)).coerceAtLeast(0.0)
    }

    fun getSelectedPaymentMethod(): PaymentMethod? {
        return paymentMethod.value
    }

    private fun isECVInsufficientBalance(): Boolean {
        // This uses the pre-order's service type, not the fleets selected in the list.
        val bundle = PreOrder.get().serviceTypeBundle
        val fare = bundle?.let {
            if (it.isFixedFare) it.fare?.fixed else
                it.fare?.estimationMax
        } ?: 0.0

        // Block when the employee's remaining budget is below the chosen fare.
        return paymentMethod.value?.let {
            (it.isECV.orFalse() || it.isCCCorporate.orFalse()) &&
                    it.remainingBudget.orZero() < fare
        }.orFalse()
    }

    fun isCorporateInsufficient(): Boolean {
        return isECVInsufficientBalance() || isNoRemainingTrip()
    }

    fun isCorporateInsufficientBalance(): Boolean = isECVInsufficientBalance()

    fun isCorporateInsufficientTrip(): Boolean = isNoRemainingTrip()

    fun getCorporateInsufficientAmount(): Double {
        // Example: fare 50000 and budget 30000 give 20000; a surplus gives 0.
        return (PreOrder.currentEstimateFare - paymentMethod.value?.remainingBudget.orZero()).coerceAtLeast(0.0)
    }

    fun isHasOutStandingPayment(): Boolean {
        return paymentMethod.value?.isOutStanding ?: false
    }

    /**
     * Returns true when the payment method has an unresolved billing issue
     * that must block order creation. Currently covers blocked and expired CC.
     * Outstanding payment and failed pre-auth are handled by their own alerts
     * (isHasOutStandingPayment, hasPaymentFailedPreAuth) with specific messages.
     */
    fun isPaymentBlockingOrder(): Boolean {
        val pm = paymentMethod.value ?: return false
        return when {
            // Blocked takes precedence over expired; both map to true, so the order only matters
            // if they diverge.
            pm.isCreditCardBlocked -> true
            pm.isCreditCardExpired -> true
            pm.isOutStanding -> false
            else -> false
        }
    }

    private fun isNoRemainingTrip(): Boolean {
        return if (paymentMethod.value?.isCorporatePayment == true) {
            // A missing remainingTrip counts as 0 and blocks, and fractions truncate, so 0.9
            // remaining trips also counts as none.
            paymentMethod.value?.remainingTrip?.toInt().orZero().let { it < 1 }
        } else {
            false
        }
    }

}
