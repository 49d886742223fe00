package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.cloudstorage.GetCovidProtocolListUseCase
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.order.DeleteHomeRatingOrderUseCase
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val deleteHomeRatingOrderUseCase: DeleteHomeRatingOrderUseCase,
    private val getCovidProtocolListUseCase: GetCovidProtocolListUseCase,
    private val reordersUseCase: ReordersUseCase,
    private val getFileResourceUseCase: GetFileResourceUseCase,
) : BaseViewModel() {

    companion object {
        /**
         * These live on the companion object, so every HomeViewModel instance shares them and they
         * outlive any one view model.
         */
        var listService: List<Any> = emptyList()
        var payments: List<PaymentMethod> = emptyList()
        var selectedPaymentMethod: PaymentMethod? = null
    }

    private var reorderJob: Job? = null

    fun clearPreOrder() {
        PreOrder.delete()
        PromoListV2FleetUtil.delete()
        // A copied promo survives clearing the pre-order. Every other promo is dropped along with
        // it.
        if (PromoUtils.promoCopied.not()) {
            PromoUtils.clearPromo()
        }
        SubscriptionUtils.clearSubscription()

        viewModelScope.launch {
        }
    }

    fun getCovidProtocolList() {
        viewModelScope.launch {
            when (val response = getCovidProtocolListUseCase()) {
                is NetworkResponse.Success -> {
                    covidTitleLiveData.postValue((response.body.data as CovidProtocolResponse).content)
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    fun getUrlMicrosite(fileResourceIdentifier: FileResourceIdentifierEnum) {
        viewModelScope.launch {
            when (val response = getFileResourceUseCase(fileResourceIdentifier)) {
                is NetworkResponse.Success -> {
                    val data = (response.body.data as FileResourceResponse)
                    // A null or blank url posts nothing and reports no error, so observers only
                    // ever receive a usable link.
                    if (!data.url.isNullOrBlank()) {
                        getFileResourceLiveData.postValue((data))
                    }
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
            }
        }
    }

    /**
     * Returns the launched job so a caller can cancel the share request.
     */
    fun getShareTripUrl(order: MFDActiveOrderCardData) = viewModelScope.launch { shareTripUrlTask(order, this@HomeViewModel) }

    fun reorder(
        product: ProductEnum,
        orderId: Long,
        deviceCoordinate: MPLCoordinate,
        action: ReordersUseCase.Action,
    ) {
        // Skip while a previous reorder is still running
        if (reorderJob?.isActive.orFalse()) return
        // The guard above checks this stored job, so a second call can start only after this one
        // completes or is cancelled.
        reorderJob = viewModelScope.launch {
            reordersUseCase.invoke(deviceCoordinate, product, orderId, action = action)
        }
    }

    fun cancelReorder() {
        // A cancelled job is no longer active, so the next reorder call may start. This does
        // nothing if no reorder has been launched.
        reorderJob?.cancel()
    }

    fun deleteHomeRatingOrder(orderId: Long) {
        viewModelScope.launch {
            when (val response = deleteHomeRatingOrderUseCase(orderId)) {
                is NetworkResponse.Success -> {
                    onSuccessHideRatingOrdersLiveData.postAction()
                }
                is NetworkResponse.ServerError -> {
                    // A 204 reply carries no body but still means the order was removed
                    if (response.code == 204) {
                        onSuccessHideRatingOrdersLiveData.postAction()
                    } else {
                        genericErrorLiveData.value = response.body
                    }
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    fun getNavigationUserForEZPay() = viewModelScope.launch {
        // The EZPay coach mark only follows the welcome modal, and only while EZPay is unvisited.
        // It appears 1500 ms after this call.
        if (!isWelcomeModalVisited()) return@launch
        if (!isEZPayVisited()) {
            delay(1500)
            showEZPayCoachMarkLiveData.postAction()
        }
    }

    fun getNavigationUserForSchoolBus() = viewModelScope.launch {
        delay(1500)
        showSchoolBusCoachMarkLiveData.postAction()
    }
}
