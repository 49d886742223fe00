/*
 * Fetches shuttle payment methods by adding the user token, the current device time formatted with
 * DateUtils.DATE_FORMAT_UTC and the app language to the caller's product type, service type and
 * pickup time before calling ShuttlePaymentService.
 */
package com.zalnelin.bluebird.data.shuttle

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.response.PaymentMethodsResponse
import com.zalnelin.bluebird.domain.shuttle.ShuttlePaymentRepository
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.toHTTPQuerySafe
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Date

class ShuttlePaymentRepositoryImpl(
    private val context: Context, private val shuttlePaymentService: ShuttlePaymentService
) : ShuttlePaymentRepository {
    /**
     * Computed again on every access: LocaleHelper is asked for the app language with "in" as the
     * fallback argument, and "in" is sent as "id"; for example "in" becomes "id" while "en" passes
     * through unchanged.
     */
    private val language: String
        get() {
            val lang = LocaleHelper.retrieveAppLanguage(context, "in")
            return if (lang == "in") "id" else lang
        }

    override suspend fun getPaymentMethods(
        productType: String,
        serviceType: Int?,
        pickupTime: String
    ): NetworkResponse<PaymentMethodsResponse, GenericErrorResponse> {
        // pickupTime is made query-safe first, and orEmpty sends an empty string when
        // toHTTPQuerySafe returns null; a new Date() per call makes Device-Time match the moment
        // of the request.
        return shuttlePaymentService.getPaymentMethods(
            UserUtil.getToken(),
            DateUtils.dateToString(Date(), DateUtils.DATE_FORMAT_UTC),
            language,
            productType,
            serviceType,
            pickupTime.toHTTPQuerySafe().orEmpty()
        )
    }
}
