/*
 * Adapts the payment domain repository onto PaymentService by prefixing every call with the user
 * token from UserUtil and replacing null string arguments with empty strings, while amount and
 * request bodies go through as given. Listing and lookup calls also send the current time
 * formatted with DateUtils.DATE_FORMAT_UTC and the app language from the language property. No
 * response is cached or transformed; each method returns whatever the suspend service call
 * returns.
 */
package com.zalnelin.bluebird.data.payment

import android.content.Context

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.request.AddTripVoucherRequest
import com.zalnelin.bluebird.data.payment.request.LoginWalletUsingLoginResponseRequest
import com.zalnelin.bluebird.data.payment.request.LoginWalletUsingReferenceNumberRequest
import com.zalnelin.bluebird.data.payment.request.RegisterCreditCardRequest
import com.zalnelin.bluebird.data.payment.request.RegisterWalletRequest
import com.zalnelin.bluebird.data.payment.request.VerifyEcvRequest
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.toHTTPQuerySafe

import java.util.Date

class PaymentRepositoryImpl constructor(
    private val context: Context,
    private val paymentService: PaymentService
) : PaymentRepository {
    /**
     * The language value fills two separate service parameters, and a null amount is forwarded as
     * null rather than defaulted like the strings; the timestamp is taken fresh on each call.
     */
    override suspend fun getSupportedPaymentMethods(
        serviceType: String?,
        amount: Int?,
        currency: String?
    ) = paymentService.getSupportedPaymentMethods(
            UserUtil.getToken(),
            DateUtils.dateToString(Date(), DateUtils.DATE_FORMAT_UTC),
            language.orEmpty(),
            language.orEmpty(),
            serviceType.orEmpty(),
            amount,
            currency.orEmpty()
        )

    /**
     * The free-text query goes through toHTTPQuerySafe before orEmpty, so a null query reaches the
     * service as an empty string.
     */
    override suspend fun getPaymentMethods(
        serviceType: String?,
        amount: Int?,
        currency: String?,
        query: String?
    ) = paymentService.getPaymentMethods(
            UserUtil.getToken(),
            DateUtils.dateToString(Date(), DateUtils.DATE_FORMAT_UTC),
            language.orEmpty(),
            serviceType.orEmpty(),
            amount,
            currency.orEmpty(),
            query.toHTTPQuerySafe().orEmpty()
        )

    /**
     * Of the string arguments only provider is run through toHTTPQuerySafe; the others are sent
     * unchanged apart from null becoming empty.
     */
    override suspend fun getPaymentMethod(
        paymentType: String?,
        guId: String?,
        referenceId: String?,
        amount: Int?,
        currency: String?,
        provider: String?,
        serviceType: String?
    ) = paymentService.getPaymentMethod(
            UserUtil.getToken(),
            DateUtils.dateToString(Date(), DateUtils.DATE_FORMAT_UTC),
            language.orEmpty(),
            paymentType.orEmpty(), guId.orEmpty(), referenceId.orEmpty(), amount, currency.orEmpty(), provider.toHTTPQuerySafe().orEmpty(), serviceType.orEmpty()
        )

    /**
     * The token is read at call time, so a token that changes between calls is picked up by the
     * next request.
     */
    override suspend fun registerWebViewCreditCard(registerCreditCardRequest: RegisterCreditCardRequest) =
        paymentService.registerWebViewCreditCard(UserUtil.getToken(), registerCreditCardRequest)

    override suspend fun deleteCreditCard(creditCardGuId: String?) =
        paymentService.deleteCreditCard(UserUtil.getToken(), creditCardGuId.orEmpty())

    override suspend fun addTripVoucher(addTripVoucherRequest: AddTripVoucherRequest) =
        paymentService.addTripVoucher(UserUtil.getToken(), addTripVoucherRequest)

    override suspend fun verifyEcv(verifyEcvRequest: VerifyEcvRequest) =
        paymentService.verifyEcv(UserUtil.getToken(), verifyEcvRequest)

    override suspend fun registerWallet(
        walletGuId: String?,
        paymentMethod: String?,
        registerWalletRequest: RegisterWalletRequest
    ) = paymentService.registerWallet(
            UserUtil.getToken(),
            paymentMethod.orEmpty(),
            registerWalletRequest
        )

    override suspend fun getWallet(paymentMethod: String?) =
        paymentService.getWallet(UserUtil.getToken(), paymentMethod.orEmpty())

    override suspend fun deleteWallet(paymentMethod: String?, walletReferenceId: String?) =
        paymentService.deleteWallet(UserUtil.getToken(), paymentMethod.orEmpty(), walletReferenceId.orEmpty())

    /**
     * Two overloads share this name: this one wraps phone number and password in the request body,
     * the next wraps a login URL, and both send walletType as a separate argument.
     */
    override suspend fun loginWalletUsingLoginResponse(
        phoneNumber: String?,
        password: String?,
        walletType: String?
    ) = paymentService.loginWalletUsingLoginResponse(
            UserUtil.getToken(),
            walletType.orEmpty(), LoginWalletUsingLoginResponseRequest(phoneNumber.orEmpty(), password.orEmpty())
        )

    override suspend fun loginWalletUsingLoginResponse(
        loginUrl: String?,
        walletType: String?
    ) = paymentService.loginWalletUsingLoginResponse(
            UserUtil.getToken(),
            walletType.orEmpty(), LoginWalletUsingLoginResponseRequest(loginUrl.orEmpty())
        )

    override suspend fun loginWalletUsingReferenceNumber(
        refNum: String?,
        walletType: String?
    ) = paymentService.loginWalletUsingReferenceNumber(
            UserUtil.getToken(),
            walletType.orEmpty(), LoginWalletUsingReferenceNumberRequest(refNum.orEmpty())
        )

    override suspend fun getLoginWalletUrl(walletType: String?) =
        paymentService.getLoginWalletUrl(UserUtil.getToken(), walletType.orEmpty())

    /**
     * The PaymentMethod is sent unchanged as the request body.
     */
    override suspend fun changeDefaultPaymentMethod(requestChangeDefaultPaymentMethod: PaymentMethod) =
        paymentService.changeDefaultPaymentMethod(
            UserUtil.getToken(),
            requestChangeDefaultPaymentMethod
        )

    override suspend fun getPaymentMethodForSubscription(serviceType: String?) =
        paymentService.getPaymentMethodForSubscription(UserUtil.getToken(), serviceType.orEmpty())

    // Maps the legacy Indonesian locale code "in" to "id"
    val language: String? get() {
        var language: String? = LocaleHelper.retrieveAppLanguage(context, "in")
        // Only an exact "in" is rewritten; "en" or null passes through, and callers turn null into
        // an empty string with orEmpty.
        if (language == "in") {
            language = "id"
        }
        return language
    }

    companion object
}
