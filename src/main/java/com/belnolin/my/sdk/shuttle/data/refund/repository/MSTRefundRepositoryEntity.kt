/*
 * Builds a pending refund request in a memory data source and talks to a remote refund service
 * using the current auth token. The setter methods each read the stored MSTPreRefund, or start
 * from MSTPreRefund.EMPTY() when nothing is stored, apply data-class copies and write the result
 * back. doRefund then submits whatever is stored at that moment, so callers fill in the pre-refund
 * data first and can reset it with clearPreRefundData. Each remote call turns its response into an
 * MFDFlow by checking success, then server error, then network error, then falling back to a
 * default error.
 */
package com.belnolin.my.sdk.shuttle.data.refund.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.shuttle.data.refund.MSTRefundEntity
import com.belnolin.my.sdk.shuttle.data.refund.datasource.mapper.toMSTRefundConfirmation
import com.belnolin.my.sdk.shuttle.data.refund.datasource.mapper.toMSTRefundReason
import com.belnolin.my.sdk.shuttle.data.refund.datasource.memory.MSTPreRefundMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.refund.datasource.remote.MSTRefundRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.refund.param.MSTPreRefund
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundConfirmation
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundReason
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository

internal class MSTRefundRepositoryEntity(
    private val authRepository: AuthRepository,
    private val remoteDataSource: MSTRefundRemoteDataSource,
    private val memoryPreRefundDataSource: MSTPreRefundMemoryDataSource
) : MSTRefundRepository {

    /**
     * Errors here carry only a message string, unlike doRefund and getRefundConfirmation, which
     * wrap errors in MFDServerError.
     */
    override suspend fun getRefundReason(): MFDFlow<List<MSTRefundReason>> {
        val token = authRepository.getToken()

        val response = remoteDataSource.getRefundReason(token)

        if (response.isSuccess()) {
            // Inside the let block, response is the returned list, shadowing the outer response. A
            // success whose data is null is still reported as an error, using the outer response's
            // default network error message.
            response.takeData().data?.let { response ->
                return MFDFlow.success(response.map { it.toMSTRefundReason() })
            } ?: return MFDFlow.error(response.defaultNetworkError().takeMessage()
            )
        } else if (response.isServerError()) {
            val serverError = response.takeServerError()

            return MFDFlow.error(serverError.message
            )
        } else if (response.isNetworkError()) {
            return MFDFlow.error(response.takeNetworkError().takeMessage()
            )
        } else {
            return MFDFlow.error(response.defaultNetworkError().takeMessage()
            )
        }
    }

    /**
     * Works as a partial merge: a blank string or a zero number means "keep the stored value". For
     * example, a call with customerBankName = "X", every other string blank and every number 0
     * changes only payment.bank and keeps any stored account number, name, order and reason.
     * Because of this, a field cannot be cleared to blank or 0 here; use the single-field setters
     * or clearPreRefundData.
     */
    override suspend fun setPreRefundData(
        customerBankName: String,
        customerBankAccount: String,
        customerName: String,
        customerBankId: Int,
        orderId: Long,
        reasonId: Int,
        reason: String
    ) {
        val currentData = memoryPreRefundDataSource.memory ?: MSTPreRefund.EMPTY()

        var newData = currentData

        if(customerBankName.isNotBlank()) {
            // newData still equals currentData at this point. The later payment edits copy from
            // newData.payment so that earlier payment changes in this call are carried forward
            // rather than overwritten.
            val payment = currentData.payment.copy(
                bank = customerBankName
            )
            newData = newData.copy(payment = payment)
        }

        if(customerBankAccount.isNotBlank()) {
            val payment = newData.payment.copy(
                accountNumber = customerBankAccount
            )
            newData = newData.copy(payment = payment)
        }

        if(customerName.isNotBlank()) {
            val payment = newData.payment.copy(
                accountName = customerName
            )
            newData = newData.copy(payment = payment)
        }

        if(customerBankId != 0) {
            val payment = newData.payment.copy(
                bankId = customerBankId
            )
            newData = newData.copy(payment = payment)
        }

        if(orderId != 0L) {
            newData = newData.copy(
                orderId = orderId
            )
        }

        if(reasonId != 0) {
            newData = newData.copy(
                reasonId = reasonId
            )
        }

        if(reason.isNotBlank()) {
            newData = newData.copy(
                reason = reason
            )
        }

        // Only one write happens, after every field has been merged, so the memory never holds a
        // half-applied update.
        memoryPreRefundDataSource.memory = newData
    }

    /**
     * Unlike setPreRefundData, writes both values unconditionally, so a blank reason or a reasonId
     * of 0 replaces what was stored.
     */
    override suspend fun setRefundReason(reasonId: Int, reason: String) {
        val currentData = memoryPreRefundDataSource.memory ?: MSTPreRefund.EMPTY()

        val newData = currentData.copy(reasonId = reasonId).copy(reason = reason)

        memoryPreRefundDataSource.memory = newData
    }

    override suspend fun setRefundBank(bankName: String, bankId: Int) {
        val currentData = memoryPreRefundDataSource.memory ?: MSTPreRefund.EMPTY()

        // Two chained copies: bankId is set on a payment that already holds the new bank name, so
        // both values end up stored together.
        val preNewData = currentData.copy(payment = currentData.payment.copy(bank = bankName))
        val newData = preNewData.copy(payment = preNewData.payment.copy(bankId = bankId))

        memoryPreRefundDataSource.memory = newData
    }

    override suspend fun setRefundBankAccountName(accountName: String) {
        val currentData = memoryPreRefundDataSource.memory ?: MSTPreRefund.EMPTY()

        val newData = currentData.copy(payment = currentData.payment.copy(accountName = accountName))

        memoryPreRefundDataSource.memory = newData
    }

    override suspend fun setRefundBankAccountNumber(
        accountNumber: String
    ) {
        val currentData = memoryPreRefundDataSource.memory ?: MSTPreRefund.EMPTY()

        val newData = currentData.copy(payment = currentData.payment.copy(accountNumber = accountNumber))

        memoryPreRefundDataSource.memory = newData
    }

    override suspend fun clearPreRefundData() {
        memoryPreRefundDataSource.memory = MSTPreRefund.EMPTY()
    }

    override suspend fun doRefund(): MFDFlow<MSTRefundEntity> {
        // If nothing has been stored yet, an EMPTY request is sent instead of failing locally.
        val preRefundData = memoryPreRefundDataSource.memory

        val token = authRepository.getToken()

        val data = preRefundData ?: MSTPreRefund.EMPTY()

        val response = remoteDataSource.doRefund(token, data)

        if (response.isSuccess()) {
            // A success without data has no server code or reference, so code and title are left
            // empty and only the default message is filled.
            val errorCode = ""
            val ref = ""

            response.takeData().data?.let {
                return MFDFlow.success(it)
            } ?: return MFDFlow.error(MFDServerError(
                    code = errorCode,
                    title = ref,
                    message = response.defaultNetworkError().takeMessage()
                )
            )
        } else if (response.isServerError()) {
            val serverError = response.takeServerError()

            // A server error keeps its own fields through asMFDServerError. Network and fallback
            // errors are wrapped with empty code and title.
            return MFDFlow.error(serverError.asMFDServerError()
            )
        } else if (response.isNetworkError()) {
            val networkError = response.takeNetworkError()

            return MFDFlow.error(MFDServerError("", "", networkError.takeMessage())
            )
        } else {
            return MFDFlow.error(MFDServerError("", "", message = response.defaultNetworkError().takeMessage())
            )
        }
    }

    /**
     * The EMPTY fallback is returned but not written back to memory.
     */
    override suspend fun getPreRefundData(): MSTPreRefund {
        return memoryPreRefundDataSource.memory ?: MSTPreRefund.EMPTY()
    }

    /**
     * The amount is passed to the remote call unchanged. Unlike doRefund, successful data is
     * mapped with toMSTRefundConfirmation before it is returned. The error mapping follows the
     * same four-way order as doRefund.
     */
    override suspend fun getRefundConfirmation(amount: Long): MFDFlow<MSTRefundConfirmation> {
        val token = authRepository.getToken()

        val response = remoteDataSource.getRefundConfirmation(token, amount)

        if (response.isSuccess()) {
            val errorCode = ""
            val ref = ""

            response.takeData().data?.let {
                return MFDFlow.success(it.toMSTRefundConfirmation())
            } ?: return MFDFlow.error(MFDServerError(
                    code = errorCode,
                    title = ref,
                    message = response.defaultNetworkError().takeMessage()
                )
            )
        } else if (response.isServerError()) {
            val serverError = response.takeServerError()

            return MFDFlow.error(serverError.asMFDServerError()
            )
        } else if (response.isNetworkError()) {
            val networkError = response.takeNetworkError()

            return MFDFlow.error(MFDServerError("", "", networkError.takeMessage())
            )
        } else {
            return MFDFlow.error(MFDServerError("", "", message = response.defaultNetworkError().takeMessage())
            )
        }
    }
}
