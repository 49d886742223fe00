/*
 * Requests the school bus auth response for an order, passing the auth token as request id.
 */
package com.zalnelin.bluebird.domain.schoolbus

class GetSchoolBusTokenUseCase constructor(
    private val schoolBusRepository: SchoolBusRepository
) {

    suspend operator fun invoke(orderId: Long, authToken: String) = schoolBusRepository.getSchoolBusToken(orderId, authToken)

}
