package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.infooutlet.response.InfoOutletResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.infooutlet.GetInfoOutletUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.constant.type.NativeDisplayTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.detailPromoEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverCancelClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverDirectAnotherPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverScreen2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderDetailViewModel(
    private val getInfoOutletUseCase: GetInfoOutletUseCase,
    val widgetData: WidgetLiveData
) : BaseViewModel() {

    /**
     * This stays null until setTrackingEventHelper is called, and every track call before that
     * does nothing.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * The callback runs on every outcome, not only success. The result is null whenever there is
     * no link, and the error code is "" when an error body is not a GenericErrorResponse. The
     * returned Job lets the caller cancel the request.
     */
    fun getInfoOutlet(
        latitude: Double,
        longitude: Double,
        serviceTypeId: Int?,
        language: String,
        source: String,
        onSuccess: (result: String?, errorCode: String?) -> Unit
    ): Job = viewModelScope.launch {
        // The flag is set before the request, so it stays true even if the request fails or the
        // coroutine is cancelled.
        infoOutletProcessed = true
        val response = getInfoOutletUseCase(latitude, longitude, serviceTypeId, language, source)
        when (response) {
            is NetworkResponse.Success -> {
                // This requires the success body to be a RetrofitResponse whose data is an
                // InfoOutletResponse; any other shape throws ClassCastException inside this
                // coroutine.
                val result = (response.body as RetrofitResponse<*>).data as InfoOutletResponse
                // An empty url counts as no link, so "" leads to error code "3" and a hidden info
                // outlet entry.
                infoOutletLink = result.url?.takeIf { it.isNotEmpty() }
                // "3" is reported as the error code when no outlet link is returned
                onSuccess(infoOutletLink, if (infoOutletLink != null) null else "3")
                // This runs after the callback. Visibility follows whether a link exists, and
                // nothing changes while widgetData.value is null. Failed responses leave
                // visibility as it was.
                widgetData.value = widgetData.value?.copy(data = (widgetData.data as OrderDetailWidgetParam?)?.copy(isInfoOutletVisible = infoOutletLink != null))
            }
            is NetworkResponse.ServerError -> onSuccess(
                null,
                (response.body as? GenericErrorResponse)?.errorCode.orEmpty()
            )
            is NetworkResponse.NetworkError -> onSuccess(
                null,
                (response.body as? GenericErrorResponse)?.errorCode.orEmpty()
            )
            else -> onSuccess(
                null,
                GenericErrorResponse.generalError().errorCode.orEmpty()
            )
        }
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String) {
        eventHelper?.nativeDisplayViewedCTEvent(unitId)
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.nativeDisplayClickedCTEvent(unitId)
    }

    /**
     * When the widget has no order detail, productName and category become "". The state becomes
     * the text "null", because toString() on a null service id gives "null".
     */
    fun trackAdsOnClickedEvent(unitId: String) {
        eventHelper?.detailPromoEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP,
            trackingParams = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                productType = NativeDisplayTypeEnum.ADS_ON.value,
                productName = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail?.takeCarType().orEmpty(),
                category = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail?.category_2?.value.orEmpty(),
                state = (widgetData.data as OrderDetailWidgetParam?)?.orderDetail?.takeServiceId().toString(),
                unitId = unitId
            )
        )
    }

    fun trackFindingDriverPageEvent(orderDetail: OrderDetail) {
        eventHelper?.findingDriverPageEvent(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderId = orderDetail.orderId.orZero(),
                state = orderDetail.takeServiceId().toString(),
                productType = orderDetail.category_2.value,
                errorMessage = ""
            )
        )
    }

    fun trackFindingDriverDirectAnotherPageEvent(orderDetail: OrderDetail) {
        eventHelper?.findingDriverDirectAnotherPageEvent(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderId = orderDetail.orderId.orZero(),
                state = orderDetail.takeServiceId().toString(),
                productType = orderDetail.category_2.value,
                errorMessage = ""
            )
        )
    }

    /**
     * The state here comes from serviceTypeId with orZero(), so a missing id is reported as "0"
     * rather than through takeServiceId().
     */
    fun trackFindingDriverCancelClickedEvent(orderDetail: OrderDetail) {
        eventHelper?.findingDriverCancelClickedEvent(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderId = orderDetail.orderId.orZero(),
                state = orderDetail.serviceTypeId.orZero().toString(),
                productType = orderDetail.category_2.value,
                errorMessage = ""
            )
        )
    }

    /**
     * The device time is read when the event is built, not when the order was created.
     */
    fun trackFindingDriverScreenEvent(orderDetail: OrderDetail) {
        eventHelper?.findingDriverScreen2Event(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderId = orderDetail.orderId.orZero(),
                channel = orderDetail.serviceTypeName.orEmpty(),
                currentTime = NetworkUtil.getDeviceTime(),
                email = UserUtil.getUser()?.email.orEmpty(),
                phone = UserUtil.getUser()?.phone.orEmpty(),
                paymentMethod = orderDetail.paymentMethod.orEmpty()
            )
        )
    }

    fun trackFindingDriverLanding(orderDetail: OrderDetail) {
        eventHelper?.findingDriverLandingEvent(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                orderId = orderDetail.orderId.orZero(),
                voucherCode = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty(),
                productTypeName = orderDetail.productType.orEmpty(),
                productName = orderDetail.takeCarType(),
                deviceTime = NetworkUtil.getDeviceTime(),
                errorMessage = ""
            )
        )
    }
}
