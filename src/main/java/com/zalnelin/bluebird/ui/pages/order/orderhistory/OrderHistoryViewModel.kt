/*
 * Drives the order history screen. It loads filter categories, then fetches history orders for a
 * category through MFDOrderFeature and spreads each outcome across LiveData fields the view
 * observes. It also sends screen and filter tracking events. The last requested category is
 * remembered so refresh and push events can reload it. A processing flag makes overlapping calls
 * to getHistoryOrder return early until the final load callback clears it.
 */
package com.zalnelin.bluebird.ui.pages.order.orderhistory

import com.belnolin.my.sdk.foundation.feature.order.widget.orderEmpty.MFDOrderEmptyWidget
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.domain.common.MFDCategory
import com.belnolin.my.sdk.foundation.feature.common.MFDCommonFeature
import com.belnolin.my.sdk.foundation.feature.order.MFDOrderFeature
import com.belnolin.my.sdk.foundation.feature.order.params.GetHistoryOrderParam
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOutstanding.MFDHistoryOutstandingWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.ordersFilterSelectEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.ordersHistoryScreenEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class OrderHistoryViewModel : BaseViewModel() {

    /**
     * Null until setTrackingEventHelper is called; while null, both tracking methods do nothing.
     */
    private var eventHelper: TrackingEventHelper? = null
    /**
     * Set true when a load starts and cleared only in the last callback given to
     * loadHistoryOrders.
     */
    var isLoadHistoryProcessing = false

    /**
     * These start with the same resources that buildEmptyView writes back before an empty state is
     * posted.
     */
    val imageEmptyView = ProLiveData(R.drawable.create_order_banner)
    val textEmptyView = ProLiveData(R.string.order_empty_history_order)
    val textActionEmpty = ProLiveData(R.string.order_button_order_now)
    private val actionRefresh = ActionLiveData()
    /**
     * Null until the first getHistoryOrder call; while null, refresh events trigger no reload.
     */
    private var lastCategory: MFDCategory? = null

    val showEmptyState = PostLiveData<MFDOrderEmptyWidget>()
    val categoriesLiveData = ProLiveData(emptyList<MFDCategory>())
    val historyOutstandingLiveData = ProLiveData<MFDHistoryOutstandingWidget?>(null)

    val refreshOrderLiveData = MutableLiveData<List<MFDHistoryOrderCardWidget>?>()
    val loadOrderLiveData = MutableLiveData<List<MFDHistoryOrderCardWidget>?>()

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        // Only push notifications and refresh-order events react; any other data, including null,
        // falls through.
        when (data?.data) {
            is EventBusData.PushNotification,
            is EventBusData.RefreshOrder -> {
                actionRefresh.postAction()
                // The reload fetches the first page (isLoadMore false) of the last category.
                lastCategory?.let { getHistoryOrder(it, false) }
            }
        }
    }

    fun initFilterUI(): Job = viewModelScope.launch {
        categoriesLiveData.value = MFDCommonFeature.getCategory()
    }

    fun applyFilter(category: MFDCategory) {
        getHistoryOrder(category, false)
    }

    /**
     * lastCategory is stored before the busy check. If category A is loading and applyFilter(B)
     * arrives, B is recorded but not fetched, and the next refresh event loads B.
     */
    fun getHistoryOrder(category: MFDCategory, isLoadMore: Boolean): Job = viewModelScope.launch {
        lastCategory = category
        if (isLoadHistoryProcessing) return@launch
        isLoadHistoryProcessing = true

        val param = GetHistoryOrderParam(isLoadMore, category)

        // The callbacks are positional. In order, they: turn the loading widget on, turn it off,
        // show the empty state, ignore failure, publish the outstanding widget, publish refreshed
        // orders, publish loaded orders and release the processing flag.
        MFDOrderFeature.loadHistoryOrders(
            param,
            {
                this@OrderHistoryViewModel.loadingWidgetLiveData.value = true
            },
            {
                this@OrderHistoryViewModel.loadingWidgetLiveData.value = false
            },
            {
                // Empty-state image and texts are reset before the empty widget is posted.
                buildEmptyView()
                showEmptyState.postValue(it)
            },
            {
                // failures are ignored
            },
            {
                historyOutstandingLiveData.value = it
            },
            {
                // If the callback gives null, the LiveData receives null rather than an empty
                // list.
                refreshOrderLiveData.value = it?.orders
            },
            {
                loadOrderLiveData.value = it?.orders
            },
            {
                // This is the only place the flag returns to false; until it runs, later
                // getHistoryOrder calls only update lastCategory.
                isLoadHistoryProcessing = false
            }
        )

    }

    fun buildEmptyView() {
        imageEmptyView.value = R.drawable.create_order_banner
        textEmptyView.value = R.string.order_empty_history_order
        textActionEmpty.value = R.string.order_button_order_now
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    /**
     * The user id is null when UserUtil returns no user.
     */
    fun trackLandingPageEvent() {
        eventHelper?.let {
            val params = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId()
            )
            it.ordersHistoryScreenEvent(TrackerTypeEnum.SMARTECH, params)
        }
    }

    /**
     * Sends the filter-select event with the current user id, using the same parameters as the
     * screen event.
     */
    fun trackFilterSelectedEvent(event: String) {
        eventHelper?.let {
            val params = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId()
            )
            it.ordersFilterSelectEvent(TrackerTypeEnum.SMARTECH, params)
        }
    }
}
