/*
 * Fetches the user's subscriptions in a view model coroutine with the loading widget shown. It
 * then posts either the list or the use case's generic or network error to the matching LiveData.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive

import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionsUseCase
import com.zalnelin.bluebird.ui.BaseViewModel

import kotlinx.coroutines.launch

class MySubscriptionActiveViewModel (
    private val getMySubscriptions: GetMySubscriptionsUseCase
): BaseViewModel() {

    /**
     * Starts as an empty list rather than null, so observers see an empty list before the first
     * fetch completes.
     */
    val mySubscriptionsLiveData: MutableLiveData<List<MySubscription>> = MutableLiveData(emptyList())

    fun fetchMySubscriptions() {

        viewModelScope.launch {

            showLoadingWidget()

            // The use case has already sorted the outcome into its own three result types, so no
            // raw network response is handled here.
            when (val result = getMySubscriptions()) {

                is GetMySubscriptionsUseCase.Result.Success -> {
                    mySubscriptionsLiveData.postValue(result.data)
                }

                is GetMySubscriptionsUseCase.Result.GenericError -> {
                    genericErrorLiveData.postValue(result.error)
                }

                is GetMySubscriptionsUseCase.Result.NetworkError -> {
                    networkErrorLiveData.postValue(result.error)
                }
            }

            hideLoadingWidget()
        }
    }
}
