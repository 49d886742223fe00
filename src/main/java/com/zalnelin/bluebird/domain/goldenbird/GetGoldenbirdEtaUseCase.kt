/*
 * Passes id to the repository as the orderId of getGoldenbirdEta.
 */
package com.zalnelin.bluebird.domain.goldenbird

class GetGoldenbirdEtaUseCase(private val goldenbirdRepository: GoldenbirdRepository) {

    suspend operator fun invoke(id: Long) = goldenbirdRepository.getGoldenbirdEta(id)

}
