/*
 * Fetches one school bus order by id, passing the auth token as the repository's request id.
 */
package com.zalnelin.bluebird.domain.schoolbus

class GetSBSOrderDetailUseCase constructor(
    private val schoolBusRepository: SchoolBusRepository
) {

    suspend operator fun invoke(authToken: String, orderId: Long) = schoolBusRepository.getOrderDetail(authToken, orderId)

}
