/*
 * Adds blacklisted car types and dates, fetched through GetPaymentMethodUseCase, to a corporate
 * payment method, and returns any other payment method untouched. The lookup result replaces only
 * those two fields; every other field keeps the caller's value. Any non-success response returns
 * the input unchanged, so callers see the same result for a failed lookup as for a method that was
 * never enriched.
 */
package com.zalnelin.bluebird.domain.payment

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import java.util.Date

class GetCorporateRulesUseCase(
    private val getPaymentMethodUseCase: GetPaymentMethodUseCase
) {

    suspend operator fun invoke(
        paymentMethod: PaymentMethod,
        identifier: String?,
        companyId: Int?,
        referenceId: String?,
        date: Date?,
        carType: String?
    ): PaymentMethod {
        if (!paymentMethod.isCorporatePayment()) return paymentMethod

        val response = getPaymentMethodUseCase(
            paymentMethod.type ?: "",
            paymentMethod.identifier ?: "",
            identifier,
            companyId,
            referenceId,
            date,
            carType
        )

        if (response is NetworkResponse.Success<*>) {
            val corporatePaymentMethod = (response.body as RetrofitResponse<*>).data as PaymentMethod
            return paymentMethod.copy(
                blacklistedCarTypes = corporatePaymentMethod.blacklistedCarTypes,
                blacklistedDates = corporatePaymentMethod.blacklistedDates
            )
        }
        return paymentMethod
    }

}
