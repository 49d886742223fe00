/*
 * Returns the device time shifted by a stored offset from server time, kept across calls so a
 * failed or empty response reuses the last known offset.
 */
package com.zalnelin.bluebird.domain.common

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.common.models.TimeSync
import java.util.Date

class GetTimeSyncUseCase(
    private val generalServiceRepository: GeneralServiceRepository
) {
    private var deltaTime: Long = 0

    suspend operator fun invoke(): Long {
        return when (val response = generalServiceRepository.getTimeSync()) {
            is NetworkResponse.Success -> {
                val timeSync: TimeSync = response.body?.data ?: return getCurrentTime(Date().time)
                // Multiplied by 1000 to compare with Date().time in milliseconds.
                val data = timeSync.takeEpochServerTime() * 1000
                val date = Date().time
                // For example, a server 1500 ms ahead stores 1500, which is added to later
                // results.
                deltaTime = data - date
                getCurrentTime(date)
            }
            else -> getCurrentTime(Date().time)
        }
    }

    private fun getCurrentTime(date: Long): Long {
        return date + deltaTime
    }
}
