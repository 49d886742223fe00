/*
 * Fetches fee lists and overtime fees through the remote data source, passing the auth
 * repository's token with each request, then maps the entities to domain objects. Results arrive
 * through callbacks rather than return values. Success data goes to onSuccess, and server or
 * network failures reach onError as strings.
 */
package com.belnolin.my.sdk.foundation.data.fee.repository

import com.belnolin.my.sdk.foundation.data.fee.datasource.remote.FeeRemoteDataSource
import com.belnolin.my.sdk.foundation.data.fee.datasource.remote.mapper.asMFDFees
import com.belnolin.my.sdk.foundation.data.fee.datasource.remote.mapper.asMFDOverTimeFee
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.belnolin.my.sdk.foundation.domain.fee.MFDOverTimeFee
import com.belnolin.my.sdk.foundation.domain.fee.repository.FeeRepository
import com.belnolin.my.sdk.foundation.feature.fee.params.GetOverTimeFeeParam

internal class FeeRepositoryImpl(
  private val authRepository: AuthRepository,
  private val feeRemoteDataSource: FeeRemoteDataSource
) : FeeRepository {

  override suspend fun getListFee(
    page: Int?,
    uuid: String?,
    onSuccess: (List<MFDFee>) -> Unit,
    onError: (message: String) -> Unit
  ) {
    // If the result matches none of the three checks, neither callback runs.
    feeRemoteDataSource.getList(authRepository.getToken(), page, uuid).run {
      when {
        isSuccess() -> {
          val converter = success?.data?.asMFDFees()
          // A success with no data still reports success, with an empty list.
          onSuccess(converter ?: emptyList())
        }

        // When the error object or its message is null, toString yields the text "null" instead of
        // failing.
        isServerError() -> onError(serverError?.message.toString())
        isNetworkError() -> onError(networkError?.throwable.toString())
      }
    }
  }

  override suspend fun getOverTimeFee(
    param: GetOverTimeFeeParam,
    onSuccess: (MFDOverTimeFee) -> Unit,
    onError: (message: String) -> Unit
  ) {
    feeRemoteDataSource
      .getOverTimeFee(
        clientName = authRepository.getToken(),
        pickupLat = param.pickupLat,
        pickupLong = param.pickupLng,
        productType = param.productType,
        serviceTypeId = param.serviceTypeId,
        carType = param.carType,
        packageCode = param.packageCode
      )
      .run {
        when {
          isSuccess() -> {
            // Unlike getListFee, a success without data calls neither callback, so a caller
            // waiting on one gets nothing.
            success?.data?.let {
              onSuccess(it.asMFDOverTimeFee())
            }
          }

          isServerError() -> onError(serverError?.message.toString())
          isNetworkError() -> onError(networkError?.throwable.toString())
        }
      }
  }
}
