/*
 * Fetches outstanding payments with the current auth token and maps them into domain items. It
 * picks the default item as the selected one and flags e-wallets whose balance is below the
 * requested amount. A failed fetch passes through unchanged, and mapCatching turns exceptions
 * thrown during mapping into failures.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.payment.outstanding_payments.data.dto.isEqual
import com.belnolin.my.sdk.payment.outstanding_payments.data.mapper.toMPMOutstanding
import com.belnolin.my.sdk.payment.outstanding_payments.data.remote.MPMOutstandingPaymentsRemoteDataSource
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingPaymentsRequest
import com.belnolin.my.sdk.payment.outstanding_payments.domain.repository.MPMOutstandingPaymentsRepository

internal class MPMOutstandingPaymentsRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MPMOutstandingPaymentsRemoteDataSource,
) : MPMOutstandingPaymentsRepository {

    override suspend fun getOutstandingPayments(
        request: MPMOutstandingPaymentsRequest
    ): Result<List<MPMOutstanding>> {
        return dataSource.getOutstandingPayments(
            request = request,
            token = authRepository.getToken()
        ).mapCatching { response ->
            val data = response.data.orEmpty()
            // The default is the first item with a non-blank label, or else the first item. For
            // example, labels "", "Best" and "Top" make the second item the default.
            val defaultItem = data.find { it?.display?.label.orEmpty().isNotBlank() } ?: data.firstOrNull()
            data.mapNotNull { item ->
                val isOverBalance = (item?.properties?.isEWallet == true) && (item?.properties?.balance.orZero() < request.amount.orZero())
                if (isEqual(item, defaultItem)) {
                    item?.toMPMOutstanding(isSelected = true, isOverBalance = isOverBalance)
                } else {
                    item?.toMPMOutstanding(isSelected = false, isOverBalance = isOverBalance)
                }
            }
        }
    }
}
