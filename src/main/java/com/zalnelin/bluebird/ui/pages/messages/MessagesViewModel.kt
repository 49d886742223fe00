/*
 * Loads pages of ongoing orders, ten at a time, for the selected service type through the use
 * case, and exposes them as LiveData. getRefreshOrders reloads the first page into
 * refreshOrderLiveData, while getOngoingOrders fetches the page after the stored cursor into
 * orderLiveData. Both calls share the nextCursor, hasOutStanding and nextPage state, so a refresh
 * restarts paging. Failed responses are routed to the error LiveData fields of BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.order.response.OrdersResponse
import com.zalnelin.bluebird.domain.order.GetOngoingOrdersUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.launch

class MessagesViewModel(private val getOngoingOrdersUseCase: GetOngoingOrdersUseCase) :
    BaseViewModel() {
    val refreshOrderLiveData = MutableLiveData<List<Order>>()
    val orderLiveData = MutableLiveData<List<Order>>()
    var hasOutStanding = false
    /**
     * Passed with a non-null assertion to every request, so it must not be null when a load
     * starts.
     */
    var serviceType: String? = ""
    /**
     * An empty cursor asks for the first page.
     */
    var nextCursor: String? = ""
    val launchPage: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Becomes false once the server repeats the cursor; only getRefreshOrders sets it back to
     * true.
     */
    var nextPage: Boolean = true

    /**
     * Clears the cursor before launching, so the reload always starts from the first page and the
     * cursor then points past it.
     */
    fun getRefreshOrders() {
        nextCursor = ""
        viewModelScope.launch {
            when (val response =
                getOngoingOrdersUseCase.invoke(10, serviceType!!, false, "")) {
                is NetworkResponse.Success -> {
                    val item = (response.body as RetrofitResponse<OrdersResponse>).data

                    this@MessagesViewModel.refreshOrderLiveData.value = item?.records

                    hasOutStanding = item?.metadata!!.hasOutstanding
                    nextCursor = item.metadata!!.nextCursor
                    nextPage = true
                    val listOrder = item.records!!.toMutableList()
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown failures carry no usable body, so a general error is reported
                    // instead.
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /**
     * For example, with the stored cursor "" and "c1" returned, "c1" is stored; if the next call
     * with "c1" gets "c1" back, nextPage turns false and the cursor is kept.
     */
    fun getOngoingOrders() {
        viewModelScope.launch {
            when (val response =
                getOngoingOrdersUseCase.invoke(10, serviceType!!, false, nextCursor!!)) {
                is NetworkResponse.Success -> {
                    response.body.apply {
                        val item = (response.body as RetrofitResponse<OrdersResponse>).data
                        hasOutStanding = item?.metadata!!.hasOutstanding
                        // An unchanged cursor means there are no further pages
                        if (nextCursor == item.metadata!!.nextCursor)
                            nextPage = false
                        else
                            nextCursor = item.metadata!!.nextCursor
                        orderLiveData.value = item?.records
                    }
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
