package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.request.RideAutoApplyRequest
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.promo.GetRideAutoApplyUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RideConfirmationViewModel(
    val getRideAutoApplyUseCase: GetRideAutoApplyUseCase,
    private val subsPromoResolver: RideSubsPromoResolver
) : BaseViewModel() {

    private companion object {
        /** Maps a fleet to its entry on the auto-apply request. */
        fun ServiceTypeBundle.toReqFleet(isSelected: Boolean) =
            RideAutoApplyRequest.Fleet(
                serviceType?.id.orZero(),
                carType,
                carId,
            )
    }

    var messageSnackbar: MessageSnackbar? = null

    /** Native display job started by [checkSubscriptionAndNativeDisplay]. */
    var subscriptionDisplayJob: Job? = null
    var resolveBenefitJob: Job? = null
    var pendingComposeToast: MPRRideValidationToast? = null

    val fleetListWidgetParam = ProLiveData<RideFleetListWidget.RideFleetListWidgetParam>()

    fun updateService(data: ServiceTypeBundle) {
        PreOrder.updateService(data)
    }

    var appliedBenefitLiveData = MutableLiveData<RideAppliedBenefit>()

    val isResolveBenefitLoading = ProLiveData<Boolean>()

    var activePromoCode: String? = null
    var subscriptionOrderId: Long = 0L
    /** True while the currently applied benefit came from auto-apply rather than a manual promo pick. */
    var isAutoApplyActive: Boolean = false
    /** Tracks how the active benefit was selected. */
    var appliedBenefitSource: AppliedBenefitSource = AppliedBenefitSource.NONE

    enum class AppliedBenefitSource {
        NONE,
        AUTO_APPLY,
        MANUAL
    }

    /**
     * Requests the ride benefits for the selected fleet. A manual promo or subscription is
     * always sent; otherwise auto-apply only runs while it is active for a single selected
     * fleet that has no benefit yet.
     */
    fun resolveBenefits(isFresh: Boolean) {
        ingestInboundBenefit()
        val preOrder = PreOrder.get()
        val selectedFleets = fleetListWidgetParam.value?.selectedFleets.orEmpty()
        val promoCode = resolveActivePromoCode()
        val subscriptionId = resolveActiveSubscriptionOrderId()
        // Both resolvers return empty/0 while the source is AUTO_APPLY, so an auto-applied benefit
        // never counts as manual here.
        val hasManualBenefit = promoCode.isNotBlank() || subscriptionId > 0L
        if (hasManualBenefit) {
            isAutoApplyActive = false
            appliedBenefitSource = AppliedBenefitSource.MANUAL
        } else if (!isAutoApplyActive || selectedFleets.size != 1 || !selectedFleets.firstOrNull()?.hasNoResolvedBenefit().orFalse()) {
            return
        }

        val request = buildRideAutoApplyRequest(
            preOrder = preOrder,
            promoCode = promoCode,
            subscriptionId = subscriptionId
        ) ?: return

        // The previous request is cancelled before loading is posted, so only the latest request
        // can apply benefits or end the loading state.
        resolveBenefitJob?.cancel()
        isResolveBenefitLoading.postValue(true)
        resolveBenefitJob = viewModelScope.launch {
            try {
                when (val result = getRideAutoApplyUseCase.invoke(request)) {
                    is GetRideAutoApplyUseCase.Result.Success -> {
                        applyBenefitsToPreOrder(
                            serviceTypeBundles = result.data,
                            isAutoApplied = !hasManualBenefit,
                            resetOnEmpty = isFresh
                        )
                    }
                    is GetRideAutoApplyUseCase.Result.GenericError -> {
                        // Only a fresh resolve resets the fleet list on failure; a retry keeps
                        // what is already shown.
                        if (isFresh) resetFleetList()
                        result.error?.let { genericErrorLiveData.setValue(it) }
                    }
                    is GetRideAutoApplyUseCase.Result.NetworkError -> {
                        if (isFresh) resetFleetList()
                        genericErrorLiveData.setValue(GenericErrorResponse.generalError())
                    }
                }
            } finally {
                // Only a job that was not cancelled clears the loading flag. A cancelled job
                // leaves it to the canceller: cancelResolveBenefit posts false, and a newer
                // resolveBenefits has already posted true, which a stale false would overwrite.
                if (isActive) {
                    isResolveBenefitLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Retries auto-apply when no manual benefit is set and the single selected fleet
     * has no benefit yet.
     */
    fun resolveBenefitsFromToggleChange() {
        val fleetList = fleetListWidgetParam.value ?: return
        if (fleetList.isLoading || fleetList.fleetList.isEmpty() || !isAutoApplyActive) return
        if (resolveActivePromoCode().isNotBlank() || resolveActiveSubscriptionOrderId() > 0L) return

        val selectedFleets = fleetListWidgetParam.value?.selectedFleets.orEmpty()
        // This repeats the auto-apply guard of resolveBenefits; isFresh = false keeps the fleet
        // list on error.
        if (selectedFleets.size == 1 && selectedFleets.first().hasNoResolvedBenefit()) {
            resolveBenefits(isFresh = false)
        }
    }

    fun ServiceTypeBundle.hasNoResolvedBenefit(): Boolean {
        // A fleet counts as unresolved only if nothing is applied, every discount is null or zero,
        // and the discount description is null or blank.
        return promoOrSubsApplied == null &&
            fare?.fixedDiscount.isNullOrZero() &&
            fare?.estimationMinDiscount.isNullOrZero() &&
            fare?.estimationMaxDiscount.isNullOrZero() &&
            fare?.descriptionDiscount.isNullOrBlank()
    }

    /** Cancels an in-flight [resolveBenefits] request and clears its loading state. */
    fun cancelResolveBenefit() {
        resolveBenefitJob?.cancel()
        resolveBenefitJob = null
        isResolveBenefitLoading.postValue(false)
    }

    /**
     * Applies a benefit picked in Compose as a manual benefit; a blank code without a
     * subscription clears the current benefit.
     */
    fun applyComposeBenefit(promotionCode: String, subscriptionOrderId: Long) {
        // Picking the benefit already shown is a no-op, so it is neither re-resolved nor
        // re-toasted.
        if (isSameAsCurrentDisplayBenefit(promotionCode, subscriptionOrderId)) return
        val releaseCurrentBenefit = promotionCode.isNotBlank() ||
            subscriptionOrderId > 0L ||
            currentDisplayBenefit() != null
        // A blank code with no subscription and nothing displayed has nothing to release.
        if (!releaseCurrentBenefit) return

        appliedBenefitSource = AppliedBenefitSource.MANUAL
        isAutoApplyActive = false
        // Cancelling the in-flight resolve keeps an older auto-apply result from replacing the
        // manual pick.
        cancelResolveBenefit()
        // Blank code and no subscription means "remove", so subscription, promo and fleet benefits
        // are all cleared.
        if (promotionCode.isBlank() && subscriptionOrderId <= 0L) {
            this.subscriptionOrderId = 0L
            SubscriptionUtils.clearSubscription()
            resetPromo()
            resetFleetList()
            showPendingComposeToast()
            return
        }

        this.subscriptionOrderId = subscriptionOrderId
        when {
            // A subscription benefit wins over promo, so any leftover promo code is cleared.
            subscriptionOrderId > 0L -> activePromoCode = ""
            promotionCode.isNotBlank() -> activePromoCode = promotionCode
        }
    }

    fun isSameAsCurrentDisplayBenefit(promotionCode: String, subscriptionOrderId: Long): Boolean {
        val current = currentDisplayBenefit() ?: return false
        val currentSubscriptionOrderId = current.subsOrderId ?: 0L
        // A subscription is compared with an empty code, matching applyComposeBenefit, which
        // blanks the promo for subscriptions. For example, subsOrderId 42 with code "X" equals
        // ("", 42).
        val currentPromotionCode = if (currentSubscriptionOrderId > 0L) "" else current.code.orEmpty()
        return currentPromotionCode == promotionCode && currentSubscriptionOrderId == subscriptionOrderId
    }

    /** The promo code to send on the auto-apply request (empty = none). */
    fun resolveActivePromoCode(): String {
        return if (appliedBenefitSource == AppliedBenefitSource.AUTO_APPLY) "" else activePromoCode.orEmpty()
    }

    /** The subscription order id to send on the auto-apply request (0L = none). */
    fun resolveActiveSubscriptionOrderId(): Long {
        // Returns 0L for a non-positive id or an auto-applied source, e.g. an auto-applied
        // subscription 42 yields 0L.
        return subscriptionOrderId.takeIf {
            it > 0L && appliedBenefitSource != AppliedBenefitSource.AUTO_APPLY
        } ?: 0L
    }

    /**
     * Applies a resolved [applied] benefit, records whether it came from auto-apply,
     * emits the "applied" toast and tracks the applied event.
     */
    fun applyBenefitToConfirmation(applied: ServiceTypeBundle.PromoOrSubsApplied, isAutoApplyActive: Boolean) {
        // A null or zero subsOrderId means the benefit is a promo.
        val isSubscription = (applied.subsOrderId ?: 0L) > 0L
        if (isSubscription) subscriptionOrderId = applied.subsOrderId ?: 0L
        appliedBenefitSource = if (isAutoApplyActive) AppliedBenefitSource.AUTO_APPLY else AppliedBenefitSource.MANUAL
        // The parameter shadows the property, so this. is required to store it.
        this.isAutoApplyActive = isAutoApplyActive
        appliedBenefitLiveData.value = buildRideAppliedBenefit(applied)
        emitBenefitToast(isSubscription)
        if (isSubscription) trackSubscriptionAppliedEvent("") else trackPromoAppliedEvent("")
    }

    fun emitBenefitToast(isSubscription: Boolean) {
        // A pending Compose toast with a blank message is ignored. Priority is Compose toast, then
        // the subscription snackbar message, then the default string resource.
        val composeToast = pendingComposeToast?.takeIf { it.message.isNotBlank() }
        val messageSnackbar = messageSnackbar?.message
        when {
            composeToast != null -> {
                showingSnackbar(composeToast.message, composeToast.type.toSnackBarEnum(), isRideSnackBar = true)
            }
            isSubscription && !messageSnackbar.isNullOrEmpty() -> {
                showingSnackbar(messageSnackbar, SnackBarEnum.SUCCESS, isRideSnackBar = true)
            }
            else -> showingSnackbar(
                message = "",
                SnackBarEnum.SUCCESS,
                isRideSnackBar = true,
                messageRes = when {
                    isSubscription -> {
                        R.string.ride_confirmation_subscription_applied_eligible
                    }
                    else -> R.string.ride_confirmation_promo_applied_eligible
                }
            )
        }
    }

    /** Shows a resolved benefit and its "applied" toast without changing the benefit source. */
    fun showAvailableBenefit(applied: ServiceTypeBundle.PromoOrSubsApplied) {
        appliedBenefitLiveData.value = buildRideAppliedBenefit(applied)
        emitBenefitToast(isSubscription = (applied.subsOrderId ?: 0L) > 0L)
    }

    /**
     * Checks the subscription while the native display runs; a found subscription
     * cancels the display, otherwise the display is awaited.
     */
    fun checkSubscriptionAndNativeDisplay() {
        viewModelScope.launch {
            val subscriptionDeferred = async {
                subsPromoResolver.resolveSubscription(context = RideSubsPromoResolver.Context.CONFIRMATION, onDateChange = ::subscriptionNativeDisplay)
            }
            // An earlier display job is cancelled so only one native display runs at a time.
            if (subscriptionDisplayJob?.isActive == true) {
                subscriptionDisplayJob?.cancel()
            }
            // The display starts after the resolver is launched, so both run concurrently.
            subscriptionDisplayJob = async { subscriptionNativeDisplay() }
            // A found subscription cancels the display; otherwise the coroutine waits for the
            // display to finish.
            if (subscriptionDeferred.await().orFalse()) {
                subscriptionDisplayJob?.cancel()
            } else {
                subscriptionDisplayJob?.join()
            }
        }
    }

}
