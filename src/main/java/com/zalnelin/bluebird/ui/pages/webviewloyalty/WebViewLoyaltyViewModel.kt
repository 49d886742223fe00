package com.zalnelin.bluebird.ui.pages.webviewloyalty

import com.zalnelin.bluebird.data.loyalty.request.ShareRewardRequest
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.loyalty.request.ShareRewardStatusRequest
import com.zalnelin.bluebird.data.loyalty.response.ShareRewardResponse
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.loyalty.GetTokenUseCase
import com.zalnelin.bluebird.domain.loyalty.ShareRewardUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.launch

class WebViewLoyaltyViewModel(private val getFileResourceUseCase: GetFileResourceUseCase,
                              private val getTokenUseCase: GetTokenUseCase,
                              private val shareRewardUseCase: ShareRewardUseCase) : BaseViewModel() {
    internal val tokenExpiredLiveData = PostLiveData<String?>()
    internal val closeMicrositeLiveData = PostLiveData<Boolean?>()
    internal val moreInfoLiveData = PostLiveData<Boolean?>()
    internal val helpCenterLiveData = PostLiveData<Boolean?>()
    internal val reloadWebviewLiveData = PostLiveData<Boolean?>()
    internal val shareRewardLiveData = PostLiveData<ShareRewardRequest>()
    internal val tokenLiveData = PostLiveData<String?>()
    internal val shareRewardCallbackLiveData = PostLiveData<ShareRewardStatusRequest>()
    internal val getFileResourceOptionMenuLiveData = PostLiveData<FileResourceResponse>()
    internal val errorResourceFetcher = PostLiveData<String?>()
    internal val loadingStateLiveData = PostLiveData<Boolean>()

    /**
     * Gson writes a null argument as the text "null".
     */
    fun convertToJsonString(any: Any?): String {
        val gson = GsonBuilder().create()
        return gson.toJson(any)
    }

    /**
     * this function will decide whether we should show progressbar to user or not
     */
    fun loadingState(state: Boolean) {
        loadingStateLiveData.value = state
    }

    /**
     * Kotlin's toByteArray uses UTF-8, matching the UTF-8 decode below. NO_WRAP keeps the result
     * on one line so it can pass through the JS bridge as a single string.
     */
    fun encodePayloadJSBridge(payLoad: String): String{
        val data = payLoad.toByteArray()
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * Reverses encodePayloadJSBridge: Base64 (no line breaks) to UTF-8 JSON, then Gson into
     * classOfT. Malformed Base64 or JSON throws rather than returning null, and an empty payload
     * gives null.
     */
    fun decodePayloadJSBridge(payload: String, classOfT: Class<*>): Any? {
        val gson = GsonBuilder().create()
        val data = Base64.decode(payload, Base64.NO_WRAP)
        return gson.fromJson(String(data, Charsets.UTF_8), classOfT)
    }

    fun getFileResource(fileResourceIdentifier: FileResourceIdentifierEnum){
        loadingState(true)
        viewModelScope.launch {
            val response = getFileResourceUseCase.invoke(fileResourceIdentifier)
            when(response){
                is NetworkResponse.Success -> {
                    val responseSuccess = response.body as RetrofitResponse<FileResourceResponse>
                    responseSuccess.data?.let { getFileResourceOptionMenuLiveData.post(it) }
                }

                is NetworkResponse.ServerError -> {
                    // A server error body without a message posts null to errorResourceFetcher.
                    errorResourceFetcher.post(response.body?.message)
                }

                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }

                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            loadingState(false)
        }
    }

    fun getToken(){
        viewModelScope.launch {
            val response = getTokenUseCase.invoke()
            when(response){
                is NetworkResponse.Success -> {
                    response.body.let {resultSuccess ->
                        val accessToken = resultSuccess.data.accessToken
                        // A null access token posts nothing, so observers see no token update at
                        // all.
                        if(accessToken != null){
                            tokenLiveData.value = accessToken
                        }

                    }
                }

                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }

                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }

                is NetworkResponse.UnknownError -> {
                    // Unknown failures here map by HTTP code, whereas getFileResource always uses
                    // the general error.
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }

    fun shareReward(couponId: String, targetEmail: String) {
        viewModelScope.launch {
            val response = shareRewardUseCase.invoke(couponId, targetEmail)
            when (response) {
                is NetworkResponse.Success -> {
                    val successResponse = (response.body as RetrofitResponse<ShareRewardResponse>).data
                    shareRewardCallbackLiveData.postValue(ShareRewardStatusRequest(successResponse?.status, couponId, targetEmail))
                }

                else -> shareRewardCallbackLiveData.postValue(ShareRewardStatusRequest(false, couponId, targetEmail))
            }
        }
    }
}
