/*
 * Loads the referral data through the use case in a coroutine tied to the view model, with the
 * loading widget shown around the call. A success posts the response's data field to
 * myReferralUsedLiveData. Server, network and unknown failures go to the error LiveData inherited
 * from BaseViewModel, and the unknown case is mapped from its code.
 */
package com.zalnelin.bluebird.ui.pages.myreferralused

import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse
import com.zalnelin.bluebird.domain.referral.GetMyReferralUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import kotlinx.coroutines.launch

class MyReferralUsedViewModel (
    private val getMyReferralUseCase: GetMyReferralUseCase
): BaseViewModel() {

    val myReferralUsedLiveData = PostLiveData<MyReferralResponse>()

    fun getReferralUsed() {
        viewModelScope.launch {
            showLoadingWidget()
            // The when is used as a statement over the response subtypes, and hideLoadingWidget
            // runs after the matched branch finishes.
            when (val response = getMyReferralUseCase()) {
                is NetworkResponse.Success -> {
                    val result = response.body
                    // Only the data field of the body is published, not the wrapping response.
                    myReferralUsedLiveData.postValue(result.data)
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
            hideLoadingWidget()
        }
    }
}
