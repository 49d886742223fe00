/*
 * Returns the cloud storage repository's COVID protocol list response as is.
 */
package com.zalnelin.bluebird.domain.cloudstorage

class GetCovidProtocolListUseCase(
    private val cloudStorageRepository: CloudStorageRepository
) {
    suspend operator fun invoke() = cloudStorageRepository.getCovidProtocolList()
}
