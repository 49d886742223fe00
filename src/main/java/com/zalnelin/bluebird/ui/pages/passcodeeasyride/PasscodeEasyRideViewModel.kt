/*
 * Keeps a ride-passcode screen up to date: it takes the order from navigation arguments, listens
 * to a gRPC order-state stream, and on each changed state fetches the order detail over REST
 * again. It then pushes the passcode, button visibility and snackbars out through LiveData. A
 * collector job and a delayed re-subscribe job share the stream: each emission cancels the pending
 * re-subscribe, and a failed emission schedules a new one. Retry checks the order again first and
 * calls the retry endpoint only while the passcode is still blank. initArgs must run before any
 * fetch, because orderId and orderProduct are both read from orderDetail.
 */
package com.zalnelin.bluebird.ui.pages.passcodeeasyride

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderByOrderIdUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.order.GetOrderStateUseCase
import com.zalnelin.bluebird.domain.order.RetryEasyRideUseCase
import com.zalnelin.bluebird.proto.OrderChangesResponse
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.LogUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.hasChanged
import com.zalnelin.bluebird.utils.extension.isCancelled
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PasscodeEasyRideViewModel(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getOrderStateUseCase: GetOrderStateUseCase,
    private val cancelOrderByOrderIdUseCase: CancelOrderByOrderIdUseCase,
    private val retryEasyRideUseCase: RetryEasyRideUseCase
) : BaseViewModel() {
    /**
     * Source of orderId and orderProduct for every use-case call, so it must be set before
     * anything is fetched.
     */
    var orderDetail = MutableLiveData<OrderDetail>()
    var passCode = MutableLiveData<String?>()
    var driverBadgeVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    var btnRefreshVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }
    var btnOkeVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val actionToOrderDetailCreated = PostLiveData<OrderDetail>()
    val actionToBack = ActionLiveData()
    var passCodeAvailableLiveData = PostLiveData<Boolean>()
    var passCodeLiveData = MutableLiveData<String?>()
    var gettingPasscodeForStreetHailingLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the pending delayed re-subscribe; null when none is armed.
     */
    private var orderStateStreamHandler: Job? = null
    /**
     * getOrderState cancels this job before starting a new one, so this field only ever tracks one
     * running collection.
     */
    private var orderStateCollectorJob: Job? = null
    /**
     * Only replaced inside the hasChanged block, so it is the baseline that the next stream
     * response is compared against.
     */
    private var lastOrderStateResponse: GRPCUtils.GRPCResponse<*>? = null
    var loadingRefresh = MutableLiveData<Boolean>()

    fun initArgs(args: PasscodeEasyRideFragmentArgs) {
        orderDetail.value = args.order
        gettingPasscodeForStreetHailingLiveData.value = false
        // The stream is started before the first refresh is posted.
        getOrderState()
        refresh.post()
    }

    val orderId get() = orderDetail.value?.orderId.orZero()
    val orderProduct get() = orderDetail.value?.takeProduct() ?: ProductEnum.UNKNOWN

    private fun getOrderState() {
        orderStateCollectorJob?.cancel()
        orderStateCollectorJob = viewModelScope.launch(Dispatchers.IO) {
            // Armed before collecting, so a stream that never emits within 3 seconds is also
            // restarted, not just one that reports failure.
            startOrderStateStreamHandler()
            getOrderStateUseCase(orderId).collect { response ->

                stopOrderStateStreamHandler()

                if (response.isSuccess && response.data != null) {
                    hasChanged(lastOrderStateResponse, response) {
                        lastOrderStateResponse = response
                        // The cast assumes every successful stream payload is an
                        // OrderChangesResponse.
                        handleOrderStateSuccess(response.data as OrderChangesResponse)
                    }
                } else {
                    startOrderStateStreamHandler()
                }

            }
        }
    }

    // Re-subscribes to the order state stream after 3 seconds unless stopped first.
    private fun startOrderStateStreamHandler(){
        stopOrderStateStreamHandler()
        orderStateStreamHandler = viewModelScope.launch(Dispatchers.IO) {
            delay(3000)
            getOrderState()
        }
        orderStateStreamHandler?.start()
    }
    private fun stopOrderStateStreamHandler(){
        orderStateStreamHandler?.cancel()
        orderStateStreamHandler = null
    }
    private fun handleOrderStateSuccess(response: OrderChangesResponse) {
        // The stream payload itself is only logged; the screen state always comes from a fresh
        // REST fetch of the order.
        getOrder()
        LogUtils.print("MYBB-GRPC-RESPONSE", Gson().toJson(response))
    }

    /**
     * Sets LiveData with value, so it must run on the main thread; the callers here reach it from
     * viewModelScope launches that use no other dispatcher.
     */
    fun refreshUI(response: OrderDetail, isRetry: Boolean = false) {
        refresh.post()
        passCode.postValue(response.passCode)
        passCodeLiveData.postValue(response.passCode)
        orderDetail.value = response
        driverBadgeVisibility.value = View.GONE
        // Example: a passCode of null or only spaces counts as blank, so the refresh button shows,
        // the OK button hides and passCodeAvailableLiveData becomes false.
        btnRefreshVisibility.value = if (response.passCode.orEmpty().isNotBlank()) View.GONE else View.VISIBLE
        btnOkeVisibility.value = if (response.passCode.orEmpty().isNotBlank()) View.VISIBLE else View.GONE
        passCodeAvailableLiveData.value = response.passCode.orEmpty().isNotBlank()

        // Cancellation takes precedence: the warning is shown and the screen goes back, and
        // neither success snackbar is shown.
        if (response.orderState.isCancelled()) {
            showSnackBar(
                SnackBarData(
                    type = SnackBarEnum.WARNING,
                    messageRes = R.string.easy_ride_booking_has_been_cancelled
                )
            )
            actionToBack.post()
        } else {
            // On the retry path only the created message is shown, and the driver-connected check
            // and navigation are skipped even if it would pass.
            if (isRetry) showSnackBar(
                SnackBarData(
                    type = SnackBarEnum.SUCCESS,
                    messageRes = R.string.easy_ride_passcode_created_succesfully
                )
            )
            else if (response.isPassCodeSubmittedCorrectly())  {
                showSnackBar(
                    SnackBarData(
                        type = SnackBarEnum.SUCCESS,
                        messageRes = R.string.easy_ride_passcode_driver_connected
                    )
                )
                actionToOrderDetailCreated.post(response)
            }
        }
    }

    /**
     * The callbacks let retryEasyRide branch on the result; the defaults do nothing for stream and
     * push refreshes.
     */
    fun getOrder(
        onPasscodeEmpty: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        viewModelScope.launch {
            when(val response = getOrderDetailUseCase(orderProduct, orderId)) {
                is NetworkResponse.Success -> {
                    response.body.data?.let { refreshUI(it) }

                    // A success with a null body also lands here, because the null passcode
                    // becomes empty and so counts as blank.
                    if(response.body.data?.passCode.orEmpty().isBlank()) {
                        onPasscodeEmpty.invoke()
                    } else {
                        // The flag is posted only on its first change from false to true, which
                        // avoids repeated emissions.
                        if (gettingPasscodeForStreetHailingLiveData.value.orFalse().not()) gettingPasscodeForStreetHailingLiveData.postValue(true)
                        // The refresh spinner is hidden here only when a passcode exists; when it
                        // is empty, hiding it is left to onPasscodeEmpty.
                        hideLoadingRefresh()
                    }
                }
                is NetworkResponse.ServerError -> {
                    onError.invoke()
                }

                is NetworkResponse.NetworkError -> {
                    onError.invoke()
                }

                is NetworkResponse.UnknownError -> {
                    onError.invoke()
                }
            }
        }
    }

    /**
     * Checks the latest order first so the retry endpoint is never called when a passcode already
     * exists.
     */
    fun retryEasyRide() {
        viewModelScope.launch {
           showLoadingRefresh()
           getOrder(
               onPasscodeEmpty = {
                   hideLoadingRefresh()
                   callRetryEasyRide()
               },
               onError = {
                  hideLoadingRefresh()
               }
           )
        }
    }
    fun callRetryEasyRide() {
        viewModelScope.launch {
            // Shown again because onPasscodeEmpty hid the spinner just before calling this.
            showLoadingRefresh()
            when (val response = retryEasyRideUseCase(orderProduct, orderId)) {
                is NetworkResponse.Success -> {
                    response.body.data?.let { refreshUI(it, isRetry = true) }
                }

                is NetworkResponse.ServerError -> {
                    // The server's error body is forwarded as is, while network and unknown
                    // failures get a generic error.
                    genericErrorLiveData.value = response.body
                }

                is NetworkResponse.NetworkError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }

                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // Runs after every branch, because the call above suspends until it returns a result.
            hideLoadingRefresh()
        }
    }

    /**
     * When the product is unknown, an empty string is sent as the product id; the third argument
     * is always empty.
     */
    fun deleteOrder() {
        viewModelScope.launch {
            showLoadingWidget()
            // The screen goes back only once the order is cancelled; otherwise it stays and says so.
            when (val response = cancelOrderByOrderIdUseCase(orderId, orderDetail.value?.takeProduct()?.id.orEmpty(), "")) {
                is NetworkResponse.Success -> actionToBack.post()
                // the gateway answers a cancel with 204 and no body
                is NetworkResponse.ServerError -> if (response.code == 204) actionToBack.post()
                    else showSnackBar(SnackBarData(type = SnackBarEnum.ERROR, messageRes = R.string.general_error_message))
                else -> showSnackBar(SnackBarData(type = SnackBarEnum.ERROR, messageRes = R.string.general_error_message))
            }
            // Hidden after every outcome, including the error snackbars.
            hideLoadingWidget()
        }
    }

    fun showLoadingRefresh() {
        // Setting the value inside a launch keeps it on the viewModelScope's main dispatcher, even
        // when this is called from a callback.
        viewModelScope.launch { loadingRefresh.value = true }
    }

    fun hideLoadingRefresh() {
        viewModelScope.launch { loadingRefresh.value = false }
    }

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        // Only push notifications trigger a refetch; null data and other event types are ignored.
        when (data?.data) {
            is EventBusData.PushNotification -> {
                getOrder()
            }
        }
    }
}
