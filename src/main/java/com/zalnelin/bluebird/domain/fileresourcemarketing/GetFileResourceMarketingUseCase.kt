/*
 * Forwards a nullable identifier and type by name to the marketing repository and returns its
 * response unchanged.
 */
package com.zalnelin.bluebird.domain.fileresourcemarketing

class GetFileResourceMarketingUseCase(private val fileResourceRepository: FileResourceMarketingRepository) {

    suspend operator fun invoke(
        identifier: String?,
        type: String?
    ) = fileResourceRepository.getFileResource(
        identifier = identifier,
        type = type
    )

}
