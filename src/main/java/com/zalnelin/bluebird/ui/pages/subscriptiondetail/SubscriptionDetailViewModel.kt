/*
 * Backs the subscription detail screen. It loads either one owned subscription or a list of
 * available ones, fetches the payment methods allowed for a subscription, and submits a checkout;
 * each result is posted to its own LiveData, and failures go to the error LiveData inherited from
 * BaseViewModel. The shared paymentMethod LiveData holds the current selection and feeds the
 * validation checks toastBoxMessage, isFormComplete and isPaymentEligible. initPage must run
 * before refreshPage, updatePaymentMethod, toastBoxMessage, isFormComplete or
 * isEWalletLessThanMinimumFare, because they read the lateinit args.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.data.subscription.response.SubscriptionCheckoutResponse
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.subscription.request.SubscriptionCheckoutRequest
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodForSubscriptionUseCase
import com.zalnelin.bluebird.domain.subscription.CheckoutSubscriptionUseCase
import com.zalnelin.bluebird.domain.subscription.GetAvailableSubscriptionUseCase
import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionDetailUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isNonCash
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.getBalance
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.isEWalletLessThanMinimumFare
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.UUID
import kotlinx.coroutines.launch

class SubscriptionDetailViewModel(
    private val getMySubscriptionDetail: GetMySubscriptionDetailUseCase,
    private val checkoutSubscriptionUseCase: CheckoutSubscriptionUseCase,
    private val getPaymentMethodForSubscriptionUseCase: GetPaymentMethodForSubscriptionUseCase,
    private val getAvailableSubscriptionUseCase: GetAvailableSubscriptionUseCase,
) : BaseViewModel() {

    /**
     * Read through isEWalletLessThanMinimumFare for the minimum fare; reading it before initPage
     * throws UninitializedPropertyAccessException.
     */
    lateinit var args: SubscriptionDetailFragmentArgs

    val mySubscriptionLiveData = MutableLiveData<MySubscription>()

    val checkoutSubscriptionLiveData = PostLiveData<SubscriptionCheckoutResponse>()

    val subscriptionDetailAvailableLiveData = PostLiveData<List<AvailableSubscriptionResponse>>()

    /**
     * When true, a successful getPaymentsMethod also fires afterAddPaymentLiveData after
     * eligiblePaymentLiveData.
     */
    var isAfterAddPayment = false

    val afterAddPaymentLiveData = ActionLiveData()

    val eligiblePaymentLiveData = ActionLiveData()

    /**
     * Enum of the first method the last payment response marked available, or null if none was.
     */
    var paymentEligible: PaymentMethodEnum? = null

    var paymentEligibleText: String? = null

    /**
     * Captured once from PaymentUtil.getSelected() inside paymentMethod's initializer. It must
     * stay declared above paymentMethod, since initializers run in declaration order and a later
     * "= null" would wipe the captured value.
     */
    var paymentDefault: PaymentMethod? = null
        private set

    val paymentMethod = MutableLiveData<PaymentMethod?>().apply {
        paymentDefault = PaymentUtil.getSelected()
        // A stored cash or ECV selection is never preselected: the value starts as null, and
        // toastBoxMessage then returns the only-cash message.
        value = if (paymentDefault?.isCash() == true || paymentDefault?.isECV() == true) null else paymentDefault
    }

    var paymentMethods = MutableLiveData<List<PaymentMethod>?>()

    val tripPurpose = MutableLiveData<String>().apply { value = "" }

    /**
     * isTripPurposeRequired always returns false, so this starts false and refreshPage only
     * re-sets it to false.
     */
    val tripPurposeRequired = MutableLiveData<Boolean>().apply { value = isTripPurposeRequired() }

    val iconEmptyPaymentMethod = R.drawable.ic_11dp_chevron_down

    val is4DigitsPaymentMethodDisplay = MutableLiveData<Boolean>().apply { value = false }

    val isBottomInformationLoading = ProLiveData(false)

    val showPaymentWarning = ProLiveData(false)

    val isPreAuthFailed = ProLiveData(false)

    /**
     * Fired just before getPaymentsMethod replaces a cash or ECV default with a non-cash method.
     */
    val changingECV2Another = ActionLiveData()

    fun initPage(args: SubscriptionDetailFragmentArgs) {
        this.args = args
    }

    fun fetchSubscriptionDetail(subscriptionId: Long) {
        viewModelScope.launch {
            showLoadingWidget()
            // The loading widget is shown before the call and hidden after whichever result branch
            // runs.
            when (val result = getMySubscriptionDetail(subscriptionId)) {
                is GetMySubscriptionDetailUseCase.Result.GenericError -> genericErrorLiveData.postValue(result.error)
                is GetMySubscriptionDetailUseCase.Result.NetworkError -> networkErrorLiveData.postValue(result.error)
                is GetMySubscriptionDetailUseCase.Result.Success -> mySubscriptionLiveData.postValue(result.data)
            }
            hideLoadingWidget()
        }
    }

    fun fetchSubscriptionAvailableDetail(ids: String) {
        viewModelScope.launch {
            showLoadingWidget()
            val latlng = LocationUtil.getLastLatLng()
            // Uses the last known location. A success whose data is null posts nothing but still
            // hides the loader. An UnknownError is shown as a general error.
            when (val response = getAvailableSubscriptionUseCase(ids, latlng.latitude, latlng.longitude)) {
                is NetworkResponse.Success -> response.body.data?.let { subscriptionDetailAvailableLiveData.postValue(it) }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    fun getPaymentsMethod(subscriptionCode: String) {
        // Set before launching and cleared after every response branch, so the bottom section
        // stays in a loading state for the whole request.
        isBottomInformationLoading.postValue(true)
        viewModelScope.launch {
            when (val response = getPaymentMethodForSubscriptionUseCase(subscriptionCode)) {
                is NetworkResponse.Success -> {
                    // An absent eligibility text becomes an empty string, not null.
                    paymentEligibleText = response.body.eligiblePayment ?: ""
                    paymentEligible =
                        response.body.paymentMethods
                            .firstOrNull { it.available.orFalse() }
                            ?.toPaymentMethod()
                            ?.toPaymentMethodEnum()

                    val paymentMethods = response.body.paymentMethods.map { it.toPaymentMethod() }
                    // Because paymentDefault is set only at construction, this branch runs on
                    // every successful fetch when the initial selection was cash or ECV. It picks
                    // the non-cash, non-corporate method with the lowest balance, treating a
                    // missing balance as 0. For example, balances 50000, 20000 and none select the
                    // method with no balance.
                    if (paymentDefault?.isCash() == true || paymentDefault?.isECV() == true) {
                        val listNonCashWithBalanceByAscending = paymentMethods
                            .filter { it.isNonCash() && !it.isCorporatePayment() }
                        if (listNonCashWithBalanceByAscending.isNotEmpty()) {
                            changingECV2Another.postAction()
                            val minBalance = listNonCashWithBalanceByAscending.minByOrNull { it.getBalance().orZero() }
                            // updatePaymentMethod sets the selection synchronously and re-runs
                            // refreshPage, so the warning flags reflect the fallback method.
                            minBalance?.let { updatePaymentMethod(it) }
                        }
                    }

                    this@SubscriptionDetailViewModel.paymentMethods.postValue(paymentMethods)

                    //refresh
                    this@SubscriptionDetailViewModel.paymentMethod.value?.fromList(paymentMethods)?.let {
                        // The selection is replaced by whatever fromList returns for the new list,
                        // and left unchanged when that is null.
                        this@SubscriptionDetailViewModel.paymentMethod.value = it
                    }

                    // Fired after paymentEligible, paymentEligibleText, the list and the selection
                    // are updated, so observers read the new values.
                    eligiblePaymentLiveData.postAction()
                    if (isAfterAddPayment) {
                        afterAddPaymentLiveData.postAction()
                    }
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            isBottomInformationLoading.postValue(false)
        }

    }

    fun checkoutSubscription(
        subscriptionId: String, price: Double, paymentMethod: PaymentMethod, appsflyerId: String?,
    ) {
        // The price is truncated by toLong (49999.9 becomes 49999). The promotion code is always
        // empty. A missing user gives an empty userId. Each call makes a new requestId, so a
        // repeated checkout never reuses one.
        viewModelScope.launch {
            showLoadingWidget()
            val request = SubscriptionCheckoutRequest(
                identifier = paymentMethod.identifier.orEmpty(),
                paymentMethod = paymentMethod.type.orEmpty(),
                promotionCode = "",
                price = price.toLong(),
                subscriptionId = subscriptionId,
                userId = UserUtil.getUser()?.userId.orEmpty(),
                paymentDisplay = paymentMethod.display.orEmpty(),
                requestId = UUID.randomUUID().toString(),
                appsflyerId = appsflyerId
            )

            when (val response = checkoutSubscriptionUseCase(request)) {
                is NetworkResponse.Success -> checkoutSubscriptionLiveData.postValue(response.body)
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    /**
     * Re-evaluates the trip-purpose and e-wallet warning flags from the current paymentMethod and
     * args, and posts a refresh event.
     */
    fun refreshPage() {
        hideLoadingWidget()
        refresh.post()
        tripPurposeRequired.value = isTripPurposeRequired()
        showPaymentWarning.value = isEWalletLessThanMinimumFare()
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod.value = paymentMethod
        refreshPage()
    }

    @StringRes
    fun toastBoxMessage(): Int = when {
        paymentMethod.value == null -> R.string.subscription_detail_only_cash
        !isPaymentEligible() -> R.string.subscription_detail_payment_not_eligible
        isEWalletLessThanMinimumFare() -> R.string.subscription_detail_payment_topup_required
        else -> R.string.general_empty_string
    }

    /**
     * The minimum fare is the price of the available subscription passed in args, or 0 when that
     * response or price is missing.
     */
    fun isEWalletLessThanMinimumFare(): Boolean =
        paymentMethod.value.isEWalletLessThanMinimumFare(args.param.responseAvailable?.price.orZero())

    /**
     * Uses the same three conditions as toastBoxMessage in a different order, so it is true
     * exactly when toastBoxMessage returns the empty-string resource.
     */
    fun isFormComplete(): Boolean = when {
        paymentMethod.value == null -> false
        isEWalletLessThanMinimumFare() -> false
        !isPaymentEligible() -> false
        else -> true
    }

    fun isPaymentEligible(): Boolean = when {
        // A null selection counts as eligible here so that the null case in the callers decides.
        // Otherwise the method's available flag is used, and a null flag means not eligible.
        paymentMethod.value == null -> true
        else -> paymentMethod.value?.available.orFalse()
    }

    fun discardPromo() {
        // Besides clearing the stored promo, this replaces PreOrder's validation with a blank one.
        PromoUtils.clearPromo()
        PromotionCodeWithValidation(
            code = ""
        ).also { PreOrder.updatePromoCodeWithValidation(it) }
    }

    /**
     * A constant false, so trip purpose is never required on this screen.
     */
    fun isTripPurposeRequired() = false
}
