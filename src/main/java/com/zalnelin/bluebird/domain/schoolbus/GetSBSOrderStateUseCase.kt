/*
 * Returns the order's live tracking status flow without collecting it.
 */
package com.zalnelin.bluebird.domain.schoolbus

class GetSBSOrderStateUseCase constructor(
    private val repository: SchoolBusRepository
){
    suspend operator fun invoke(id: Long) = repository.getSBSOrderState(id)
}
