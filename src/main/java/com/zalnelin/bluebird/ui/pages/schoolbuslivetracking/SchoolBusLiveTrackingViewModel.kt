/*
 * Runs the school bus live tracking page: it keeps the opened order, follows a stream of bus
 * tracking status, and passes results to the screen through LiveData fields. initPage must run
 * first, because the stream reads the member id from orderDetail. Each successful status that
 * hasChanged reports as new triggers three parallel requests: a token, the active students and a
 * fresh order detail. A 3-second timer job reopens the stream when it stays silent or sends a
 * failed response. Error branches report through genericErrorLiveData and networkErrorLiveData
 * from BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.schoolbuslivetracking

import com.zalnelin.bluebird.data.schoolbus.models.ActiveStudents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusAuth
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.data.schoolbus.response.AttendancesResponse
import com.zalnelin.bluebird.domain.schoolbus.AddAttendanceUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetActiveStudentUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSBSOrderDetailUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSBSOrderStateUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSchoolBusTokenUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusProgressListWidget
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.LogUtils
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.hasChanged
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import protobuf.Schoolbus.GetBusLiveTrackingStatusResponse

class SchoolBusLiveTrackingViewModel(
    private val getSchoolBusTokenUseCase: GetSchoolBusTokenUseCase,
    private val getSBSOrderStateUseCase: GetSBSOrderStateUseCase,
    private val getActiveStudentUseCase: GetActiveStudentUseCase,
    private val getSBSOrderDetailUseCase: GetSBSOrderDetailUseCase,
    private val addAttendancesUseCase: AddAttendanceUseCase
) : BaseViewModel() {

    // Internal State Management
    var lastSBSOrderStateResponse: GRPCUtils.GRPCResponse<*>? = null
    /**
     * Timer job that reopens the status stream after 3 seconds. The collector cancels it on every
     * emission, and failed emissions start it again.
     */
    private var sbsOrderStateStreamHandler: Job? = null
    /**
     * Job collecting the status stream. lastSBSOrderStateResponse above holds the last status that
     * was acted on, so repeated identical statuses are ignored.
     */
    private var sbsOrderStateCollector: Job? = null

    internal val getResourceLiveData = ProLiveData<SchoolBusAuth?>(null)
    private val errorResourceFetcher = ProLiveData<String?>(null)
    internal val loadingStateLiveData = ProLiveData<Boolean?>(null)
    internal val activeStudentLiveData = ProLiveData<List<ActiveStudents>?>(null)
    internal val updateOrderDetailLiveData = ProLiveData<SchoolBusOrder?>(null)
    internal val addAttendancesLiveData = ProLiveData<AttendancesResponse?>(null)

    /**
     * Uses setValue, so callers must be on the main thread. The coroutines below call it from
     * viewModelScope.launch, which runs on the main dispatcher.
     */
    fun loadingState(loading:Boolean){
        loadingStateLiveData.value = loading
    }

    /**
     * Set from the fragment args in initPage. It supplies the memberId and routeType for every
     * later request.
     */
    private var orderDetail = MutableLiveData<SchoolBusOrder?>()
    fun getOrderDetail(): MutableLiveData<SchoolBusOrder?> = orderDetail

    /**
     * Starts with a non-null param, so the copy calls below always have a value to copy from.
     */
    private val progressListWidgetParam =
        ProLiveData<SchoolBusProgressListWidget.ProgressListWidgetParam?>(
            SchoolBusProgressListWidget.ProgressListWidgetParam(
                isLoading = false,
                order = null,
                isSimpleMode = false
            )
        )

    fun getProgressListWidgetParam() = progressListWidgetParam

    /**
     * copy reads the current value, so a postValue that has not yet been applied is not seen by a
     * second quick call.
     */
    fun getProgressHistory(args: SchoolBusLiveTrackingFragmentArgs) {
        progressListWidgetParam.postValue(
            progressListWidgetParam.value?.copy(isLoading = false, order = args.order, isSimpleMode = false)
        )
    }

    fun updateProgressHistory(order: SchoolBusOrder) {
        progressListWidgetParam.postValue(
            progressListWidgetParam.value?.copy(isLoading = false, order = order, isSimpleMode = false)
        )
    }

    /**
     * Any push notification re-fetches the order detail. With no order stored, the member id falls
     * back to 0.
     */
    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)

        // Replaces the parameter with its inner payload for the type check.
        val data = data?.data

        if (data is EventBusData.PushNotification) {
            getOrderDetail((orderDetail.value as SchoolBusOrder?)?.memberId.orZero())
        }
    }

    fun initPage(args: SchoolBusLiveTrackingFragmentArgs) {
        // Must be set before getSBSOrderState, whose memberId!! throws when the order or its
        // memberId is null.
        orderDetail.value = args.order
        getSBSOrderState()
    }

    /**
     * Shows loading, then fetches the token. On success with null data nothing is posted, but
     * loading is still cleared.
     */
    fun getToken(memberId:Int, routeType:String){
        viewModelScope.launch {
            loadingState(true)
            val response = getSchoolBusTokenUseCase(memberId.toLong(),routeType)
            when(response){
                is NetworkResponse.Success -> {
                    response.body.data?.let {  getResourceLiveData.postValue(it) }
                    loadingState(false)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                    loadingState(false)
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                    loadingState(false)
                }
                is NetworkResponse.UnknownError -> {
                    // Maps the unknown error's code to a generic error. getOrderDetail and
                    // submitSkipBus use generalError instead.
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                    loadingState(false)
                }
            }
        }
    }

    /**
     * Uses the logged-in user's phone, or an empty string when there is no user. It does not touch
     * the loading flag.
     */
    fun getActiveStudent(){
        viewModelScope.launch {
            val response = getActiveStudentUseCase(UserUtil.getUser()?.phone.orEmpty())
            when(response){
                is NetworkResponse.Success -> {
                    response.body.data?.let {  activeStudentLiveData.postValue(it) }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }

    fun getOrderDetail(memberId: Int){
        viewModelScope.launch {
            loadingState(true)
            val response = getSBSOrderDetailUseCase(UserUtil.getUser()?.phone.orEmpty(),memberId.orZero().toLong())
            when(response){
                is NetworkResponse.Success -> {
                    val data = response.body

                    // Posts the first order in the list, or null when the list is empty or
                    // missing.
                    updateOrderDetailLiveData.postValue(
                        data.dataList?.firstOrNull()
                    )

                    loadingState(false)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                    loadingState(false)
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                    loadingState(false)
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                    loadingState(false)
                }
            }
        }
    }

    /**
     * Start and stop share the view model's lock, so the collector and the timer cannot interleave
     * the cancel-and-replace of the job reference.
     */
    @Synchronized
    private fun startSBSOrderStateStreamHandler() {
        // Cancels any pending timer first, so at most one 3-second retry is scheduled at a time.
        stopSBSOrderStateStreamHandler()

        // For example, if the stream has not emitted within 3 seconds, this reopens it through
        // getSBSOrderState, which cancels the old collector.
        sbsOrderStateStreamHandler = viewModelScope.launch(Dispatchers.IO) {
            delay(3000)
            getSBSOrderState()
        }
        sbsOrderStateStreamHandler?.start()
    }

    @Synchronized
    private fun stopSBSOrderStateStreamHandler() {
        sbsOrderStateStreamHandler?.cancel()
        sbsOrderStateStreamHandler = null
    }

    /**
     * The response content itself is only logged. The page data comes from three separate requests
     * keyed by the stored order.
     */
    private fun handleSBSOrderStateSuccess(response: GetBusLiveTrackingStatusResponse) {
        getToken((orderDetail.value as SchoolBusOrder?)?.memberId.orZero(),routeType = (orderDetail.value as SchoolBusOrder?)?.routeType.orEmpty())
        getActiveStudent()
        getOrderDetail((orderDetail.value as SchoolBusOrder?)?.memberId.orZero())

        // Serialises the whole gRPC response to JSON just for the log line.
        val json = Gson().toJson(response)
        LogUtils.print("MYBB-GRPC-RESPONSE", json)
    }

    private fun getSBSOrderState() {

        // Cancels any earlier collection so only one stream is followed at a time.
        sbsOrderStateCollector?.cancel()
        sbsOrderStateCollector = viewModelScope.launch(Dispatchers.IO) {
            // Arms the timer before subscribing, so a stream that never emits is still retried.
            startSBSOrderStateStreamHandler()

            // The member id is widened to Long for the stream request.
            getSBSOrderStateUseCase(
                id = (orderDetail.value as SchoolBusOrder?)?.memberId!!.toLong(),
            ).collect { response ->
                stopSBSOrderStateStreamHandler()

                // A success without data counts as a failure and is retried.
                if (response.isSuccess && response.data != null) {
                    // Duplicates of the last handled status are skipped, so the three follow-up
                    // requests run only on a change.
                    hasChanged(lastSBSOrderStateResponse, response) {
                        lastSBSOrderStateResponse = response
                        handleSBSOrderStateSuccess(
                            response.data as GetBusLiveTrackingStatusResponse
                        )
                    }
                } else {
                    // Failed responses schedule a fresh subscription 3 seconds later instead of
                    // ending the tracking.
                    startSBSOrderStateStreamHandler()
                }
            }
        }
    }

    fun submitSkipBus(attendances: Attendances){
        viewModelScope.launch {
            // Sends a single-entry list built from a new Attendances copying the seven given
            // fields.
            val response = addAttendancesUseCase(listOf(
                Attendances(
                    parentId = attendances.parentId,
                    memberID = attendances.memberID,
                    absenceDay = attendances.absenceDay,
                    absenceYear = attendances.absenceYear,
                    isPM = attendances.isPM,
                    absenceType = attendances.absenceType,
                    absenceMonth = attendances.absenceMonth,
                )
            ))
            when(response){
                is NetworkResponse.Success -> {
                    // The response data is cast to AttendancesResponse? before posting; a null
                    // payload posts null.
                    addAttendancesLiveData.postValue(response.body.data as AttendancesResponse?)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

}
