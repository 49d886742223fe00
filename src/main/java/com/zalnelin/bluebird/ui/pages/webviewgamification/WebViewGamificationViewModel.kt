/*
 * Fetches an access token and reports the outcome through LiveData as a token, a generic error or
 * a network error. It also holds the events raised by the JavaScript bridge, plus helpers that
 * serialize a value to JSON and Base64-encode a string.
 */
package com.zalnelin.bluebird.ui.pages.webviewgamification

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.domain.loyalty.GetTokenUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

open class WebViewGamificationViewModel(
    private val getTokenUseCase: GetTokenUseCase
) : BaseViewModel() {
    internal val tokenExpiredLiveData: ActionLiveData = ActionLiveData()
    internal val copyButtonClickedLiveData: PostLiveData<String> = PostLiveData()
    internal val tokenLiveData: PostLiveData<String?> = PostLiveData()
    internal val errorResourceFetcher: PostLiveData<String> = PostLiveData()
    internal val loadingStateLiveData: PostLiveData<Boolean> = PostLiveData()

    fun loadingState(isLoading: Boolean) {
        loadingStateLiveData.value = isLoading
    }

    fun getToken() {
        viewModelScope.launch {
            when (val response = getTokenUseCase.invoke()) {
                is NetworkResponse.Success -> {
                    // A success with a null accessToken posts nothing, so observers receive no
                    // token.
                    response.body.data.accessToken?.let { token ->
                        tokenLiveData.value = token
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    // UnknownError carries no error body, so the error shown is built from its
                    // code.
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }

    fun convertToJsonString(value: Any?): String {
        // Gson turns a null value into the text "null".
        return GsonBuilder().create().toJson(value)
    }

    fun encodePayloadJSBridge(payLoad: String): String {
        // NO_WRAP keeps the output on a single line; for example, "{}" encodes to "e30=".
        return Base64.encodeToString(payLoad.toByteArray(), Base64.NO_WRAP)
    }

}
