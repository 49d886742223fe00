/*
 * Loads a file resource by identifier through GetFileResourceUseCase in viewModelScope and reports
 * the outcome through observable streams. It sets the loading state to true first, then sends the
 * result by response type. On success it posts the unwrapped FileResourceResponse. On a server
 * error it posts the server's message, and on network or unknown failures it sets the inherited
 * generic error. Within this method, only the network-error branch sets loading back to false.
 */
package com.zalnelin.bluebird.ui.pages.webview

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

class WebViewViewModel(private val getFileResourceUseCase: GetFileResourceUseCase) : BaseViewModel() {

    /**
     * Receives the resource unwrapped from a successful response.
     */
    internal val getFileResourceLiveData = PostLiveData<FileResourceResponse>()
    /**
     * Receives the server's error message, which can be null when the error body or its message is
     * missing.
     */
    internal val errorResourceFetcher = PostLiveData<String?>()
    /**
     * Written through loadingState, which assigns value instead of calling post.
     */
    internal val loadingStateLiveData = PostLiveData<Boolean>()

    fun loadingState(isLoading: Boolean) {
        loadingStateLiveData.value = isLoading
    }

    fun getFileResource(fileResourceIdentifier: FileResourceIdentifierEnum) {

        loadingState(true)

        viewModelScope.launch {
            when (val response = getFileResourceUseCase(fileResourceIdentifier)) {
                is NetworkResponse.Success -> {
                    // Expects the body to be a RetrofitResponse whose data is a
                    // FileResourceResponse; any other shape throws ClassCastException inside the
                    // coroutine.
                    val resource = (response.body as RetrofitResponse<*>).data as FileResourceResponse
                    getFileResourceLiveData.post(resource)
                }

                is NetworkResponse.ServerError -> {
                    // The body is cast as nullable, so a missing error body leads to null being
                    // posted.
                    val serverResponse = response.body as GenericErrorResponse?
                    val errorResponse = serverResponse?.message
                    errorResourceFetcher.post(errorResponse)
                }

                is NetworkResponse.NetworkError -> {
                    loadingState(false)
                    // genericErrorLiveData comes from BaseViewModel and receives a general error
                    // response.
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }

                is NetworkResponse.UnknownError -> {
                    // Unlike the network-error branch, this one does not change the loading state.
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }
}
