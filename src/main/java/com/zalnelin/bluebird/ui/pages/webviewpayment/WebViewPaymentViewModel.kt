/*
 * Loads a file resource through GetFileResourceUseCase in viewModelScope and reports the result
 * through LiveData the screen observes. Success posts the parsed body, server and network failures
 * post an error message, and unknown failures set the inherited genericErrorLiveData.
 * getFileResource raises the loading flag before it launches the request.
 */
package com.zalnelin.bluebird.ui.pages.webviewpayment

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.launch

open class WebViewPaymentViewModel(
  private val getFileResourceUseCase: GetFileResourceUseCase
) : BaseViewModel() {
  internal val getFileResourceLiveData = PostLiveData<FileResourceResponse>()

  internal val errorResourceFetcher = PostLiveData<String?>()
  internal val loadingStateLiveData = PostLiveData<Boolean>()

  fun loadingState(state: Boolean) =
    loadingStateLiveData.setValue(state)

  fun getFileResource(fileResourceIdentifier: FileResourceIdentifierEnum) {
    loadingState(true)
    viewModelScope.launch {
      val response = getFileResourceUseCase.invoke(fileResourceIdentifier)
      when (response) {
        is NetworkResponse.Success -> {
          val data = response.body as RetrofitResponse<FileResourceResponse>
          // A success whose data field is null posts nothing, so observers receive neither a
          // result nor an error.
          data.data?.let { getFileResourceLiveData.post(it) }
        }
        is NetworkResponse.ServerError -> {
          // A server error without a parsable body posts null, which is why errorResourceFetcher
          // carries String?.
          val errorMessage = (response.body as GenericErrorResponse?)?.message
          errorResourceFetcher.post(errorMessage)
        }
        is NetworkResponse.NetworkError -> {
          errorResourceFetcher.post(GenericErrorResponse.generalError().message)
        }
        is NetworkResponse.UnknownError -> {
          // Unknown errors skip errorResourceFetcher and go to the base class's generic error
          // stream as a whole response object.
          genericErrorLiveData.value = GenericErrorResponse.generalError()
        }
      }
    }
  }
}
