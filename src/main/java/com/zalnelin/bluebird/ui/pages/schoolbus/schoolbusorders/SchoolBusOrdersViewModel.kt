/*
 * Counts the current user's school bus orders by manifest state and picks which tab to open. A
 * push-notification event triggers both a count refresh and a redirect. The redirect path calls
 * getOrderCount four times in sequence, and each call is a separate use-case request. The chosen
 * tab is kept in the companion's lastPosition, which all instances share and which the next
 * redirect reads before overwriting.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.models.AutoRedirectSchoolBusData
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusCountData
import com.zalnelin.bluebird.domain.schoolbus.GetListSBSOrderUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import com.zalnelin.bluebird.utils.extension.orZero

import kotlinx.coroutines.launch

class SchoolBusOrdersViewModel(val getSchoolBusOrderUseCase: GetListSBSOrderUseCase) : BaseViewModel() {
    companion object {
        /**
         * Starts as null, so the first redirect cannot keep the active tab by the rule below; it
         * falls through to the state-based choice.
         */
        var lastPosition: Int? = null
    }
    var nextPage = MutableLiveData<Any?>()
    val autoRedirectLiveData = PostLiveData<AutoRedirectSchoolBusData>()
    val schoolBusCountLiveData = MutableLiveData<SchoolBusCountData>()

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)

        // Only PushNotification payloads refresh the counts and redirect; other event payloads are
        // ignored here.
        if (data?.data is EventBusData.PushNotification) {
            getSizeDataList()
            autoRedirectPage()
        }
    }

    fun autoRedirectPage() {
        viewModelScope.launch {
            showLoadingWidget()

            // Four requests run one after another, and any failed one counts as 0 rather than
            // aborting the redirect.
            val activeCount = getOrderCount(SchoolBusManifestStateEnum.ACTIVE)
            val canceledCount = getOrderCount(SchoolBusManifestStateEnum.CANCELED)
            val inactiveCount = getOrderCount(SchoolBusManifestStateEnum.INACTIVE)
            val finishCount = getOrderCount(SchoolBusManifestStateEnum.FINISH)

            // Stay on the active tab only if it was already selected; otherwise pick the first non-empty tab
            lastPosition = if(activeCount > 0 && lastPosition == 0) {
                0
            } else {
                // Worked example: active 2, lastPosition 1, canceled 0, inactive 1 gives position
                // 2. Inactive and finished orders both map to position 2, and with no orders at
                // all the result is 0.
                when {
                    canceledCount > 0 -> 1
                    inactiveCount > 0 -> 2
                    finishCount > 0 -> 2
                    else -> 0
                }
            }

            autoRedirectLiveData.value =
                AutoRedirectSchoolBusData(
                    position = lastPosition,
                    onTrip = activeCount,
                    onCanceled = canceledCount,
                    notOnTrip = inactiveCount,
                    onFinish = finishCount
                )

            hideLoadingWidget()
        }
    }

    fun getSizeDataList() {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = getSchoolBusOrderUseCase(UserUtil.getUser()?.phone.orEmpty())) {
                is NetworkResponse.Success -> {
                    response.body.let {
                        // notTrip merges inactive and finished orders, matching the shared tab 2
                        // above. A null dataList yields zero for every count through orZero.
                        schoolBusCountLiveData.postValue(
                            SchoolBusCountData(
                                onTrip = it.dataList?.count { s ->
                                    s.takeManifestStatus() == SchoolBusManifestStateEnum.ACTIVE.manifestStatus
                                }.orZero(),
                                cancel = it.dataList?.count { s ->
                                    s.takeManifestStatus() == SchoolBusManifestStateEnum.CANCELED.manifestStatus
                                }.orZero(),
                                notTrip = it.dataList?.count { s ->
                                    s.takeManifestStatus() == SchoolBusManifestStateEnum.INACTIVE.manifestStatus
                                        || s.takeManifestStatus() == SchoolBusManifestStateEnum.FINISH.manifestStatus
                                }.orZero()
                            )
                        )
                    }
                    // Every branch of this when hides the loading widget, so it is not left
                    // showing after an error response; error bodies are ignored.
                    hideLoadingWidget()
                }
                is NetworkResponse.NetworkError -> hideLoadingWidget()
                is NetworkResponse.ServerError -> hideLoadingWidget()
                is NetworkResponse.UnknownError -> hideLoadingWidget()
            }
        }
    }

    /**
     * Fetches the whole order list and counts only the given state. Any non-success response
     * returns 0, so a failure cannot be told apart from an empty state.
     */
    suspend fun getOrderCount(type: SchoolBusManifestStateEnum): Int {
        return when (val response = getSchoolBusOrderUseCase(UserUtil.getUser()?.phone.orEmpty())) {
            is NetworkResponse.Success -> {
                response.body.dataList?.count { s -> s.takeManifestStatus() == type.manifestStatus }.orZero()
            }
            else -> {
                0
            }
        }
    }
}
