package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.request.AddTripVoucherRequest
import com.zalnelin.bluebird.data.payment.request.RegisterCreditCardRequest
import com.zalnelin.bluebird.data.payment.request.RegisterWalletRequest
import com.zalnelin.bluebird.data.payment.request.VerifyEcvRequest

/**
 * Every call returns Any. GetCorporateRulesUseCase checks for NetworkResponse.Success before
 * reading the body.
 */
interface PaymentRepository {

    suspend fun getLoginWalletUrl(walletId: String?): Any
    suspend fun loginWalletUsingReferenceNumber(referenceNumber: String?, pin: String?): Any
    /**
     * This two-argument overload takes a sign-on response string. The three-argument overload
     * below takes a customerId and mobileNo.
     */
    suspend fun loginWalletUsingLoginResponse(signOnResponse: String?, pin: String?): Any
    suspend fun loginWalletUsingLoginResponse(
        customerId: String,
        mobileNo: String,
        pin: String?
    ): Any
    /**
     * startPickupTime is already a string; callers format it with DateUtils.DATE_FORMAT_UTC.
     */
    suspend fun getPaymentMethods(
        referenceId: String?,
        companyId: Int?,
        type: String?,
        startPickupTime: String
    ): Any

    suspend fun getPaymentMethod(
        type: String?,
        identifier: String?,
        referenceId: String?,
        companyId: Int?,
        carType: String?,
        startPickupTime: String,
        localAccountIdHash: String?
    ): Any

    suspend fun getSupportedPaymentMethods(
        referenceId: String?,
        companyId: Int?,
        type: String?
    ): Any

    suspend fun getWallet(walletId: String?): Any

    suspend fun registerWallet(
        walletId: String?,
        mobileNumber: String?,
        registerWalletRequest: RegisterWalletRequest
    ): Any

    /**
     * Unlike most methods here, deleteWallet and deleteCreditCard take non-null ids.
     */
    suspend fun deleteWallet(walletId: String, mobileNumber: String): Any
    suspend fun deleteCreditCard(paymentCreditCardId: String): Any
    suspend fun changeDefaultPaymentMethod(paymentMethod: PaymentMethod): Any

    suspend fun verifyEcv(request: VerifyEcvRequest?): Any
    suspend fun registerWebViewCreditCard(request: RegisterCreditCardRequest?): Any
    suspend fun addTripVoucher(request: AddTripVoucherRequest): Any
    suspend fun getPaymentMethodForSubscription(paymentCreditCardToken: String?): Any
}
