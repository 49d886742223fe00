package com.zalnelin.bluebird.domain.fileresource

import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum

interface FileResourceRepository {

    /**
     * The key is nullable, so implementations must handle a call with no key.
     */
    suspend fun getFileResource(
        identifier: FileResourceIdentifierEnum,
        key: String?
    ): Any

}
