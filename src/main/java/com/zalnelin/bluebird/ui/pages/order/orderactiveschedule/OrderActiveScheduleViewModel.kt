/*
 * Drives a screen that lists either active or scheduled orders. It loads pages of order cards
 * through MFDOrderFeature, sends first results and load-more results to separate LiveData, and
 * switches the empty-state image and texts to match the list kind. Share-trip links and order
 * details are fetched on demand, with results going to LiveData or to a caller's callback.
 * Tracking methods do nothing until setTrackingEventHelper supplies a helper. Each list kind has
 * its own busy flag, so a second request of that kind is dropped while one is in flight.
 */
package com.zalnelin.bluebird.ui.pages.order.orderactiveschedule

import com.belnolin.my.sdk.foundation.feature.order.widget.orderEmpty.MFDOrderEmptyWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.order.MFDOrderFeature
import com.belnolin.my.sdk.foundation.feature.order.params.GetActiveOrderParam
import com.belnolin.my.sdk.foundation.feature.order.params.GetScheduleOrderParam
import com.belnolin.my.sdk.foundation.feature.order.params.GetShareTripParam
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.navigationActiveClickCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.ordersActiveLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.ordersActiveSelectEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.ordersScheduledLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.ordersScheduledSelectEvent
import kotlinx.coroutines.launch

