/*
 * Fetches the current user's school bus orders through the use case and publishes them filtered by
 * manifest status. getSchoolBusOrder feeds schoolBusOrderLiveData and getRefreshSchoolBus feeds
 * refreshSchoolBusOrderLiveData. Both run in viewModelScope, show the loading widget before the
 * request and hide it for each of the four response kinds. The SchoolBusStateData argument
 * supplies the status values to match. nextPage records which call last succeeded: false after
 * getSchoolBusOrder, true after getRefreshSchoolBus.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist

import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusStateData
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusResponse
import com.zalnelin.bluebird.domain.schoolbus.GetListSBSOrderUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import kotlinx.coroutines.launch

class SchoolBusOrderListViewModel(
    val getSchoolBusOrderUseCase: GetListSBSOrderUseCase
) : BaseViewModel() {
    val schoolBusOrderLiveData = MutableLiveData<List<SchoolBusOrder>?>()
    val refreshSchoolBusOrderLiveData = MutableLiveData<List<SchoolBusOrder>?>()

    /**
     * Changed only on a successful response. A failed request leaves it as it was.
     */
    var nextPage: Boolean = true
    val launchPage = MutableLiveData<Any>()

    fun getSchoolBusOrder(data: SchoolBusStateData) {
        viewModelScope.launch {
            showLoadingWidget()
            // The request is keyed by the logged-in user's phone. orEmpty keeps the argument
            // non-null when there is no user or no phone.
            when (val response = getSchoolBusOrderUseCase.invoke(UserUtil.getUser()?.phone.orEmpty())) {
                is NetworkResponse.Success -> {
                    // The body is expected to be a SchoolBusResponse. Any other type makes this
                    // cast throw.
                    val response = response.body as SchoolBusResponse
                    nextPage = false
                    // Each item whose status falls in a group posts the whole list filtered to
                    // that item's group, so one response can post several times. A null or empty
                    // list posts nothing, and observers keep their previous value. Example:
                    // statuses active, canceled, active post the active list, then the canceled
                    // list, then the active list. With postValue, only the last of several quick
                    // posts may reach observers.
                    response.dataList?.forEach {
                        // The branches are tried in this order: active, then canceled, then
                        // inactive, finish and empty as one group. An item matching none of them
                        // triggers no post.
                        if (it.takeManifestStatus() == data.active) {
                            schoolBusOrderLiveData.postValue(response.dataList?.filter {
                                    item -> item.takeManifestStatus() == data.active
                            })

                        } else if (it.takeManifestStatus() == data.canceled) {
                            schoolBusOrderLiveData.postValue(response.dataList?.filter {
                                    item -> item.takeManifestStatus() == data.canceled
                            })

                        } else if (it.takeManifestStatus() == data.inactive
                            || it.takeManifestStatus() == data.finish
                            || it.takeManifestStatus() == data.empty) {
                            schoolBusOrderLiveData.postValue(response.dataList?.filter {
                                    item -> item.takeManifestStatus() == data.inactive
                                    || item.takeManifestStatus() == data.finish
                                    || item.takeManifestStatus() == data.empty
                            })

                        }
                    }
                    // Error responses post nothing and only hide the loading widget, so observers
                    // get no signal that the request failed.
                    hideLoadingWidget()
                }
                is NetworkResponse.NetworkError -> {
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> {
                    hideLoadingWidget()
                }
                is NetworkResponse.UnknownError -> {
                    hideLoadingWidget()
                }
            }
        }
    }

    fun getRefreshSchoolBus(data: SchoolBusStateData) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = getSchoolBusOrderUseCase.invoke(UserUtil.getUser()?.phone.orEmpty())) {
                is NetworkResponse.Success -> {
                    val response = response.body as SchoolBusResponse
                    // Refresh sets nextPage to true, the reverse of the initial load.
                    nextPage = true
                    response.dataList?.forEach {
                        // The branch is chosen by comparing data's own fields with the enum
                        // constants, not by the item. Every iteration therefore takes the same
                        // branch and posts the same filtered list, once per item. If none of
                        // data's fields equal their constants, nothing is posted.
                        if (data.active == SchoolBusManifestStateEnum.ACTIVE.manifestStatus) {
                            refreshSchoolBusOrderLiveData.postValue(response.dataList?.filter {
                                    item -> item.takeManifestStatus() == data.active
                            })
                        } else if (data.canceled == SchoolBusManifestStateEnum.CANCELED.manifestStatus) {
                            refreshSchoolBusOrderLiveData.postValue(response.dataList?.filter {
                                    item -> item.takeManifestStatus() == data.canceled
                            })
                        } else if (data.inactive == SchoolBusManifestStateEnum.INACTIVE.manifestStatus
                            || data.finish == SchoolBusManifestStateEnum.FINISH.manifestStatus
                            || data.empty == SchoolBusManifestStateEnum.EMPTY.manifestStatus) {
                            // This group keeps items whose status equals data's inactive, finish
                            // or empty value.
                            refreshSchoolBusOrderLiveData.postValue(response.dataList?.filter {
                                    item -> item.takeManifestStatus() == data.inactive
                                    || item.takeManifestStatus() == data.finish
                                    || item.takeManifestStatus() == data.empty
                            })
                        }
                    }
                    hideLoadingWidget()
                }
                is NetworkResponse.NetworkError -> {
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> {
                    hideLoadingWidget()
                }
                is NetworkResponse.UnknownError -> {
                    hideLoadingWidget()
                }
            }
        }
    }
}
