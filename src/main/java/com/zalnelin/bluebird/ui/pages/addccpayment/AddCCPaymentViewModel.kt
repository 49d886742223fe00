/*
 * Runs the add-credit-card page: it fetches a file resource, registers a card from the query
 * parameters of a web form's result, and finds the newest saved credit card. Each method starts a
 * coroutine in viewModelScope and maps the four NetworkResponse outcomes onto LiveData. Success
 * data goes to this class's own PostLiveData, while network and unknown errors go to the error
 * LiveData from BaseViewModel. Registration reports progress through loadingStateLiveData, and the
 * card lookup reports it through loadingWidgetLiveData.
 */
package com.zalnelin.bluebird.ui.pages.addccpayment

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.request.RegisterCreditCardRequest
import com.zalnelin.bluebird.data.payment.response.RegisterCreditCardResponse
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.RegisterWebViewCreditCardUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class AddCCPaymentViewModel(
    private val getFileResourceUseCase: GetFileResourceUseCase,
    private val registerWebViewCreditCardUseCase: RegisterWebViewCreditCardUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : BaseViewModel() {

    /**
     * Receives the data field of a successful file resource response, while errorResourceFetcher
     * receives only the message of a server error, which may be null.
     */
    internal val getFileResourceLiveData = PostLiveData<FileResourceResponse?>()
    internal val errorResourceFetcher = PostLiveData<String?>()
    internal val loadingStateLiveData = PostLiveData<Boolean?>()
    internal val registerCreditCardLiveData = PostLiveData<RegisterCreditCardResponse>()

    internal val getLatestCreditCardLiveData = PostLiveData<PaymentMethod?>()

    fun loadingState(state: Boolean) {
        loadingStateLiveData.value = state
    }

    /**
     * Only a success publishes to getFileResourceLiveData. A server error goes to
     * errorResourceFetcher and not to genericErrorLiveData. Nothing here touches a loading flag.
     */
    fun getFileResource(fileResourceIdentifier: FileResourceIdentifierEnum) {
        viewModelScope.launch {
            when (val res = getFileResourceUseCase.invoke(fileResourceIdentifier)) {
                is NetworkResponse.Success -> {
                    res.body.run {
                        getFileResourceLiveData.post(data)
                    }
                }
                is NetworkResponse.ServerError -> {
                    errorResourceFetcher.post(res.body?.message)
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = res.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /**
     * If the "hash" or "token_id" key is missing or maps to null, the method returns before any
     * request or loading change. For example, a map holding only "hash" does nothing at all.
     */
    fun registerCreditCard(queryParams: Map<String, String?>) {
        val hash = queryParams["hash"] ?: return
        val tokenId = queryParams["token_id"] ?: return
        // Loading is shown before the coroutine starts, so it is already set when the call
        // returns.
        loadingState(true)
        viewModelScope.launch {
            when (val res =
                registerWebViewCreditCardUseCase.invoke(RegisterCreditCardRequest(hash, tokenId))) {
                is NetworkResponse.Success -> {
                    res.body.run {
                        // A success with null data posts nothing, so observers only see the
                        // loading flag drop.
                        data?.let(registerCreditCardLiveData::post)
                        loadingState(false)
                    }
                }
                is NetworkResponse.ServerError -> {
                    res.body?.message
                    genericErrorLiveData.value = res.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = res.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // This runs after every branch, so loading is cleared on errors too. On success it is
            // set to false twice.
            loadingState(false)
        }
    }

    /**
     * Shows the loading widget, then publishes the newest credit card entry. The result is null
     * when the list is null or has no credit card entries, and the widget is hidden in each of the
     * four branches.
     */
    fun getLatestCreditCard() {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            when (val res = getPaymentMethodsUseCase.invoke(null, 0, null)) {
                is NetworkResponse.Success -> {
                    // The widget is hidden before the list is filtered and sorted, so a failure in
                    // the sort would leave the flag already false.
                    loadingWidgetLiveData.value = false
                    res.body.run {
                        // newest non-cash method of credit card type
                        getLatestCreditCardLiveData.value = this.data
                            ?.filterNot { it.isCash() }
                            ?.filter { it.type == PaymentMethodEnum.CC.type }
                            ?.sortedByDescending {
                                // The sort key is creation time in epoch milliseconds, so the
                                // newest comes first. Only credit card entries reach the sort,
                                // and each of them must have a createdAt.
                                DateUtils.stringToDate(
                                    DateUtils.convertISO8601Formatted(
                                        it.createdAt!!
                                    ), DateUtils.DATE_FORMAT_UTC
                                ).time
                            }?.firstOrNull { it.type == PaymentMethodEnum.CC.type }
                    }
                }
                is NetworkResponse.ServerError -> {
                    // The server error body is passed on as it is, so genericErrorLiveData may
                    // receive null here.
                    genericErrorLiveData.value = res.body
                    loadingWidgetLiveData.value = false
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = res.error
                    loadingWidgetLiveData.value = false
                }
                is NetworkResponse.UnknownError -> {
                    loadingWidgetLiveData.value = false
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    companion object
}
