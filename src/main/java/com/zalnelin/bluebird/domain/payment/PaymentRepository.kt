/*
 * Declares the network-backed payment operations the domain use cases depend on, each a suspend
 * function returning a NetworkResponse whose error side is GenericErrorResponse. Most success
 * bodies are wrapped in RetrofitResponse, whose data callers read; getPaymentMethods, verifyEcv
 * and getPaymentMethodForSubscription return their own response types, and the two delete calls
 * return Unit. Use cases bind arguments by position, so reordering parameters here changes what
 * each caller sends.
 */
package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.request.AddTripVoucherRequest
import com.zalnelin.bluebird.data.payment.request.RegisterCreditCardRequest
import com.zalnelin.bluebird.data.payment.request.RegisterWalletRequest
import com.zalnelin.bluebird.data.payment.request.VerifyEcvRequest
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.data.payment.response.PaymentMethodsResponse
import com.zalnelin.bluebird.data.payment.response.RegisterCreditCardResponse
import com.zalnelin.bluebird.data.payment.response.VerifyEcvResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionPaymentResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface PaymentRepository {

    suspend fun getLoginWalletUrl(walletType: String?): NetworkResponse<RetrofitResponse<WebViewUrl>, GenericErrorResponse>
    suspend fun loginWalletUsingReferenceNumber(refNum: String?, walletType: String?): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>
    /**
     * Two overloads share this name and differ only in arity; LoginWalletUseCase picks this
     * two-argument form for an e-channel response and the three-argument form for a customer id
     * plus reference number.
     */
    suspend fun loginWalletUsingLoginResponse(loginUrl: String?, walletType: String?): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>
    suspend fun loginWalletUsingLoginResponse(phoneNumber: String?, password: String?, walletType: String?): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>
    /**
     * The success body is PaymentMethodsResponse itself, not wrapped in RetrofitResponse.
     */
    suspend fun getPaymentMethods(serviceType: String?, amount: Int?, currency: String?, query: String?): NetworkResponse<PaymentMethodsResponse, GenericErrorResponse>

    /**
     * GetCorporateRulesUseCase reads the success body's data as a PaymentMethod and keeps only its
     * blacklisted car types and dates.
     */
    suspend fun getPaymentMethod(paymentType: String?, guId: String?, referenceId: String?, amount: Int?, currency: String?, provider: String?, serviceType: String?): NetworkResponse<RetrofitResponse<PaymentMethod>, GenericErrorResponse>

    suspend fun getSupportedPaymentMethods(serviceType: String?, amount: Int?, currency: String?): NetworkResponse<RetrofitResponse<List<SupportedPaymentMethod>>, GenericErrorResponse>

    suspend fun getWallet(paymentMethod: String?): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>

    suspend fun registerWallet(walletGuId: String?, paymentMethod: String?, registerWalletRequest: RegisterWalletRequest): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>

    /**
     * Deletions carry no success body, so a Unit success is the only confirmation.
     */
    suspend fun deleteWallet(paymentMethod: String?, walletReferenceId: String?): NetworkResponse<Unit, GenericErrorResponse>
    suspend fun deleteCreditCard(creditCardGuId: String?): NetworkResponse<Unit, GenericErrorResponse>
    /**
     * Takes a whole PaymentMethod as the request and answers with a list of supported payment
     * methods rather than a single method.
     */
    suspend fun changeDefaultPaymentMethod(requestChangeDefaultPaymentMethod: PaymentMethod): NetworkResponse<RetrofitResponse<List<SupportedPaymentMethod>>, GenericErrorResponse>

    suspend fun verifyEcv(verifyEcvRequest: VerifyEcvRequest): NetworkResponse<VerifyEcvResponse, GenericErrorResponse>
    suspend fun registerWebViewCreditCard(registerCreditCardRequest: RegisterCreditCardRequest): NetworkResponse<RetrofitResponse<RegisterCreditCardResponse>, GenericErrorResponse>
    suspend fun addTripVoucher(addTripVoucherRequest: AddTripVoucherRequest): NetworkResponse<RetrofitResponse<PaymentMethod>, GenericErrorResponse>
    suspend fun getPaymentMethodForSubscription(serviceType: String?): NetworkResponse<SubscriptionPaymentResponse, GenericErrorResponse>
}
