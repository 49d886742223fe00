/*
 * Backs the account screen. It loads the referral flag and then the profile behind a loading
 * widget, and keeps the locally held location and tier fields on the refreshed profile before
 * saving it through UserUtil. It picks at most one coach mark per call, out of payment, EZPoint
 * and subscription. The choice rests on whether the user has a corporate payment method, whether
 * the cached user has a capillary id, and flags read through toggleNavigationUserStateUseCase. It
 * also records badge and coach-mark flags, and fetches microsite file resources, sending failures
 * to the error LiveData inherited from BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.payment.ChangeDefaultPaymentUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.referral.OnOffFeatureReferralUseCase
import com.zalnelin.bluebird.domain.user.GetProfileUseCase
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyStateEnum
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val changeDefaultPaymentUseCase: ChangeDefaultPaymentUseCase,
    private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getFileResourceUseCase: GetFileResourceUseCase,
    private val onOffFeatureReferralUseCase: OnOffFeatureReferralUseCase
) : BaseViewModel() {

    val setLanguageBadgeLiveData = MutableLiveData<Boolean>()
    /**
     * Seeded with the cached user when the ViewModel is built, so observers get a value before
     * getProfile returns.
     */
    internal val onSuccessGetNewProfileLiveData = ProLiveData(UserUtil.getUser())
    val getFileResourceLiveData = PostLiveData<FileResourceResponse>()
    val showPaymentCoachMarkLiveData = ActionLiveData()
    val showEZPointCoachMarkLiveData = ActionLiveData()
    val showMySubscriptionCoachMarkLiveData = ActionLiveData()

    var nextPage = MutableLiveData<Any>()

    /**
     * PaymentUtil.selected is set right away, while the remote change runs in the launched
     * coroutine with its result ignored. getPaymentMethod therefore shows the new choice even if
     * the server call later fails.
     */
    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            changeDefaultPaymentUseCase(paymentMethod)
        }
        PaymentUtil.selected = paymentMethod
    }

    fun getPaymentMethod() = PaymentUtil.selected

    /**
     * True gives the Bahasa label and false gives the English one. The flag is set with value, not
     * post, so this must be called on the main thread.
     */
    fun setLanguageBadge(isInit: Boolean): Int {
        return if (isInit) {
            setLanguageBadgeLiveData.value = true
            R.string.language_options_language_bahasa
        } else {
            setLanguageBadgeLiveData.value = false
            R.string.language_options_language_english
        }
    }

    /**
     * The referral flag is fetched before the profile, so UserUtil holds it by the time the new
     * profile is posted. Both calls swallow error responses, so the widget is hidden after either
     * outcome.
     */
    fun onGetProfile() {
        viewModelScope.launch {
            showLoadingWidget()
            getReferralFeature()
            getProfile()
            hideLoadingWidget()
        }
    }

    /**
     * A failed response and a success with null data both return an empty list, so callers cannot
     * tell failure from having no methods.
     */
    suspend fun getPayments(): List<PaymentMethod> {
        val response = getPaymentMethodsUseCase()
        if (response is NetworkResponse.Success) {
            return response.body.data ?: listOf()
        }
        return listOf()
    }


    /**
     * Makes a fresh network fetch on every call and yields false when that fetch fails.
     */
    suspend fun isCorporateMethode(): Boolean {
        val getPayment = getPayments()
       return getPayment.any { paymentMethod -> paymentMethod.isCorporatePayment() }
    }

    /**
     * Priority runs payment, then EZPoint, then subscription, and the first mark not yet visited
     * is posted before the coroutine returns. The payment mark needs a corporate method and waits
     * 500 ms before posting. EZPoint needs a non-blank capillary id, and a missing user counts as
     * blank.
     */
    fun getNavigationUserForPayment() = viewModelScope.launch {
        if (isCorporateMethode()) {
            if (!isPaymentVisited()) {
                delay(500)
                showPaymentCoachMarkLiveData.postAction()
                return@launch
            }
        }
        // CHECK EZPOINT
        if (UserUtil.getUser()?.takeCapillaryId().isNullOrBlank().not()) {
            if (!isEZPointVisited()) {
                showEZPointCoachMarkLiveData.postAction()
                return@launch
            }
        }
        if (!isMySubscriptionVisited()) {
            showMySubscriptionCoachMarkLiveData.postAction()
        }
    }

    /**
     * EZPoint is shown only when a corporate method exists, the payment mark is already visited
     * and EZPoint is not. Every other case hands off to getNavigationUserForMySubscription, which
     * launches its own coroutine.
     */
    fun getNavigationUserForEZPoint() = viewModelScope.launch {
        if (!isCorporateMethode()) {
            getNavigationUserForMySubscription()
            return@launch
        }
        if (!isPaymentVisited()) {
            getNavigationUserForMySubscription()
            return@launch
        }
        if (!isEZPointVisited()) {
            showEZPointCoachMarkLiveData.postAction()
        } else {
            getNavigationUserForMySubscription()
        }
    }

    /**
     * With no capillary id, the subscription mark depends only on its own flag. With one, nothing
     * is shown until EZPoint is visited, so subscription never comes before EZPoint.
     */
    fun getNavigationUserForMySubscription() = viewModelScope.launch {
        if (UserUtil.getUser()?.takeCapillaryId().isNullOrBlank()) {
            if (!isMySubscriptionVisited()) {
                showMySubscriptionCoachMarkLiveData.postAction()
            }
            return@launch
        }
        if (!isEZPointVisited()) {
            return@launch
        }
        if (!isMySubscriptionVisited()) {
            showMySubscriptionCoachMarkLiveData.postAction()
        }
    }

    /**
     * The single-argument call is used as a Boolean "visited" flag. The mark functions write the
     * same keys by passing true.
     */
    suspend fun isPaymentVisited() =
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.ACCOUNT_PAYMENT_COACHMARK.key)

    suspend fun isEZPointVisited() =
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.ACCOUNT_EZPOINT_PROFILE_COACHMARK.key)

    suspend fun isMySubscriptionVisited() =
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.ACCOUNT_MY_SUBSCRIPTION_PROFILE_COACHMARK.key)

    fun markNavigationUserForPayment() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(
            ToggleNavigationUserKeyEnum.ACCOUNT_PAYMENT_COACHMARK.key,
            true
        )
    }

    fun markNavigationEZPoint() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(
            ToggleNavigationUserKeyEnum.ACCOUNT_EZPOINT_PROFILE_COACHMARK.key,
            true
        )
    }

    fun markEZPointBadgeClicked() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(
            ToggleNavigationUserKeyEnum.ACCOUNT_EZPOINT_PROFILE_BADGE.key,
            true
        )
    }
    /**
     * The stored badge flag is always written as true, while isVisible goes only to StateUtil. The
     * StateUtil update runs at once, before the launched write finishes.
     */
    fun markEZPointAccountState(isVisible: Boolean) {
        markEZPointBadgeClicked()
        StateUtil.setEZPointAccountState(isVisible)
    }
    fun markNavigationMySubscription() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(
            ToggleNavigationUserKeyEnum.ACCOUNT_MY_SUBSCRIPTION_PROFILE_COACHMARK.key,
            true
        )
    }

    fun markMySubscriptionBadgeClicked() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(
            ToggleNavigationUserKeyEnum.ACCOUNT_MY_SUBSCRIPTION_PROFILE_BADGE.key,
            true
        )
    }
    fun markMySubscriptionAccountState(isVisible: Boolean) {
        markMySubscriptionBadgeClicked()
        StateUtil.setMySubscriptionAccountState(isVisible)
    }

    fun markReferralBadgeClicked() = viewModelScope.launch {
        toggleNavigationUserStateUseCase(
            ToggleNavigationUserKeyEnum.ACCOUNT_REFERRAL_PROFILE_BADGE.key,
            true
        )
    }

    fun markReferralAccountState(isVisible: Boolean) {
        markReferralBadgeClicked()
        StateUtil.setReferralAccountState(isVisible)
    }

    /**
     * On success, the body is cast to RetrofitResponse and its data to FileResourceResponse. It is
     * posted only when the url is non-blank, so a blank url produces neither an emission nor an
     * error. An UnknownError code is mapped through GenericErrorResponse.errorByCode.
     */
    fun getUrlMicrosite(fileResourceIdentifier: FileResourceIdentifierEnum) {
        viewModelScope.launch {
            val response = getFileResourceUseCase(fileResourceIdentifier)
            when (response) {
                is NetworkResponse.Success -> {
                    val body =
                        (response.body as RetrofitResponse<FileResourceResponse>).data as FileResourceResponse
                    val url = body.url
                    if (!url.isNullOrBlank()) getFileResourceLiveData.post(body)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> {
                    val responseError = GenericErrorResponse.errorByCode(response.code)
                    genericErrorLiveData.value = responseError
                }
            }
        }
    }

    /**
     * UserUtil changes only on a success with non-null data, and a null isFeatureEnable is stored
     * as false. A failure leaves the previous value in place.
     */
    suspend fun getReferralFeature() {
        val response = onOffFeatureReferralUseCase.invoke()
        if (response is NetworkResponse.Success) {
            response.body.data?.let { data ->
                UserUtil.setIsReferralShow(data.isFeatureEnable.orFalse())
            }
        }
    }

    /**
     * Copies lastLocation, lastLocationTtl, lastLocationUpdateTime and lastTierInfo from the
     * cached user onto the fetched profile before saving it. These locally kept values thus
     * survive a refresh, but they become null when there is no cached user. A null profile is not
     * saved, though it is still posted. Errors leave both the cache and the LiveData unchanged.
     */
    suspend fun getProfile() {
        val response = getProfileUseCase()
        when (response) {
            is NetworkResponse.Success -> {
                val user = UserUtil.getUser()
                val profile = response.body.data
                val lastTierInfo = user?.lastTierInfo
                profile?.apply {
                    lastLocation = user?.lastLocation
                    lastLocationTtl = user?.lastLocationTtl
                    lastLocationUpdateTime = user?.lastLocationUpdateTime
                    this.lastTierInfo = lastTierInfo
                }
                profile?.let { UserUtil.update(it) }
                onSuccessGetNewProfileLiveData.postValue(profile)
            }
            is NetworkResponse.ServerError,
            is NetworkResponse.NetworkError,
            is NetworkResponse.UnknownError -> {
                // errors are ignored here
            }
        }
    }

    /**
     * Uses a PreferenceKeyStateEnum key instead of a ToggleNavigationUserKeyEnum one. StateUtil is
     * cleared only after the write returns inside the coroutine, unlike the mark*AccountState
     * functions.
     */
    fun markSettingBadgeClicked() = viewModelScope.launch {
        toggleNavigationUserStateUseCase.invoke(
            PreferenceKeyStateEnum.BADGE_ACCOUNT_SETTING.value,
            true
        )
        StateUtil.hideBadgeAccountSetting()
    }
}
