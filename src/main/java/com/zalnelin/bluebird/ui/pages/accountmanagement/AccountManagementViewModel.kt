/*
 * Drives the account management screen: signing out and choosing which delete-account path to
 * show. The screen first injects a tracking helper, then calls logout or checkAccountForDeletion,
 * and receives results only through the LiveData fields. Deletion eligibility comes from a use
 * case and becomes one of two one-shot actions. Server, network and unknown failures go to the
 * error LiveData from BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.accountmanagement

import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.deleteaccount.reponse.DeleteAccountResponse
import com.zalnelin.bluebird.domain.deleteaccount.GetEnableDeleteAccountUseCase
import com.zalnelin.bluebird.domain.user.SignOutUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import kotlinx.coroutines.launch

class AccountManagementViewModel(
    private val signOutUserCase: SignOutUseCase,
    private val getEnableDeleteAccountUseCase: GetEnableDeleteAccountUseCase
) : BaseViewModel() {

    /**
     * Null until setTrackingEventHelper is called, so logout tracking is silently skipped before
     * then.
     */
    private var eventHelper: TrackingEventHelper? = null
    val logoutConfirmationLiveData = ActionLiveData()
    val logoutLiveData = PostLiveData<Boolean>()
    val actionEnableDeleteAccountLiveData = ActionLiveData()
    val actionCheckPaymentBeforeDeleteLiveData = ActionLiveData()

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun checkAccountForDeletion(){
        getEnableDeleteAccount()
    }

    fun logoutConfirmation(){
        logoutConfirmationLiveData.postAction()
    }

    /**
     * The coroutine tracks, then signs out, then signals; true is set only after signOutUserCase
     * returns, so observers see it once sign-out has finished.
     */
    fun logout() {
        viewModelScope.launch {
            trackLogoutEvent()
            signOutUserCase()
            logoutLiveData.value = true
        }
    }

    fun getEnableDeleteAccount() {
        viewModelScope.launch {
            val result = getEnableDeleteAccountUseCase.invoke()
            when (result) {
                is NetworkResponse.Success -> {
                    // A body that isn't a RetrofitResponse, or one with null data, yields null, so
                    // isEnableDelete ends up false.
                    val responseApi = result.body as? RetrofitResponse<*>
                    val modelData = responseApi?.data as DeleteAccountResponse?
                    val isEnableDelete = modelData?.success.orFalse()
                    // Only an explicit true success enables deletion; false or a missing value
                    // sends the payment-check action instead.
                    if (isEnableDelete){
                        actionEnableDeleteAccountLiveData.postAction()
                    } else {
                        actionCheckPaymentBeforeDeleteLiveData.postAction()
                    }
                }
                is NetworkResponse.ServerError ->
                    genericErrorLiveData.value = result.body
                is NetworkResponse.NetworkError ->
                    networkErrorLiveData.value = result.error
                is NetworkResponse.UnknownError ->
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    private fun trackLogoutEvent() {
        eventHelper?.logout(TrackerTypeEnum.SMARTECH)
    }
}
