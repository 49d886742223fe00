package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.cancelorder.GetCancellationFeeUseCase
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.order.UpdateFeedbackRatingUseCase
import com.zalnelin.bluebird.domain.sharetrip.GetShareTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class OrderDetailViewModel(
    val updateFeedbackRatingUseCase: UpdateFeedbackRatingUseCase,
    val getCancellationFeeUseCase: GetCancellationFeeUseCase,
    val getShareTripUseCase: GetShareTripUseCase,
    val getFileResourceUseCase: GetFileResourceUseCase
) : BaseViewModel() {

    val selectedFeedbackLiveData = MutableLiveData<String>()

    private val otherFeedbackLiveData = MutableLiveData<String>()

    var isExtendedTippingLiveData = MutableLiveData<Boolean>()

    private val ratingLiveData = PostLiveData<Float>()

    /**
     * Kept in the companion object, so these values are shared by every instance and outlive a
     * single screen until overwritten.
     */
    companion object {
        private var ratingMemcached: Float? = null
        private var selectedFeedbackMemcached: String? = null
        private var otherFeedbackMemcached: String? = null
    }

    fun updateFeedbackRating(
        orderDetail: OrderDetail
    ) {
        // The stored rating is cut down by toInt, so 4.5 is sent as 4. With no rating and no card
        // tipping case, 0 is sent.
        val isCc = paymentMethod == PaymentMethodEnum.CC
        // Without a rating, a card payment with extended tipping counts as five stars
        val rating = ratingLiveData.value?.toInt()
            ?: if (isCc && isExtendedTippingLiveData.value.orFalse()) 5 else 0
        // Falls back to an empty string when no feedback is selected, while the nullable value
        // itself is passed as well.
        val others = selectedFeedbackLiveData.value.orEmpty()

        viewModelScope.launch {
            showLoadingWidget()
            val response = updateFeedbackRatingUseCase(
                orderDetail.takeProduct(),
                orderParam.orderId,
                rating,
                driverTip.value,
                UserUtil.getUser()?.phone,
                UserUtil.getUser()?.email,
                selectedFeedbackLiveData.value,
                others,
                isSubmitDriverRating = true,
                paymentMethod = others
            )
            when(response){
                is NetworkResponse.Success -> {
                    val data = response.body.data
                    // Success publishes the submitted order detail, not the response body.
                    updateFeedbackLiveData.postValue(orderDetail)
                    // Cached rating and feedback are dropped only on success, so they remain after
                    // any error outcome.
                    clearRatingAndFeedbackMemcached()
                    hideLoadingWidget(shouldShowSnackBar = true)
                }
                is NetworkResponse.ServerError -> {
                    // viewModelScope runs on the main dispatcher, so assigning value directly is
                    // allowed here.
                    genericErrorLiveData.value = response.body
                    hideLoadingWidget()
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                    hideLoadingWidget()
                }
                is NetworkResponse.UnknownError   -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                    hideLoadingWidget()
                }
            }
            hideLoadingWidget()
        }
    }

    fun getCancellationFee() {
        viewModelScope.launch {
            val response = getCancellationFeeUseCase(
                orderId = orderParam.orderId
            )
            when(response){
                is NetworkResponse.Success -> {
                    val data = response.body.data
                    getCancellationFeeLiveData.postValue(
                        data
                    )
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

    fun onCancelButtonClick(id: Long) {
        viewModelScope.launch {
            handleCancelButtonClick(id, this)
        }
    }

    fun updateRatingResult(
        rating: Float?,
        feedback: String?,
        otherFeedback: String?,
        onAction: (
            rating: Float,
            feedback: String,
            otherFeedback: String
        ) -> Unit
    ) {
        ratingLiveData.value = rating
        selectedFeedbackLiveData.value = feedback
        otherFeedbackLiveData.value = otherFeedback

        // onAction gets nulls replaced by 0 and empty strings, while the cache below keeps the raw
        // nullable values.
        onAction(
            ratingLiveData.value?.toFloat() ?: 0f,
            selectedFeedbackLiveData.value.orEmpty(),
            otherFeedbackLiveData.value.orEmpty()
        )

        updateRatingAndFeedbackMemcached(
            ratingLiveData.value,
            selectedFeedbackLiveData.value,
            otherFeedbackLiveData.value
        )
    }

    fun updateTipWidgetVisibility(visibility: Boolean) {
        // If widget data is not an OrderDetailWidgetParam, the copy gets null data. If widgetData
        // holds null, it stays null.
        widgetData.value = widgetData.value?.copy(
            data = (widgetData.value?.data as? OrderDetailWidgetParam)?.copy(
                tipVisible = visibility
            )
        )
    }

    fun updateRatingAndFeedbackMemcached(
        ratingMemcached: Float?,
        selectedFeedbackMemcached: String?,
        otherFeedbackMemcached: String?
    ) {
        // The parameters shadow the companion properties, so the class name is needed to assign
        // the shared fields.
        OrderDetailViewModel.ratingMemcached = ratingMemcached
        OrderDetailViewModel.selectedFeedbackMemcached = selectedFeedbackMemcached
        OrderDetailViewModel.otherFeedbackMemcached = otherFeedbackMemcached
    }

    fun updateFareWithTips() {
        // The hard cast throws ClassCastException when data is of another type. Nothing changes
        // when orderDetail is null.
        widgetData.value?.data?.let {
            (it as OrderDetailWidgetParam).orderDetail?.let { orderDetail ->
                widgetData.value = widgetData.value?.copy(
                    data = (widgetData.value?.data as? OrderDetailWidgetParam)?.copy(
                        orderDetail = orderDetail
                    )
                )
            }
        }
    }

    fun getShareTripUrl() {
        viewModelScope.launch {
            showLoadingWidget()
            // The share-trip call takes the order id as a string.
            val response = getShareTripUseCase(
                product = orderParam.productType,
                orderId = orderParam.orderId.toString()
            )
            when (response) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    shareTripUrlLiveData.postValue(
                        data
                    )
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
            // Loading is hidden after every outcome, including errors.
            hideLoadingWidget()
        }
    }

    fun getGoldenBirdCounter(fileResourceIdentifierEnum: FileResourceIdentifierEnum, airportCode: String) {
        viewModelScope.launch {
            // The airport code is lowercased first, so "ABC" and "abc" look up the same resource.
            val response = getFileResourceUseCase(fileResourceIdentifierEnum, airportCode.lowercase())
            when (response) {
                is NetworkResponse.Success -> {
                    val data = response.body
                    getFileResourceLiveData.post(data.data)
                }
                is NetworkResponse.ServerError -> {
                    // Only a GenericErrorResponse body yields a message. Any other body posts
                    // null.
                    val error = (response.body as? GenericErrorResponse?)?.message
                    errorResourceFetcher.post(error)
                }
                // Network and unknown errors are ignored here
                is NetworkResponse.NetworkError -> {
                }
                is NetworkResponse.UnknownError -> {
                }
            }
        }
    }

    fun checkEligibleReschedule(orderId: Long, product: ProductEnum) {
        viewModelScope.launch {
            handleCheckEligibleReschedule(product, this, orderId)
        }
    }
}
