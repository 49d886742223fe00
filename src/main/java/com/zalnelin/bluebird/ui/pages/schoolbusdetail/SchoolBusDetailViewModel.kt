/*
 * Backs the school bus detail page, keeping the selected order, the student list and the widget
 * state in LiveData that the page observes. initPage seeds the order from the fragment arguments,
 * and getActiveStudent and getOrder later rebuild widgetData from REST results. getSBSOrderState
 * collects a live tracking stream, and each new successful emission triggers a getOrder refetch. A
 * delayed watchdog job restarts the stream when no emission arrives within 3 seconds or an
 * emission fails. Push notifications from the event bus also trigger a refetch.
 */
package com.zalnelin.bluebird.ui.pages.schoolbusdetail

import com.zalnelin.bluebird.data.schoolbus.models.ActiveStudents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.domain.schoolbus.GetActiveStudentUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSBSOrderDetailUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSBSOrderStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDetailWidgetParam
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusProgressListWidget
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.LogUtils
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.extension.hasChanged
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import protobuf.Schoolbus.GetBusLiveTrackingStatusResponse

class SchoolBusDetailViewModel(
    private val getSBSOrderDetailUseCase: GetSBSOrderDetailUseCase,
    private val getSBSOrderStateUseCase: GetSBSOrderStateUseCase,
    private val getActiveStudentUseCase: GetActiveStudentUseCase
) : BaseViewModel() {

    /**
     * Watchdog job: after a delay it calls getSBSOrderState again, and a stream emission cancels
     * it.
     */
    private var sbsOrderStateStreamHandler: Job? = null
    /**
     * The running stream collector; getSBSOrderState cancels it before launching a new one, so
     * only one collector is active.
     */
    private var sbsOrderStateStreamJob: Job? = null
    /**
     * Last successful stream response, passed to hasChanged so an emission can be compared with
     * the previous one.
     */
    private var lastSBSOrderStateResponse: GRPCUtils.GRPCResponse<*>? = null
    internal val activeStudentLiveData: ProLiveData<List<ActiveStudents>?> = ProLiveData(null)
    internal val updateOrderDetailLiveData: ProLiveData<SchoolBusOrder?> = ProLiveData(null)
    internal val trackNotificationAction = ActionLiveData()

    val orderDetail = MutableLiveData<SchoolBusOrder?>()
    private val listWidgetParam = ProLiveData(
        SchoolBusProgressListWidget.ProgressListWidgetParam(false, null, false)
    )
    /**
     * At construction activeStudentLiveData holds null, so `null?.isNullOrEmpty() == false` is
     * false and the switch-student option starts hidden.
     */
    val widgetData = WidgetLiveData(
        initialWidgetData = SchoolBusDetailWidgetParam(
            orderDetail = null,
            showSwitchStudent = activeStudentLiveData.value?.isNullOrEmpty() == false
        )
    )

    /**
     * Updates the private progress list parameter with the order from the arguments, using
     * positional copy arguments that match the constructor order above.
     */
    fun getProgressHistory(args: SchoolBusDetailFragmentArgs) {
        listWidgetParam.postValue(
            listWidgetParam.value?.copy(false, args.param?.orderDetail, false)
        )
    }

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        if (data?.data is EventBusData.PushNotification) {
            // A missing order or memberId falls back to 0 through orZero, so the refetch still
            // runs with member id 0.
            getOrder(orderDetail.value?.memberId.orZero())
            trackNotificationAction.postAction()
        }
    }

    fun initPage(args: SchoolBusDetailFragmentArgs) {
        orderDetail.value = args.param?.orderDetail
        // Unlike the other rebuilds, this one carries seeTripDetail from the arguments.
        widgetData.value = widgetData.value?.copy(
            data = SchoolBusDetailWidgetParam(
                orderDetail = args.param?.orderDetail,
                seeTripDetail = args.param?.seeTripDetail.orFalse(),
                showSwitchStudent = activeStudentLiveData.value?.isNullOrEmpty() == false
            )
        )
    }

    fun getOrder(memberId: Int) {
        viewModelScope.launch {
            when (val response = getSBSOrderDetailUseCase.invoke(UserUtil.getUser()?.phone.orEmpty(), memberId.orZero().toLong())) {
                is NetworkResponse.Success -> {
                    // Only the first order of dataList is used; an empty or null list posts null.
                    val response = response.body.dataList?.firstOrNull()
                    updateOrderDetailLiveData.postValue(response)
                    // seeTripDetail is not passed here, so it takes the constructor default
                    // instead of the value initPage set from the arguments.
                    widgetData.value = widgetData.value?.copy(
                        data = SchoolBusDetailWidgetParam(
                            orderDetail = response,
                            showSwitchStudent = activeStudentLiveData.value?.isNullOrEmpty() == false
                        )
                    )
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> {
                    // Unknown errors map to a general error here, while getActiveStudent maps them
                    // by response code.
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
            }
        }
    }

    // Re-subscribes to the order state stream after a short delay.
    fun startSBSOrderStateStreamHandler() {
        stopSBSOrderStateStreamHandler()
        sbsOrderStateStreamHandler = viewModelScope.launch(Dispatchers.IO) {
            // Watchdog delay of 3000 ms.
            val millis: Long = 1000 * 3
            delay(millis)
            getSBSOrderState()
        }
        sbsOrderStateStreamHandler?.start()
    }

    fun stopSBSOrderStateStreamHandler() {
        sbsOrderStateStreamHandler?.cancel()
        sbsOrderStateStreamHandler = null
    }

    /**
     * The stream payload is only logged; the displayed order comes from a fresh getOrder call.
     */
    fun handleSBSOrderStateSuccess(response: GetBusLiveTrackingStatusResponse) {
        getOrder(orderDetail.value?.memberId.orZero())
        LogUtils.print("MYBB-GRPC-RESPONSE", Gson().toJson(response))
    }

    fun getSBSOrderState() {
        sbsOrderStateStreamJob?.cancel()
        sbsOrderStateStreamJob = viewModelScope.launch(Dispatchers.IO) {
            // Arms the watchdog before collecting, so a stream that stays silent for 3 seconds is
            // cancelled and resubscribed.
            startSBSOrderStateStreamHandler()
            getSBSOrderStateUseCase.invoke(orderDetail.value?.memberId.orZero().toLong())
                .collect { rawResponse ->
                    stopSBSOrderStateStreamHandler()
                    // Each emission has already disarmed the watchdog; only a success with
                    // non-null data that hasChanged treats as new is stored and handled.
                    if (rawResponse.isSuccess && rawResponse.data != null) {
                        hasChanged(lastSBSOrderStateResponse, rawResponse) {
                            lastSBSOrderStateResponse = rawResponse
                            handleSBSOrderStateSuccess(rawResponse.data as GetBusLiveTrackingStatusResponse)
                        }
                    } else {
                        // A failed or empty emission rearms the watchdog, so the stream restarts 3
                        // seconds later.
                        startSBSOrderStateStreamHandler()
                    }
                }
        }
    }

    fun getActiveStudent(args: SchoolBusDetailFragmentArgs) {
        viewModelScope.launch {
            when (val response = getActiveStudentUseCase.invoke(UserUtil.getUser()?.phone.orEmpty())) {
                is NetworkResponse.Success -> {
                    // A success with null data changes nothing.
                    response.body.data?.let { result ->
                        activeStudentLiveData.postValue(result)
                        // Here the option needs at least two students, so a one-element list gives
                        // false, while getOrder and initPage show it for any non-empty list.
                        widgetData.value = widgetData.value?.copy(
                            data = SchoolBusDetailWidgetParam(
                                orderDetail = orderDetail.value,
                                seeTripDetail = args.param?.seeTripDetail.orFalse(),
                                showSwitchStudent = result.isNotEmpty() && (result.size > 1)
                            )
                        )
                    }
                }

                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }

                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }

                is NetworkResponse.UnknownError -> {
                    // The fallback error is chosen from the response code.
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }
}
