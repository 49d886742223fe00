/*
 * Declares the suspend HTTP calls for payment methods, e-wallets, credit cards, trip vouchers,
 * e-vouchers and order callbacks. Retrofit turns each call into a request relative to its
 * configured base URL. Every call sends the caller's Token header and returns a NetworkResponse:
 * the success side carries the parsed body and the error side carries a GenericErrorResponse, so
 * callers branch on the result instead of catching HTTP errors. Most success bodies are wrapped in
 * RetrofitResponse, but getPaymentMethods, verifyEcv and the subscription lookup return their own
 * response types, and the two deletes return Unit. Every path begins with v6 except the
 * subscription one.
 */
package com.zalnelin.bluebird.data.payment

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.payment.models.TokenAuthWebView
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.data.payment.models.WalletTransactionHistory
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.data.payment.request.AddTripVoucherRequest
import com.zalnelin.bluebird.data.payment.request.LoginWalletUsingLoginResponseRequest
import com.zalnelin.bluebird.data.payment.request.LoginWalletUsingReferenceNumberRequest
import com.zalnelin.bluebird.data.payment.request.NotificationOrdersRequest
import com.zalnelin.bluebird.data.payment.request.RegisterCreditCardRequest
import com.zalnelin.bluebird.data.payment.request.RegisterWalletRequest
import com.zalnelin.bluebird.data.payment.request.VerifyEcvRequest
import com.zalnelin.bluebird.data.payment.response.PaymentMethodsResponse
import com.zalnelin.bluebird.data.payment.response.RegisterCreditCardResponse
import com.zalnelin.bluebird.data.payment.response.VerifyEcvResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionPaymentResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentService {

    /**
     * Get list of payment methods for current user
     */
    @GET("v6/me/payment_methods")
    @Headers("Content-Type: application/json")
    suspend fun getPaymentMethods(
            @Header("Token") token: String,
            @Header("Device-Time") deviceTime: String,
            @Header("Accept-Language") language: String,
            @Query("product_type") productType: String,
            @Query("service_type") serviceType: Int?,
            @Query("package_code") packageCode: String,
            @Query("pickup_time") pickupTime: String
    ): NetworkResponse<PaymentMethodsResponse, GenericErrorResponse>

    /**
     * As in getPaymentMethods, a null serviceType drops the service_type query parameter entirely,
     * while the non-null String parameters are always sent, even when empty. Here lang also goes
     * out as a query parameter alongside the Accept-Language header.
     */
    @GET("v6/me/payment_methods/supported")
    @Headers("Content-Type: application/json")
    suspend fun getSupportedPaymentMethods(
            @Header("Token") token: String,
            @Header("Device-Time") deviceTime: String,
            @Header("Accept-Language") language: String,
            @Query("lang") lang: String,
            @Query("product_type") productType: String,
            @Query("service_type") serviceType: Int?,
            @Query("package_code") packageCode: String
    ): NetworkResponse<RetrofitResponse<List<SupportedPaymentMethod>>, GenericErrorResponse>

    /**
     * Reports whether credit cards can be used for this product and service type as a Boolean
     * inside RetrofitResponse; a null serviceType omits that query parameter.
     */
    @GET("v6/me/payment_methods/cc/available")
    @Headers("Content-Type: application/json")
    suspend fun getCCAvailability(
            @Header("Token") token: String,
            @Header("Device-Time") deviceTime: String,
            @Header("Accept-Language") language: String,
            @Query("product_type") productType: String,
            @Query("service_type") serviceType: Int?
    ): NetworkResponse<RetrofitResponse<Boolean>, GenericErrorResponse>

    /**
     * Posts the whole PaymentMethod object as the body and sends no Device-Time or Accept-Language
     * header. Unlike the other POST calls here, it gets back a list of supported payment methods.
     */
    @POST("v6/me/payment_methods/change_default")
    @Headers("Content-Type: application/json")
    suspend fun changeDefaultPaymentMethod(
        @Header("Token") token: String,
        @Body paymentMethod : PaymentMethod
    ): NetworkResponse<RetrofitResponse<List<SupportedPaymentMethod>>, GenericErrorResponse>


    @GET("v6/me/payment_methods/{provider}/{identifier}")
    @Headers("Content-Type: application/json")
    suspend fun getPaymentMethod(
            @Header("Token") token: String,
            @Header("Device-Time") deviceTime: String,
            @Header("Accept-Language") language: String,
            @Path("provider") provider: String,
            @Path("identifier") identifier: String,
            @Query("product_type") productType: String,
            @Query("service_type") serviceType: Int?,
            @Query("package_code") packageCode: String,
            @Query("pickup_time") pickupTime: String,
            @Query("voucher_id") voucherId: String
    ): NetworkResponse<RetrofitResponse<PaymentMethod>, GenericErrorResponse>

    /**
     * Takes only the Token header and the provider path segment, and sets no Content-Type header.
     */
    @GET("v6/me/wallets/{provider}/webview/token")
    suspend fun getTokenAuthWebView(
            @Header("Token") token: String,
            @Path("provider") provider: String
    ): NetworkResponse<RetrofitResponse<TokenAuthWebView>, GenericErrorResponse>

    /**
     * Returns the provider's wallet login page address as a WebViewUrl inside RetrofitResponse.
     */
    @GET("v6/me/wallets/{provider}/webview/login/url")
    suspend fun getLoginWalletUrl(
            @Header("Token") token: String,
            @Path("provider") provider: String
    ): NetworkResponse<RetrofitResponse<WebViewUrl>, GenericErrorResponse>

    /**
     * Reads the provider's Wallet from the bare wallet path, which registerWallet posts to and
     * deleteWallet extends with a wallet id.
     */
    @GET("v6/me/wallets/{provider}")
    @Headers("Content-Type: application/json")
    suspend fun getWallet(
            @Header("Token") token: String,
            @Path("provider") provider: String
    ): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>

    /**
     * Posts to the same path as loginWalletUsingReferenceNumber, so the serialized request body is
     * the only difference between the two requests.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/wallets/{provider}/webview/login")
    suspend fun loginWalletUsingLoginResponse(
        @Header("Token") token: String,
        @Path("provider") provider: String,
        @Body loginWalletUsingLoginResponseRequest: LoginWalletUsingLoginResponseRequest
    ): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>

    /**
     * Posts a RegisterWalletRequest to the same path that getWallet reads, and returns the
     * resulting Wallet.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/wallets/{provider}")
    suspend fun registerWallet(
        @Header("Token") token: String,
        @Path("provider") provider: String,
        @Body registerWalletRequest: RegisterWalletRequest
    ): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>

    /**
     * Shares its path with loginWalletUsingLoginResponse; only the body type differs.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/wallets/{provider}/webview/login")
    suspend fun loginWalletUsingReferenceNumber(
        @Header("Token") token: String,
        @Path("provider") provider: String,
        @Body loginWalletUsingReferenceNumberRequest: LoginWalletUsingReferenceNumberRequest
    ): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse>

    /**
     * The Unit success type means a success carries no parsed body, so the call only reports
     * whether the wallet was removed.
     */
    @DELETE("v6/me/wallets/{provider}/{walletid}")
    @Headers("Content-Type: application/json")
    suspend fun deleteWallet(
            @Header("Token") token: String,
            @Path("provider") provider: String,
            @Path("walletid") walletId: String
    ): NetworkResponse<Unit, GenericErrorResponse>

    /**
     * count is a non-null Int, so it is always sent as a query parameter; the entries arrive as a
     * list inside RetrofitResponse.
     */
    @GET("v6/me/wallets/{provider}/transactions")
    suspend fun getWalletTransactionHistory(
            @Header("Token") token: String,
            @Path("provider") provider: String,
            @Query("count") count: Int
    ): NetworkResponse<RetrofitResponse<List<WalletTransactionHistory>>, GenericErrorResponse>

    /**
     * Posts to v6/credit_cards, the only credit-card path here that sits outside v6/me. The result
     * is a RegisterCreditCardResponse inside RetrofitResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/credit_cards")
    suspend fun registerWebViewCreditCard(
            @Header("Token") token: String,
            @Body registerCreditCardRequest: RegisterCreditCardRequest
    ): NetworkResponse<RetrofitResponse<RegisterCreditCardResponse>, GenericErrorResponse>

    /**
     * The card to remove is named by epaymentToken in the path, and success carries no body.
     */
    @DELETE("v6/me/credit_cards/{epayment_token}")
    suspend fun deleteCreditCard(
            @Header("Token") token: String,
            @Path("epayment_token") epaymentToken: String
    ): NetworkResponse<Unit, GenericErrorResponse>

    /**
     * Returns the PaymentMethod that results from adding the voucher.
     */
    @POST("v6/me/trip_voucher")
    @Headers("Content-Type: application/json")
    suspend fun addTripVoucher(
            @Header("Token") token: String,
            @Body addTripVoucherRequest: AddTripVoucherRequest
    ): NetworkResponse<RetrofitResponse<PaymentMethod>, GenericErrorResponse>

    /**
     * The only path without the v6 prefix. The subscription code is sent as the subscription_id
     * query parameter, and the body is a SubscriptionPaymentResponse with no RetrofitResponse
     * wrapper.
     */
    @GET("subscriptions/payment_methods")
    suspend fun getPaymentMethodForSubscription(
            @Header("Token") token: String,
            @Query("subscription_id") subscriptionCode: String
    ): NetworkResponse<SubscriptionPaymentResponse, GenericErrorResponse>

    /**
     * Returns VerifyEcvResponse directly rather than inside RetrofitResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/verify_evoucher")
    suspend fun verifyEcv(
            @Header("Token") token: String,
            @Body request: VerifyEcvRequest
    ): NetworkResponse<VerifyEcvResponse, GenericErrorResponse>

    /**
     * Sends an Accept-Language header and a separate lang header. Retrofit writes the Long orderId
     * with toString, so an id of 12345 gives a path ending in /12345/callback.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/orders/{product_type}/{order_id}/callback")
    suspend fun sendReadFlagToCashNotification(
            @Header("Token") token: String,
            @Header("Device-Time") deviceTime: String,
            @Header("Accept-Language") language: String,
            @Header("lang") lang: String,
            @Path("product_type") productType: String,
            @Path("order_id") orderId: Long,
            @Body notificationOrders: NotificationOrdersRequest): NetworkResponse<RetrofitResponse<Boolean>, GenericErrorResponse>
}
