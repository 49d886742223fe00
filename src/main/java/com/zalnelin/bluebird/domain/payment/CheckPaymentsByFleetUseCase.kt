/*
 * Loads the payment methods for a service bundle and the pre-order's scheduled time, and can drop
 * cash methods. It picks one method and passes it through the corporate rules use case. invoke
 * gets the list from getPayments, which turns any non-success response into an empty list.
 * Callbacks fire in a fixed order: loading on, then the loaded payments, then loading off, then
 * either onNoPayments or onResult.
 */
package com.zalnelin.bluebird.domain.payment

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.response.PaymentMethodsResponse
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.orFalse
import java.util.Date

class CheckPaymentsByFleetUseCase(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getCorporateRulesUseCase: GetCorporateRulesUseCase
) {

    suspend operator fun invoke(
        bundle: ServiceTypeBundle?,
        skipCash: Boolean = false,
        onLoadingChanged: (isLoading: Boolean) -> Unit,
        onPaymentsLoaded: (payments: List<PaymentMethod>) -> Unit,
        onNoPayments: () -> Unit,
        onResult: (method: PaymentMethod?, checkCorporateMemberId: Boolean, checkCorporateEmail: Boolean, isCashProhibited: Boolean) -> Unit,
        checkCorporateMemberId: Boolean = false,
        checkCorporateEmail: Boolean = false
    ) {
        onLoadingChanged(true)

        val scheduledDate = PreOrder.get().scheduledTime?.date

        // When skipCash is false every method is kept; when true, cash methods are removed.
        val payments = getPayments(bundle, scheduledDate).filter {
            !skipCash || !it.isCash()
        }
        onPaymentsLoaded(payments)

        // An empty list ends the flow here, so no method is chosen and the corporate rules are
        // never checked.
        if (payments.isEmpty()) {
            onLoadingChanged(false)
            onNoPayments()
            return
        }

        // The pre-order's method, matched against the loaded list, comes first; the globally
        // selected method is used only when that gives null.
        val selectedMethod: PaymentMethod? = PreOrder.paymentMethod
            ?.fromList(payments)
            ?.fromList(payments)
            ?: PaymentUtil.selected
                ?.fromList(payments)

        // A chosen cash method is dropped when skipCash is set.
        val skipSelectedMethodIfCash = if (skipCash && selectedMethod != null && selectedMethod.isCash()) null else selectedMethod

        // first() cannot throw here because the empty case returned above.
        val paymentMethod = skipSelectedMethodIfCash ?: payments.first()
        // True only when the pre-order method is cash and the bundle is Golden Bird on demand;
        // null on either side counts as false.
        val isCashProhibited =
            PreOrder.paymentMethod?.isCash().orFalse() && bundle?.isGoldenBirdOnDemand().orFalse()

        val result: PaymentMethod? = getCorporateRulesUseCase(
            paymentMethod,
            bundle?.product?.id,
            bundle?.serviceType?.id,
            bundle?.packageOption?.code,
            scheduledDate,
            paymentMethod.voucherId
        )

        onLoadingChanged(false)
        onResult(result, checkCorporateMemberId, checkCorporateEmail, isCashProhibited)
    }

    /**
     * Returns an empty list for any response that is not a success, or when the body has no data.
     */
    suspend fun getPayments(bundle: ServiceTypeBundle?, scheduledDate: Date?): List<PaymentMethod> {
        val serviceClass = bundle?.product?.id
        val serviceType = bundle?.serviceType?.id
        val packageOption = bundle?.packageOption?.code

        val response = getPaymentMethodsUseCase(serviceClass, serviceType, packageOption, scheduledDate)
        if (response is NetworkResponse.Success) {
            val body = response.body as PaymentMethodsResponse
            return body.data.orEmpty()
        }
        return emptyList()
    }
}
