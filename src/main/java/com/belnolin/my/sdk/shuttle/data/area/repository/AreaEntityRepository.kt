/*
 * Fetches areas from the remote data source with the current auth token and wraps the outcome in
 * MFDFlow. Both methods branch the same way. A success with a payload is mapped to domain areas,
 * and a server error passes its own message through. A network error uses its own message, while a
 * success without data or any other state yields the default network error message.
 */
package com.belnolin.my.sdk.shuttle.data.area.repository

import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.data.area.datasource.remote.AreaRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.area.datasource.remote.mapper.asMSTAreaShelter
import com.belnolin.my.sdk.shuttle.data.area.datasource.remote.mapper.asMSTSearchArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchArea
import com.belnolin.my.sdk.shuttle.domain.area.repository.AreaRepository

internal class AreaEntityRepository(
  private val authRepository: AuthRepository,
  private val areaRemoteDataSource: AreaRemoteDataSource,
) : AreaRepository {

  /**
   * Read from the auth repository on every access, so each request uses whatever token is current
   * at that moment.
   */
  private val authToken: String
    get() = authRepository.getToken()

  override suspend fun getSearchArea(name: String?, code: String?, level: String?): MFDFlow<MSTSearchArea> {
    // Null filters are sent as empty strings, and level is passed as the shuttle mode.
    val response =
      areaRemoteDataSource.getSearchArea(token = authToken, area = name.orEmpty(), code = code.orEmpty(), shuttleMode = level.orEmpty())
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        when {
          data != null -> {
            MFDFlow.success(data.asMSTSearchArea())
          }

          else -> {
            MFDFlow.error(response.defaultNetworkError().takeMessage())
          }
        }
      }

      response.isServerError() -> {
        val message = response.takeServerError().message
        // The server message is used as is, without the default network message used for a missing
        // payload.
        MFDFlow.error(message)
      }

      response.isNetworkError() -> {
        val message = response.takeNetworkError().takeMessage()
        MFDFlow.error(message)
      }

      else -> {
        MFDFlow.error(response.defaultNetworkError().takeMessage())
      }
    }
  }

  override suspend fun getShelterByCity(cityCode: String?, name: String?): MFDFlow<List<MSTArea>> {
    // The city code goes into the code parameter and the shelter name into area.
    val response =
      areaRemoteDataSource.getShelterByCity(token = authToken, area = name.orEmpty(), code = cityCode.orEmpty())
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        when {
          data != null -> {
            // Shelters come back as a flat list, each with an empty shelter list of its own.
            MFDFlow.success(data.asMSTAreaShelter())
          }

          else -> {
            MFDFlow.error(response.defaultNetworkError().takeMessage())
          }
        }
      }

      response.isServerError() -> {
        val message = response.takeServerError().message
        MFDFlow.error(message)
      }

      response.isNetworkError() -> {
        val message = response.takeNetworkError().takeMessage()
        MFDFlow.error(message)
      }

      else -> {
        MFDFlow.error(response.defaultNetworkError().takeMessage())
      }
    }
  }
}
