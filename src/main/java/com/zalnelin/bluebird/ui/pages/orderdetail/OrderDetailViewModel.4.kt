package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.order.CheckOrderStateChangedUseCase
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.domain.promo.GetAdsOnUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class OrderDetailViewModel @Inject constructor(
    val getFileResourceUseCase : GetFileResourceUseCase,
    val getAdsOnUseCase: GetAdsOnUseCase,
    val checkOrderStateChangedUseCase: CheckOrderStateChangedUseCase,
    val validateTimezoneUseCase: ValidateTimezoneUseCase
) : BaseViewModel() {

    override val widgetData = WidgetLiveData()
    val scheduleDate = PostLiveData<Date>()

    fun getRescheduleOrderTnc(
        resourceEnum : FileResourceIdentifierEnum
    ){
        viewModelScope.launch {
            when(val response = getFileResourceUseCase(type = resourceEnum)){
                is NetworkResponse.Success -> {
                    // Casts the body data, which throws if it holds a different type.
                    val data = response.body.data as FileResourceResponse
                    getFileResourceRescheduleLiveData.post(data)
                }
                is NetworkResponse.ServerError -> {
                    // The message is null when a server error has no body.
                    val message = response.body?.message
                    errorResourceFetcher.post(message)
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    fun validateTimeZone(pickupCoordinate: MPLCoordinate, onResult: (ValidateTimezoneParam) -> Unit){
        showLoadingWidget()
        viewModelScope.launch {
            val currentTime: Calendar = Calendar.getInstance()
            // Device time is sent in UTC format so it can be compared with the time at the pickup
            // location.
            val device_time = DateUtils.dateToString(currentTime.time, DateUtils.DATE_FORMAT_UTC)
            val pickupLocation = PickupLocation(latitude = pickupCoordinate.latitude, longitude = pickupCoordinate.longitude)
            when(val response = validateTimezoneUseCase(location = pickupLocation, deviceTime = device_time)) {
                is NetworkResponse.Success -> {
                    val data = response.body.data as ValidateTimezoneResponse
                    // onResult is called only on Success. On any other response the caller hears
                    // nothing and only the loading widget is hidden.
                    onResult.invoke(ValidateTimezoneParam(
                        timezoneDiffer = data.differentLocation,
                        zone = data.zone,
                        locationTime = data.locationTimezone,
                        deviceTime = data.deviceTime
                    ))
                    hideLoadingWidget()
                }
                else -> {}
            }
            hideLoadingWidget()
        }
    }

    fun getRescheduleConfirmInfo(orderId: Long?, product: ProductEnum?, date: Date?){
        viewModelScope.launch {
            getRescheduleConfirmInfo(
                product = product,
                date = date,
                viewModel = this@OrderDetailViewModel,
                orderId = orderId
            )
        }
    }

    fun updateSchedule(date: Date, timeZone: String){
        val schedule = Calendar.getInstance().apply {
            time = date
        }
        // Same wall-clock time as the picked date, but in the zone of the order's region
        val calendar = Calendar.getInstance().apply {
            // Only "WITA" and "WIT" get their own zones, and any other value, null-like or
            // unknown, falls back to Asia/Jakarta. For example, 10:00 picked with "WITA" becomes
            // 10:00 in Asia/Makassar (UTC+8), which is 02:00 UTC.
            this.timeZone = when(timeZone) {
                "WITA" -> TimeZone.getTimeZone("Asia/Makassar")
                "WIT" -> TimeZone.getTimeZone("Asia/Jayapura")
                else -> TimeZone.getTimeZone("Asia/Jakarta")
            }
            set(
                schedule[Calendar.YEAR],
                schedule[Calendar.MONTH],
                schedule[Calendar.DAY_OF_MONTH],
                schedule[Calendar.HOUR_OF_DAY],
                schedule[Calendar.MINUTE],
                schedule[Calendar.SECOND]
            )
        }
        scheduleDate.value = calendar.time
    }

    fun submitRescheduleOrder(orderDetail: OrderDetail){
        // Id and product are read before launching, from the detail passed in rather than the
        // widget state.
        val orderId = orderDetail.takeOrderId()
        val product = orderDetail.takeProduct()
        viewModelScope.launch { submitRescheduleOrderRequest(product, this@OrderDetailViewModel, orderId, orderDetail = orderDetail) }
    }

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        // Only push-notification events reload the order. Other events go only to the base
        // handler.
        if(data?.data is EventBusData.PushNotification) getOrder()
    }

    fun getAdsOn(){
        viewModelScope.launch {
            // Ads are fetched 4000 ms after the call. Nothing changes if widgetData has no value
            // yet.
            delay(4000)
            val ads = getAdsOnUseCase()
            // Keeps the current order detail and replaces only the ads.
            widgetData.value = widgetData.value?.copy(data = (widgetData.data as OrderDetailWidgetParam?)?.copy(orderDetail = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail, ads = ads))
        }
    }

    fun checkOrderStateHasChanged(onChanged: () -> Unit, onNothing: () -> Unit, isCancel : Boolean){
        viewModelScope.launch {
            showLoadingWidget()
            // If no order detail is loaded yet, the use case is skipped and neither callback
            // fires, so the caller gets no answer.
            val currentOrderDetail = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail
            currentOrderDetail?.let {
                checkOrderStateChangedUseCase(
                    productType = orderParam.productType,
                    orderId = orderParam.orderId,
                    orderDetail = currentOrderDetail,
                    success = {
                        widgetData.value = widgetData.value?.copy(data = (widgetData.data as OrderDetailWidgetParam?)?.copy(orderDetail = it))
                        if(isCancel && (it.orderState.isFindingFleet() || it.orderState.isTimeout())) onNothing.invoke()
                        else onChanged.invoke()
                    },
                    onError = { onNothing.invoke() }
                )
            }
            // Runs after the check, whether or not an order detail was present.
            hideLoadingWidget()
        }
    }

}
