package com.zalnelin.bluebird.ui.pages.orderdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.feedback.models.Feedback
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.feedback.GetFeedbackUseCase
import com.zalnelin.bluebird.domain.order.AddTipsUseCase
import com.zalnelin.bluebird.domain.order.E2CUseCase
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderDetailViewModel(
    private val reordersUseCase: ReordersUseCase,
    private val e2CUseCase: E2CUseCase,
    private val addTipsUseCase: AddTipsUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase
) : BaseViewModel() {

    val feedbackLiveData = MutableLiveData<Feedback>()

    /**
     * Returns the Job so the caller can join or cancel the reorder.
     */
    fun reorder(deviceCoordinate: MPLCoordinate,
                orderDetail: OrderDetail,
                action: ReordersUseCase.Action
    ): Job = viewModelScope.launch {
        reordersUseCase.invoke(
            deviceCoordinate,
            orderDetail.takeProduct(),
            orderDetail.takeOrderId(),
            orderDetail,
            action
        )
    }

    fun checkE2C(order: OrderDetail, action: E2CUseCase.Action) {
        viewModelScope.launch {
            // Null order fields become false or empty strings before they reach the use case.
            e2CUseCase.invoke(
                E2CUseCase.Param(
                    order.insufficientBalance.orFalse(),
                    order.paymentMethod_2,
                    order.paymentIdentifier.orEmpty(),
                    order.paymentDisplayName.orEmpty(),
                    order.paymentMethod.orEmpty(),
                    order.epayFlag.orEmpty(),
                    order.finalEpay.orEmpty(),
                ),
                action
            )
        }
    }

    fun submitTips(orderDetail: OrderDetail) {
        viewModelScope.launch {
            showLoadingWidget()
            // The tip amount is read from driverTip when the request is sent. A Success whose body
            // reports success as false or null posts nothing.
            when (val it = addTipsUseCase.invoke(
                orderDetail.takeProduct(), orderDetail.takeOrderId(), driverTip.value
            )) {
                is NetworkResponse.Success -> if (it.body.success.orFalse()) onSuccessTippingLiveData.postAction()
                is NetworkResponse.ServerError -> failedTippingLiveData.value = it.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = it.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
            }
            // Runs after every response branch, so the loading widget is hidden on failure too.
            hideLoadingWidget()
        }
    }

    fun checkTipping(orderDetail: OrderDetail) {
        viewModelScope.launch { checkTippingFlow(orderDetail, this@OrderDetailViewModel) }
    }

    fun getGoldenbirdEta(orderDetail: OrderDetail) {
        viewModelScope.launch { getGoldenbirdEtaFlow(orderDetail, this@OrderDetailViewModel) }
    }

    private fun getFeedback(product: ProductEnum) {
        viewModelScope.launch {
            showLoadingWidget()
            // Server errors go to the generic error stream, unlike tipping, which has its own
            // failure stream.
            when (val it = getFeedbackUseCase.invoke(product.id)) {
                is NetworkResponse.Success -> feedbackLiveData.postValue(it.body)
                is NetworkResponse.ServerError -> genericErrorLiveData.value = it.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = it.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    // Ratings from 1 to 4 use the "imperfect" feedback items, others the "perfect" ones.
    fun getFeedbackList(context: Context, index: Float, feedback: Feedback): List<String> {
        // Falls back to "in" when no language is stored. Any language other than "en" reads the id
        // lists.
        return if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
            // The check is on the float value, so 4.5 and anything below 1, such as 0, get the
            // "perfect" items.
            when (index) {
                in 1F..4F -> feedback.imperfect?.en.orEmpty()
                else -> feedback.perfect?.en.orEmpty()
            }
        } else {
            when (index) {
                in 1F..4F -> feedback.imperfect?.id.orEmpty()
                else -> feedback.perfect?.id.orEmpty()
            }
        }
    }

    fun getPaymentMethod(): PaymentMethodEnum? {
        // Null when there is no widget data or order detail yet.
        return widgetData.data?.orderDetail?.paymentMethod_2
    }

    fun getEpochTime(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * Returns whole seconds, truncated, e.g. 1700000000999 ms gives "1700000000". A null
     * scheduleDate gives the text "null", not an empty string.
     */
    fun getScheduleEpochTime(scheduleDate: Long?): String {
        return try {
            (scheduleDate?.div(1000)).toString()
        } catch (e: Exception) {
            ""
        }
    }

    fun getPaymentType(data: OrderDetail): String {
        return data.paymentMethod.orEmpty()
    }

    fun getDeviceTime(): String {
        return try {
            (Date().time / 1000).toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A single non-blank URL wins whatever the app language. Only when both are set does
     * LanguageEnum.state choose: true picks urlID, false picks urlEN. If both are blank,
     * defaultUrl is returned.
     */
    fun getUrlAdsOn(urlID: String, urlEN: String, defaultUrl: String): String{
        return when{
            urlID.isNotBlank() && urlEN.isBlank()                       -> urlID
            urlID.isBlank() && urlEN.isNotBlank()                       -> urlEN
            (urlID.isNotBlank() || urlEN.isNotBlank()) && LanguageEnum.state -> urlID
            (urlID.isNotBlank() || urlEN.isNotBlank()) && !LanguageEnum.state -> urlEN

            else -> defaultUrl
        }
    }
}
