/*
 * Fetches the school bus order list, with the auth token as request id.
 */
package com.zalnelin.bluebird.domain.schoolbus

class GetListSBSOrderUseCase constructor(
    private val schoolBusRepository: SchoolBusRepository
) {

    suspend operator fun invoke(authToken: String) = schoolBusRepository.getListOrder(authToken)

}
