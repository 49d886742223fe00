/*
 * Turns an area validation from the repository into a location check result for the requested
 * place. Only a successful Result is mapped, because Result.map passes a failure through
 * unchanged. The message type, compared without regard to case, picks the check status. That
 * status then picks the area type, so the two always agree.
 */
package com.belnolin.my.sdk.rent.area_simulator.domain.usecase

import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaCheckStatus
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaInfo
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaType
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTLocationCheckResult
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTValidateAreaRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.repository.MRTAreaSimulatorRepository
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase

class MRTCheckLocationAreaUseCase(
    private val repository: MRTAreaSimulatorRepository
) : MRTBaseUseCase() {

    suspend operator fun invoke(request: MRTValidateAreaRequest): Result<MRTLocationCheckResult> {
        // This runs before the repository call, so the place name is taken even when validation
        // later fails.
        val location = request.place.takeName()
        // For example, a message type of "WARNING" lowercases to "warning" and gives IN_AREA_PAID.
        // Any type other than normal or warning gives OUTSIDE_AREA.
        return repository.validateSimulatorArea(request)
            .map { data ->
                val status = when (data.message.type.lowercase()) {
                    "normal" -> MRTAreaCheckStatus.IN_AREA_FREE
                    "warning" -> MRTAreaCheckStatus.IN_AREA_PAID
                    else -> MRTAreaCheckStatus.OUTSIDE_AREA
                }

                // Only the area name comes from the response. The other MRTAreaInfo values are
                // filled with empty strings and zero, and the message title is passed as the final
                // argument.
                MRTLocationCheckResult(
                    location,
                    MRTAreaInfo(
                        "",
                        0,
                        data.name,
                        "",
                        "",
                        "",
                        when (status) {
                            MRTAreaCheckStatus.IN_AREA_FREE -> MRTAreaType.FREE
                            MRTAreaCheckStatus.IN_AREA_PAID -> MRTAreaType.PAID
                            else -> MRTAreaType.OUTSIDE
                        }
                    ),
                    status,
                    data.message.title
                )
            }
    }
}
