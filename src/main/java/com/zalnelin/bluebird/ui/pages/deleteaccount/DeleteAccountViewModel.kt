/*
 * Drives the delete-account screen: it loads deletion reasons, submits the deletion request, and
 * signs the user out. Each call runs in viewModelScope and reports back through LiveData. Success
 * goes to that call's own field, while server, network and unknown failures go to the error
 * LiveData inherited from BaseViewModel. Signing out is a separate call,
 * deleteDataBeforeFinishActivity, which tracks logout, signs out and then fires
 * deleteAccountLiveData.
 */
package com.zalnelin.bluebird.ui.pages.deleteaccount

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.deleteaccount.models.Reasons
import com.zalnelin.bluebird.domain.deleteaccount.GetReasonDeleteAccountUseCase
import com.zalnelin.bluebird.domain.deleteaccount.SubmitDeleteAccountUseCase
import com.zalnelin.bluebird.domain.user.SignOutUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
  private val signOutUseCase: SignOutUseCase,
  private val getReasonDeleteAccountUseCase: GetReasonDeleteAccountUseCase,
  private val submitDeleteAccountUseCase: SubmitDeleteAccountUseCase
) : BaseViewModel() {

  /**
   * This is optional; while it is unset, trackLogoutEvent does nothing.
   */
  private var eventHelper: TrackingEventHelper? = null

  val reasonDeleteAccountLiveData = PostLiveData<List<Reasons>>()
  val submitDeleteAccountLiveData = ActionLiveData()
  var deleteAccountLiveData = ActionLiveData()

  fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
    eventHelper = trackingEventHelper
  }

  fun getReason(language: String) {
    viewModelScope.launch {
      when (val response = getReasonDeleteAccountUseCase(language)) {
        is NetworkResponse.Success -> {
          reasonDeleteAccountLiveData.postValue(response.body.data)
        }
        is NetworkResponse.ServerError -> {
          genericErrorLiveData.value = response.body
        }
        is NetworkResponse.NetworkError -> {
          networkErrorLiveData.value = response.error
        }
        is NetworkResponse.UnknownError -> {
          // An unknown failure is reported with a general error built here rather than with
          // anything from the response.
          genericErrorLiveData.value = GenericErrorResponse.generalError()
        }
      }
    }
  }


  fun submitDeleteAccount(password: String, reason: String) {
    viewModelScope.launch {
      // The password and reason are passed through unchanged, and only a success fires the
      // one-shot submit action.
      when (val response = submitDeleteAccountUseCase(password, reason)) {
        is NetworkResponse.Success -> {
          submitDeleteAccountLiveData.postAction()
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

  fun deleteDataBeforeFinishActivity() {
    viewModelScope.launch {
      // Order matters here. The logout event is tracked before sign-out, and the screen is
      // signalled only after signOutUseCase returns.
      trackLogoutEvent()
      signOutUseCase()
      deleteAccountLiveData.postAction()
    }
  }

  private fun trackLogoutEvent() {
    eventHelper?.logout(TrackerTypeEnum.SMARTECH)
  }
}
