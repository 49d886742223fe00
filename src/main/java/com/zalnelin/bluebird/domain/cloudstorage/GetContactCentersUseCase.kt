/*
 * Returns the cloud storage repository's contact-center response as is.
 */
package com.zalnelin.bluebird.domain.cloudstorage

class GetContactCentersUseCase(
    private val cloudStorageRepository: CloudStorageRepository
) {
    suspend operator fun invoke() = cloudStorageRepository.getContactCenters()
}
