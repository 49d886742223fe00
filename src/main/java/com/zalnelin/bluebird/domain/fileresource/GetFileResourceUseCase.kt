/*
 * Fetches a file resource by identifier. key defaults to null so callers can omit it, and both
 * arguments are forwarded by name.
 */
package com.zalnelin.bluebird.domain.fileresource

import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum

class GetFileResourceUseCase(private val fileResourceRepository: FileResourceRepository) {

    suspend operator fun invoke(
        identifier: FileResourceIdentifierEnum,
        key: String? = null
    ) = fileResourceRepository.getFileResource(
        identifier = identifier,
        key = key
    )

}
