package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeValidation
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionsUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionNativeDisplayUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeliveryConfirmationViewModel(
    val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
    val getMySubscriptionsUseCase: GetMySubscriptionsUseCase
) : BaseViewModel() {

    var subscriptionOrderId = 0L
    var messageSnackbar: MessageSnackbar? = null

    var subscriptionDisplayJob: Job? = null

    var isAutoAppliedDisable = false
    var isDeleteSchedule = false

    val paymentMethod = ProLiveData<PaymentMethod>()
    var promoCodeLiveData = MutableLiveData<String>()
    var promoCodeWithValidationLiveData = MutableLiveData<PromotionCodeWithValidation>()
    val checkingPromoValidation = ActionLiveData()
    val snackbarShowingTypeLiveData = PostLiveData<SnackBarEnum>()
    var subscriptionIdsNativeDisplayLiveData = PostLiveData<List<Any>>()
    var hasAvailableSubscriptionLiveData = ActionLiveData()

    fun showingSnackbar(message: String, type: SnackBarEnum, isNeedShowing: Boolean = true, categoryId: Int? = null) {
        this.messageSnackbar = MessageSnackbar(message = message, promoTypeId = categoryId, snackbarType = type)
        if (isNeedShowing)
            snackbarShowingTypeLiveData.postValue(type)
    }

    fun checkSubscriptionAndNativeDisplay() {
        viewModelScope.launch {
            val loadSubscription = async {
                getMySubscriptions()
            }

            // Only one display fetch runs at a time; a repeated call drops the earlier one.
            if (subscriptionDisplayJob?.isActive == true) subscriptionDisplayJob?.cancel()
            // This starts right after the subscription fetch, so the two run side by side.
            subscriptionDisplayJob = async {
                getSubscriptionListNativeDisplay()
            }

            // A user who already owns a subscription doesn't need the native display
            loadSubscription.await().orFalse().let {
                // If a subscription is owned, the display fetch is cancelled. Otherwise this
                // coroutine stays alive until the fetch finishes.
                if (it) subscriptionDisplayJob?.cancel()
                else subscriptionDisplayJob?.join()
            }
        }
    }

    suspend fun getSubscriptionListNativeDisplay() {
        // The first request waits two seconds. Cancelling the job here, or any thrown exception,
        // ends the fetch without posting anything.
        delay(2000L)
        try {
            // Asks twice; an empty first answer is tracked and retried after a pause
            repeat(2) { attempt ->
                if (subscriptionDisplayJob?.isCancelled.orFalse()) return

                val subscriptionIds = getSubscriptionNativeDisplayUseCase()

                if (subscriptionIds.isNotEmpty()) {
                    subscriptionIdsNativeDisplayLiveData.postValue(subscriptionIds)
                    hasAvailableSubscriptionLiveData.postAction()
                    return
                }

                // Only the first empty answer is tracked, followed by a two-second pause. A second
                // empty answer posts nothing.
                if (attempt == 0) {
                    trackSubscriptionPageOpenedEvent()
                    delay(2000L)
                }
            }
        } catch (e: Exception) {
            return
        }
    }

    suspend fun getMySubscriptions(): Boolean {
        // The result is true only for a Success with a non-empty list; every other result counts
        // as no subscription.
        return when (val response = getMySubscriptionsUseCase(null)) {
            is GetMySubscriptionsUseCase.Result.Success -> {
                response.data.isNotEmpty()
            }

            else -> {
                false
            }
        }
    }

    fun clearJob() {
        subscriptionDisplayJob?.cancel()
    }

    fun updatePromoApplied(description: String, code: String, promoId: Long, isCoupon: Boolean, isSingleUse: Boolean) {
        val isPromoCodeChangeOrCodeEmpty = isSingleUse || promoCodeLiveData.value.isNullOrEmpty() || promoCodeLiveData.value != description
        val promoCodeWithValidation = PromotionCodeWithValidation(
            code = description,
            validation = PromotionCodeValidation(emptyList(), isCoupon),
            isAppliedBySystem = isSingleUse,
            title = code,
            categoryId = promoId,
            promoUsed = PromoV2(
                id = promoId,
                code = description,
                termCondition = description,
                title = code
            ),
            isPromoSubsApplied = false,
            showingNotif = true,
            subscriptionValidation = PromotionCodeValidation(emptyList(), isCoupon)
        )
        promoCodeWithValidationLiveData.value = promoCodeWithValidation
        promoCodeLiveData.value = description
        // This depends on the earlier code, so observers get a second post carrying the final
        // flag.
        promoCodeWithValidation.showingNotif = isPromoCodeChangeOrCodeEmpty
        promoCodeWithValidationLiveData.value = promoCodeWithValidation
    }

    /**
     * A promo counts as applied if any of three holds: PromoUtils has a code, the stored
     * validation has a code not applied through a subscription, or the deep link carries a promo
     * code.
     */
    fun isPromoApplied(): Boolean = PromoUtils.getPromoCode().isNotEmpty() || (getPromoCodeWithValidation()?.code.orEmpty().isNotEmpty() && getPromoCodeWithValidation()?.isPromoSubsApplied.orFalse()
        .not()) || (DeepLinkUtils.getParam()?.promoCode.orEmpty().isNotEmpty())

    fun getPromoCodeWithValidation(): PromotionCodeWithValidation? {
        return PreOrder.get().promotionCodeWithValidation
    }

    fun updateShowingNotif(show: Boolean) {
        getPromoCodeWithValidation()?.showingNotif = show
    }

    fun getAutoApply() {
        (paymentMethod.value as? PaymentMethod)?.let {
            viewModelScope.launch {
                autoApplyPayment(it, this@DeliveryConfirmationViewModel)
            }
        }
    }

    fun handlePromoBeforeUpdatePayment() {
        if (isPromoApplied()) {
            subscriptionOrderId = -1L
            if (isDeleteSchedule) updateShowingNotif(false)
            checkingPromoValidation.postAction()
        } else if (subscriptionOrderId != 0L && SubscriptionUtils.isSubscriptionApplied().not()) checkingPromoValidation.postAction()
        else getSubscriptionDiscount(subscriptionOrderId)
        // A stored snackbar is replayed only when there is no promo code and no subscription
        // applied. It is skipped when its type is null.
        if ((PromoUtils.getPromoCode().isEmpty() && SubscriptionUtils.isSubscriptionApplied().not())) messageSnackbar?.let {
            it.snackbarType?.run {
                showingSnackbar(message = it.message.orEmpty(), type = it.snackbarType!!)
            }
        }
    }

    fun handlePromoUpdatePayment() {
        if (isPromoApplied()) {
            promoCodeWithValidationLiveData.value?.showingNotif = true
            updateShowingNotif(true)
            promoCodeLiveData.value = getPromoCodeWithValidation()?.promoUsed?.code.orEmpty()
        } else if (SubscriptionUtils.isSubscriptionApplied().not() && SubscriptionUtils.getSubscriptionOrderId() < 0) autoApplyPromoIfNeeded()
        else getSubscriptionDiscount(subscriptionOrderId)
    }

    fun autoApplyPromoIfNeeded() {
        if (!isAutoAppliedDisable) getAutoApply()
    }

    fun setSubscriptionOrderIdFromDeepLink() {
        DeepLinkUtils.getParam()?.let { param ->
            param.subscriptionOrderId?.let {
                subscriptionOrderId = it.toLong()
                SubscriptionUtils.setSubscription(
                    id = subscriptionOrderId,
                    title = param.subscriptionTitle,
                    code = param.subscriptionCode.orEmpty(),
                    isEditSubscription = subscriptionOrderId == 0L,
                    newTitle = param.subscriptionTitle,
                    subsTitle = param.subscriptionTitle
                )
            }
        }
    }

}
