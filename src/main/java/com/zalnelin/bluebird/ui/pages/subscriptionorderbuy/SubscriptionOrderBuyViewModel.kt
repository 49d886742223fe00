/*
 * Loads content for the subscription purchase screen through two use cases and publishes the
 * results on LiveData. getSubscriptionListNativeDisplay shows the loading widget, waits, then
 * posts native display units. fetchingData requests available subscriptions for the given ids at
 * the last known location. It routes each NetworkResponse outcome to either the data LiveData or
 * an error LiveData, then hides the loading widget. Only fetchingData hides the widget.
 */
package com.zalnelin.bluebird.ui.pages.subscriptionorderbuy

import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.domain.subscription.GetAvailableSubscriptionUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionNativeDisplayUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionOrderBuyViewModel(
    private val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
    private val getAvailableSubscriptionUseCase: GetAvailableSubscriptionUseCase
) : BaseViewModel() {

    var subscriptionIdsNativeDisplayLiveData = PostLiveData<List<NativeDisplayUnit>>()
    var subscriptionDataLiveData = MutableLiveData<List<AvailableSubscriptionResponse>?>()

    fun getSubscriptionListNativeDisplay() {
        showLoadingWidget()
        viewModelScope.launch {
            // Waits 2000 ms inside viewModelScope, so clearing the ViewModel during the wait
            // cancels the work and nothing is posted.
            delay(2000)
            subscriptionIdsNativeDisplayLiveData.postValue(getSubscriptionNativeDisplayUseCase())
        }
    }

    fun fetchingData(ids: String) {
        viewModelScope.launch {
            val latlng = LocationUtil.getLastLatLng()
            when (val response = getAvailableSubscriptionUseCase(ids, latlng.latitude, latlng.longitude)) {
                is NetworkResponse.Success-> {
                    // The posted list may be null when the response body has no data. Success
                    // posts its value, while the error branches set theirs directly.
                    subscriptionDataLiveData.postValue(response.body.data)
                }
                is NetworkResponse.ServerError-> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError-> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError-> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // This line is reached after any of the four response outcomes, so the widget is
            // hidden on errors as well as on success.
            hideLoadingWidget()
        }
    }


}
