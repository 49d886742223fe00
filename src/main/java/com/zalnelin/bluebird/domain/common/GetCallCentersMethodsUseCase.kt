/*
 * Returns the general service repository's call-center response as is.
 */
package com.zalnelin.bluebird.domain.common

class GetCallCentersMethodsUseCase(
    private val generalServiceRepository: GeneralServiceRepository
) {
    suspend operator fun invoke() = generalServiceRepository.getCallCenters()
}