class OrderActiveScheduleViewModel(
    private val orderDetailUseCase: GetOrderDetailUseCase
) : BaseViewModel() {

    /**
     * Stays null until setTrackingEventHelper is called; every track method checks it with a safe
     * call and silently skips the event while it is null.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * Set to true when getActiveOrder or getScheduleOrder starts a request, and cleared only
     * inside that request's onFinishLoadMore callback, not in onFinished.
     */
    var isActiveOrderProcessing = false
    var isScheduleOrderProcessing = false

    /**
     * These start with the active-order visuals, which are the same values that
     * checkIsActiveOrder(false) sets.
     */
    val imageEmptyView = ProLiveData(R.drawable.ic_active_order_empty)
    val textEmptyView = ProLiveData(R.string.order_empty_active_order)
    val textActionEmpty = ProLiveData(R.string.order_button_order_now)
    /**
     * Orders from onContent go here and orders from onContentLoadMore go to loadOrderLiveData;
     * both receive null when the callback's data is null.
     */
    val refreshOrderLiveData = MutableLiveData<List<MFDActiveOrderCardWidget>>()
    val loadOrderLiveData = MutableLiveData<List<MFDActiveOrderCardWidget>>()
    val shareTripUrlLiveData = PostLiveData<String>()
    val shareTripErrorMessageLiveData = PostLiveData<String>()
    val showEmptyState = PostLiveData<MFDOrderEmptyWidget>()

    /**
     * Despite the name, true selects the scheduled-order empty visuals and false restores the
     * active-order ones.
     */
    fun checkIsActiveOrder(isScheduleOrder: Boolean) = when (isScheduleOrder) {
        true ->{
            imageEmptyView.value = R.drawable.ic_history_empty
            textEmptyView.value = R.string.order_empty_schedule_order
            textActionEmpty.value = R.string.order_button_schedule_order
        }
        false ->{
            imageEmptyView.value = R.drawable.ic_active_order_empty
            textEmptyView.value = R.string.order_empty_active_order
            textActionEmpty.value = R.string.order_button_order_now
        }
    }

    /**
     * If an active-order request is still in flight, the call returns at once and its loadMore
     * value is not used, so a load-more request made at that moment is lost.
     */
    fun getActiveOrder(loadMore: Boolean) = viewModelScope.launch {
        if (isActiveOrderProcessing) return@launch
        isActiveOrderProcessing = true
        // On empty, the visuals are switched to the active kind before the empty widget is posted,
        // so the image and texts match the widget.
        MFDOrderFeature.loadActiveOrders(
            param = GetActiveOrderParam(loadMore),
            onLoading = { loadingWidgetLiveData.value = true },
            onFinished = { loadingWidgetLiveData.value = false },
            onEmpty = {
                checkIsActiveOrder(false)
                showEmptyState.postValue(it)
            },
            // errors are ignored here
            onFailed = { },
            onContent = { refreshOrderLiveData.value = it?.orders },
            onContentLoadMore = { loadOrderLiveData.value = it?.orders },
            onFinishLoadMore = {
                isActiveOrderProcessing = false
            }
        )
    }

    /**
     * Works like getActiveOrder but uses its own flag, so active and scheduled requests can run at
     * the same time.
     */
    fun getScheduleOrder(loadMore: Boolean) = viewModelScope.launch {
        if (isScheduleOrderProcessing) return@launch
        isScheduleOrderProcessing = true
        // The empty callback switches the visuals to the scheduled kind before posting, so that
        // screen shows its own image and texts.
        MFDOrderFeature.loadScheduleOrders(
            param = GetScheduleOrderParam(loadMore),
            onLoading = { loadingWidgetLiveData.value = true },
            onFinished = { loadingWidgetLiveData.value = false },
            onEmpty = {
                checkIsActiveOrder(true)
                showEmptyState.postValue(it)
            },
            // errors are ignored here
            onFailed = { },
            onContent = { refreshOrderLiveData.value = it?.orders },
            onContentLoadMore = { loadOrderLiveData.value = it?.orders },
            onFinishLoadMore = {
                isScheduleOrderProcessing = false
            }
        )
    }

    /**
     * Only a success result that is a String is posted; any other type is dropped without a
     * message. On error, a null message is posted as an empty string.
     */
    fun getShareTripUrl(order: MFDActiveOrderCardData) = viewModelScope.launch {
        MFDOrderFeature.getShareTripUrl(
            param = GetShareTripParam(order.productType, order.orderId),
            onSuccess = { (it as? String)?.let(shareTripUrlLiveData::postValue) },
            onError = { shareTripErrorMessageLiveData.postValue(it?.message.orEmpty()) }
        )
    }

    /**
     * Nothing reaches the caller unless the result succeeds, and there is no error callback.
     */
    fun getOrderDetail(orderId: Long, productType: String, onSuccess: (OrderDetail) -> Unit) =
        viewModelScope.launch {
            // ProductEnum.fromValue turns the productType text into the product that the use case
            // expects.
            val orderDetailResponse = orderDetailUseCase(
                product = ProductEnum.fromValue(productType),
                orderId = orderId
            )
            // onSuccess runs only for a Success response whose body data is non-null; other
            // response types and null data end the coroutine silently.
            if (orderDetailResponse is NetworkResponse.Success) {
                orderDetailResponse.body.data?.let(onSuccess)
            }
        }

    /*sets the helper used for tracking events*/
    fun setTrackingEventHelper(eventHelper: TrackingEventHelper) {
        this.eventHelper = eventHelper
    }

    /**
     * The userId is null when UserUtil.getUser() returns no user, and the event is still sent.
     */
    fun trackActiveOrderPageOpenEvent() {
        eventHelper?.let {

            it.ordersActiveLandingEvent(TrackerTypeEnum.SMARTECH, TrackingParams(userId = UserUtil.getUser()?.takeUserId()))
        }
    }

    fun trackScheduleOrderPageOpenEvent() {
        eventHelper?.let {

            it.ordersScheduledLandingEvent(TrackerTypeEnum.SMARTECH, TrackingParams(userId = UserUtil.getUser()?.takeUserId()))
        }
    }

    fun trackActiveOrderSelectEvent() {
        eventHelper?.let {

            it.ordersActiveSelectEvent(TrackerTypeEnum.SMARTECH, TrackingParams(userId = UserUtil.getUser()?.takeUserId()))
        }
    }

    fun trackScheduleOrderSelectEvent() {
        eventHelper?.let {

            it.ordersScheduledSelectEvent(TrackerTypeEnum.SMARTECH, TrackingParams(userId = UserUtil.getUser()?.takeUserId()))
        }
    }

    /**
     * Unlike the other track methods, this event goes to GOOGLEANALYTICS instead of SMARTECH, and
     * it sends only the userId.
     */
    fun trackActiveOrderCallEvent(order: Order) {
        eventHelper?.let {
            it.navigationActiveClickCall(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId()
                ))
        }
    }
}
