/*
 * Drives the active-order screen. It builds the toolbar page, loads the order, and handles the
 * reschedule, terms, cancel and refund-fee actions through callbacks from the caller. The
 * singleton keeps the page param and the last loaded order in lateinit fields. applyPage sets
 * param and hands back the order id to load. getActiveOrder must succeed before onReschedule,
 * onCancelClick or getRefundFee read data, or those reads throw. Network actions call onStart
 * before their request and onFinish once it returns, then the success or error callback.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.foundation.utils.extension.isCorporatePayment
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTTncType
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetTncUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetActiveOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefundGetMakeSureUseCase
import com.belnolin.my.sdk.shuttle.feature.activeorder.page.MSTActiveOrderPage
import com.belnolin.my.sdk.shuttle.feature.activeorder.params.ActiveOrderPageParam
import com.belnolin.my.sdk.shuttle.feature.activeorder.params.GetActiveOrderParam
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderData
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderWidget
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import kotlinx.coroutines.delay
import org.koin.core.component.inject

object MSTActiveOrderFeature : MSTBaseFeature() {
    lateinit var param: ActiveOrderPageParam
    val getActiveOrderUseCase: GetActiveOrderUseCase by inject()
    val getRefundFeeUseCase: MSTRefundGetMakeSureUseCase by inject()
    val getTncUseCase: GetTncUseCase by inject()
    /**
     * Set only by getActiveOrder, from the use-case callback or a successful result. Reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var data: MSTActiveOrderData

    suspend fun applyPage(param: ActiveOrderPageParam, onPageReady: (MSTActiveOrderPage) -> Unit, onActiveOrderParam: (GetActiveOrderParam) -> Unit) {
        this.param = param
        val page = MSTActiveOrderPage.MSTActiveOrderPageUI(MFDToolbarWidget(
            MFDToolbarUI(
                leftBar = getImage("icon_toolbar_back", MFD.moduleInfo),
                title = MFDTextUI(translate("active_order_toolbar_title"), MFDColor.GRAY_TITLE.color()),
                rightBarButton = MFDButtonUI(
                    leftIcon = getImage("toolbar_button_help"),
                    text =MFDTextUI(translate("active_order_toolbar_right_button"), MFDColor.GRAY_SUBTITLE.color())
                )
            )
        ))
        // The page is delivered before the load param, so the caller can show the toolbar before
        // the order request starts.
        onPageReady(MSTActiveOrderPage(page))
        onActiveOrderParam(GetActiveOrderParam(param.orderId))
    }

    suspend fun getActiveOrder(
        param: GetActiveOrderParam,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccess: (MSTActiveOrderWidget) -> Unit,
        onError: (Any?) -> Unit
    ) {
        onStart()
        // The lambda given to the use case also stores data and reports success. So onFinish and
        // onSuccess can fire from it as well as from the returned result handled below.
        getActiveOrderUseCase.invoke(param.orderId) {
            data = it.data
            onFinish()
            onSuccess(it)
        }.also {
            onFinish()
            when (it.isSuccess) {
                false -> onError(it.error)
                true -> {
                    data = it.data.data
                    onSuccess(it.data)

                    // When the order has no attachment yet, a delayed second fetch can deliver a
                    // second onSuccess. If that retry fails, nothing more is reported.
                    if (data.isAttachmentAvailable.not()) {
                        tryToGetAttachment(orderId = param.orderId)?.let { data1 ->
                            onSuccess(data1)
                        }
                    }
                }
            }
        }
    }

    // Fetches the order once more after a short delay; returns null when the request fails.
    suspend fun tryToGetAttachment(orderId: Long): MSTActiveOrderWidget? {
        // The 3000 ms pause runs before every retry, so the caller waits at least three seconds
        // for the refreshed widget.
        delay(3000)
        // The empty lambda drops results delivered through the callback, so only the returned
        // result decides the outcome.
        return getActiveOrderUseCase.invoke(orderId) {}.let {
            when (it.isSuccess) {
                true -> it.data as MSTActiveOrderWidget
                false -> null
            }
        }
    }

    suspend fun onReschedule(onNavigate: (HomePageParam) -> Unit) {
        // Opens the home flow prefilled with the stored customer's name, phone and email, with
        // departure travel type and the current order id as the reschedule target.
        val homeParam = HomePageParam(
            data.customer.name,
            data.customer.phone,
            data.customer.email,
            "",
            MSTTravelType.DEPARTURE,
            reschedule = HomePageParam.Reschedule(orderId = data.orderId)
        )
        onNavigate(homeParam)
    }

    suspend fun getRescheduleTncBottomSheet(onStart: () -> Unit, onFinish: () -> Unit, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        // Any language other than EN or ID falls back to the TNC_RESCHEDULE_ID terms.
        val tncType = MFD.takeConfig().language.let {
            when (it) {
                MFDLanguage.EN -> MSTTncType.TNC_RESCHEDULE_EN
                MFDLanguage.ID -> MSTTncType.TNC_RESCHEDULE_ID
                else -> MSTTncType.TNC_RESCHEDULE_ID
            }
        }
        onStart()
        getTncUseCase.invoke(tncType).also {
            onFinish()
            when (it.isSuccess) {
                true -> onSuccess(it.data)
                false -> onError(it.error)
            }
        }
    }

    suspend fun onCancelClick(onCancel: () -> Unit, onCorporateCancel: () -> Unit) {
        // Corporate payments take their own cancel path; every other payment type, including a
        // false result, calls onCancel.
        when (data.paymentType.isCorporatePayment()) {
            true -> onCorporateCancel()
            else -> onCancel()
        }
    }

    suspend fun getRefundFee(onStart: () -> Unit, onFinish: () -> Unit, onError: (String?) -> Unit, onSuccess: (Any?, String) -> Unit) {
        onStart()
        getRefundFeeUseCase.invoke().also {
            onFinish()
            when (it.isSuccess) {
                // The error is cast to MFDServerError, and only its message reaches onError.
                false -> onError((it.error as MFDServerError).message)
                // The fee result is passed on together with the payment type of the loaded order.
                true -> onSuccess(it.data, data.paymentType)
            }
        }
    }
}
